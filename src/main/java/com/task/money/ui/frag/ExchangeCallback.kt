/*
 * Handles the two actions of WithdrawPopupDialog for WithdrawFragment. Confirming submits the held
 * amount, through submitCarrier when phoneMode is false and through submitWithdraw with account,
 * bank and ifsc otherwise, showing loading and a failure toast. Opening details ends the exchange
 * and resets the fragment's selection.
 */
package com.task.money.ui.frag

import com.moneychalo.chalo.R
import com.task.money.ui.dialog.WithdrawPopupDialog
import lib.basic.ext.withLoading
import lib.basic.ext.withToast

class ExchangeCallback(
    private val phoneMode: Boolean,
    private val fragment: WithdrawFragment,
    private val amount: String,
    private val account: String,
    private val bank: String,
    private val ifsc: String
) : WithdrawPopupDialog.DialogActionListener {

    override fun onConfirm() {
        if (!phoneMode) {
            fragment.viewModel.submitCarrier(amount, true)
                .withLoading(fragment)
                .withToast(R.string.submission_fail)
        } else {
            fragment.viewModel
                .submitWithdraw(amount, account, bank, ifsc, true)
                .withLoading(fragment)
                .withToast(R.string.submission_fail)
        }
    }

    override fun onDetailOpened() {
        // The flag is read through the class name, so clearing it affects every WithdrawFragment,
        // not just this one.
        WithdrawFragment.isSubmittingExchange = false
        fragment.binding.tipText3.text = fragment.context?.getString(R.string.exchange1)
        WithdrawFragment.resetSelectionState(fragment)
    }
}
