package com.task.money.ui.dialog

/**
 * Told once how a dialog's action ended: true when the user went ahead.
 */
interface ResultCallback {
    fun onResult(result: Boolean)
}
