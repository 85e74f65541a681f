/*
 * Bundles the request code, intent and result callback for one launch.
 */
package com.task.money.utils.ktx.android.content

import android.content.Intent

data class StartupParam(var requestCode: Int, var intent: Intent, var callback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit)
