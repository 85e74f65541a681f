/*
 * Wraps an optional callback as a LoadState handler that runs it only on SUCCESS; other states and
 * a null callback do nothing.
 */
package com.task.money.ui.dialog

import lib.basic.ext.live.LiveResult

class OnLoadResult(private val callback: (() -> Unit)?) : (LiveResult.LoadState) -> Unit {
    override fun invoke(state: LiveResult.LoadState) {
        if (state == LiveResult.LoadState.SUCCESS) {
            callback?.invoke()
        }
    }
}
