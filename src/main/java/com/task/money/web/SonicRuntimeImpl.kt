package com.task.money.web

import android.content.Context
import com.tencent.sonic.sdk.SonicRuntime

/**
 * What the app gives the Sonic engine: the application context.
 */
class SonicRuntimeImpl(context: Context) : SonicRuntime(context)
