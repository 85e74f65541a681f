/*
 * Handles the two actions of WithdrawTaskDialog for WithdrawFragment and reports each click to
 * TaskEventTracker. Closing still submits the withdrawal, through submitCarrier when phoneMode is
 * false and submitWithdraw otherwise, with loading and a failure toast. Proceeding logs "earn",
 * clears the class-level isSubmittingExchange flag, restores the exchange tip text and resets the
 * fragment's selection.
 */
package com.task.money.ui.frag

import com.moneychalo.chalo.R
import com.task.money.report.TaskEventTracker
import com.task.money.ui.dialog.WithdrawTaskDialog
import lib.basic.ext.withLoading
import lib.basic.ext.withToast

class WithdrawCallback(
    private val phoneMode: Boolean,
    private val fragment: WithdrawFragment,
    private val amount: String,
    private val account: String,
    private val bank: String,
    private val ifsc: String
) : WithdrawTaskDialog.OnTaskActionListener {
    override fun onClose() {
        TaskEventTracker.trackGamePopupClick("withdraw")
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

    override fun onProceed() {
        TaskEventTracker.trackGamePopupClick("earn")
        WithdrawFragment.isSubmittingExchange = false
        fragment.binding.tipText3.text = fragment.context?.getString(R.string.exchange1)
        WithdrawFragment.resetSelectionState(fragment)
    }
}
