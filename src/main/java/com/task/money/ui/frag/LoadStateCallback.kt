/*
 * Runs an optional success action either when a load state reaches SUCCESS or when the flow
 * collector reports success. Every other state and callback does nothing.
 */
package com.task.money.ui.frag

import lib.basic.data.binder.DataBinder
import lib.basic.ext.live.LiveResult

class LoadStateCallback(private val onSuccess: (() -> Unit)?) : (LiveResult.LoadState) -> Unit, DataBinder.IFlowCollector<String> {
    override fun invoke(state: LiveResult.LoadState) {
        // A null onSuccess turns both paths into no-ops.
        if (state == LiveResult.LoadState.SUCCESS) onSuccess?.invoke()
    }

    override fun onStart() {}
    override fun onResult(result: String) {}
    override fun onFailure(error: String?, errorCode: Int) {}
    override fun onSuccess(data: String) {
        onSuccess?.invoke()
    }
}
