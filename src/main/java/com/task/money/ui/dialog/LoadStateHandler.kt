/*
 * Load-state callback that runs the optional success action only on SUCCESS; other states, or a
 * null action, do nothing.
 */
package com.task.money.ui.dialog

import lib.basic.ext.live.LiveResult

class LoadStateHandler(private val onSuccess: (() -> Unit)?) : (LiveResult.LoadState) -> Unit {
    override fun invoke(state: LiveResult.LoadState) {
        handleResult(state)
    }
    fun handleResult(state: LiveResult.LoadState) {
        if (state == LiveResult.LoadState.SUCCESS) {
            onSuccess?.invoke()
        }
    }
}
