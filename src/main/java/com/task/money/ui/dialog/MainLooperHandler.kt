/*
 * Supplies a main-looper Handler; as a function object it can serve as a lazy initializer.
 */
package com.task.money.ui.dialog

import android.os.Handler
import android.os.Looper

object MainLooperHandler : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
