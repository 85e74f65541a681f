/*
 * On the popup result, disables receiving, clears taskDialog and amountSet, and then shows the
 * next queued dialog.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.ValueChangeListener

class PopupConfirmListener(private val fragment: HomeFragment) : ValueChangeListener {
    override fun onValueChanged(d: Boolean) {
        fragment.setReceiveEnabled(false)
        fragment.taskDialog = null
        fragment.amountSet = false
        fragment.showQueuedDialog()
    }
}
