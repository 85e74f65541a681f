/*
 * Runs as a no-argument function that finishes the offer's first goal. Goal 0 is marked done and
 * goal 1 is unlocked, and both rows are redrawn. It then opens the reward dialog for goal 0,
 * records the coin change, rebinds the parent dialog and tells its callback.
 */
package com.task.money.ui.dialog

import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class CompleteFirstGoalTask(private val offer: Offer, private val dialog: OfferDetailDialog2) : () -> Unit {
    override fun invoke() {
        completeFirstGoal()
    }
    /**
     * Goal 0 becomes "1" (done) and goal 1, if any, becomes "0" (unlocked).
     */
    fun completeFirstGoal() {
        offer.goalContent!![0].status = "1"
        offer.goalContent!!.getOrNull(1)?.status = "0"

        // The status writes come first, so the rebound rows show the done and unlocked states.
        dialog.adapter.notifyItemChanged(0)
        dialog.adapter.notifyItemChanged(1)

        offer.goalContent!![0].run {
            ReceiveCoinDialog(reward, diamond, dialog.inviteCode(), offer.offerId, goal, dialog)
                .show(dialog.parentFragmentManager, "OfferReceiveDialog")
            TaskEventTracker.trackCoinChanges("rewardpopup")
            dialog.bindContent()
            offer.goalContent!!.getOrNull(1)?.let { dialog.binding?.coinText?.text = it.reward }
            (dialog.callback)?.onDismiss()
        }
    }
}
