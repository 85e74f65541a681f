/*
 * On the dialog result, clears chestReceiveShown and bonusDialog, then lets the fragment show its
 * next queued dialog.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.ValueChangeListener

class GenericConfirmListener(private val fragment: HomeFragment) : ValueChangeListener {
    override fun onValueChanged(d: Boolean) {
        fragment.chestReceiveShown = false
        fragment.bonusDialog = null
        fragment.showQueuedDialog()
    }
}
