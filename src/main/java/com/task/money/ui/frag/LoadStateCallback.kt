package com.task.money.ui.frag

import lib.basic.ext.live.LiveResult

class LoadStateCallback(private val onSuccess: (() -> Unit)?) : (LiveResult.LoadState) -> Unit {
    override fun invoke(state: LiveResult.LoadState) {
        // Only SUCCESS runs the callback; other states or a null callback do nothing.
        if (state == LiveResult.LoadState.SUCCESS) onSuccess?.invoke()
    }
}
