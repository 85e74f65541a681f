/*
 * Disables receiving in the home fragment when the tip dialog is confirmed.
 */
package com.task.money.ui.frag

import com.task.money.ui.dialog.GoItDialog

class TipDialogConfirmListener(private val fragment: HomeFragment) :
    GoItDialog.OnConfirmListener {
    override fun onConfirm() {
        fragment.setReceiveEnabled(false)
    }
}
