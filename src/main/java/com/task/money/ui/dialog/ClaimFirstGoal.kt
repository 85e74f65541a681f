/*
 * Claims the offer's first goal by updating the statuses of goals 0 and 1 and opening a tracked
 * reward popup for goal 0. It then refreshes the dialog's offer views and reward line and calls
 * the dialog callback. invoke delegates to claimFirstGoal, so an instance can serve as a
 * no-argument callback.
 */
package com.task.money.ui.dialog

import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class ClaimFirstGoal(
    private val offer: Offer,
    private val dialog: OfferDetailDialog
) : Function0<Unit> {
    override fun invoke() {
        claimFirstGoal()
    }

    fun claimFirstGoal() {
        // Goal 0 becomes "1", goal 1, if any, becomes "0", and both rows are redrawn.
        offer.goalContent!![0].status = "1"
        offer.goalContent!!.getOrNull(1)?.status = "0"
        dialog.adapter.notifyItemChanged(0)
        dialog.adapter.notifyItemChanged(1)
        offer.goalContent!![0].let {
            ReceiveCoinDialog(
                it.reward, it.diamond, dialog.inviteCode(),
                offer.offerId, it.goal, dialog, dialog.isWaterTree()
            ).show(
                dialog.parentFragmentManager,
                "OfferReceiveDialog"
            )
            TaskEventTracker.trackCoinChanges("rewardpopup")
        }
        dialog.bindOfferViews()
        // With a second goal, its reward and diamonds become the shown reward; with only one goal
        // this step is skipped.
        offer.goalContent!!.getOrNull(1)?.let { dialog.showReward(it.reward, it.diamond) }
        val isFakeRealId = dialog.getOfferData()?.value?.offer?.isFakeOneTask() ?: false


        // For an offer reporting isFakeOneTask, the summed rewards and diamonds of all goals
        // overwrite the reward shown just above.
        if (isFakeRealId) {
            val reward = dialog.sumRewards(dialog.getOfferData()?.value?.offer?.goalContent)
            val diamond = dialog.sumDiamonds(dialog.getOfferData()?.value?.offer?.goalContent)
            dialog.showReward(reward.toString(), diamond.toString())
        }


        dialog.callback?.onDismiss()
    }
}
