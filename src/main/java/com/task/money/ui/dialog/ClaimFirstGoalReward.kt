/*
 * Claims goal 0 of the offer in the detail dialog. It updates statuses and redraws rows, shows a
 * reward popup and logs a coin-change event, then refreshes the offer views and reward line. The
 * dialog callback runs last. Calling the instance as a function runs claimFirstGoal.
 */
package com.task.money.ui.dialog

import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class ClaimFirstGoalReward(private val offer: Offer, private val dialog: OfferDetailDialog) : Function0<Unit> {
    override fun invoke() {
        claimFirstGoal()
    }

    fun claimFirstGoal() {
        // Goal 0 is set to "1" and goal 1, if any, to "0", and both rows are redrawn.
        offer.goalContent!![0].status = "1"
        offer.goalContent!!.getOrNull(1)?.status = "0"
        dialog.adapter.notifyItemChanged(0)
        dialog.adapter.notifyItemChanged(1)
        // The popup shows goal 0's reward, diamonds and goal text under the tag
        // "OfferReceiveDialog".
        val claimedGoal = offer.goalContent!![0]
        ReceiveCoinDialog(
            claimedGoal.reward,
            claimedGoal.diamond, dialog.inviteCode(),
            offer.offerId,
            claimedGoal.goal,
            dialog,
            dialog.isWaterTree()
        ).show(
            dialog.parentFragmentManager,
            "OfferReceiveDialog"
        )
        TaskEventTracker.trackCoinChanges("rewardpopup")
        dialog.bindOfferViews()
        offer.goalContent!!.getOrNull(1)?.let { dialog.showReward(it.reward, it.diamond) }
        val isFakeRealId = dialog.getOfferData()?.value?.offer?.isFakeOneTask() ?: false


        // When the dialog's current offer is a fake one-task offer, totals over every goal from
        // sumRewards and sumDiamonds replace the reward line.
        if(isFakeRealId){
            val reward = dialog.sumRewards(dialog.getOfferData()?.value?.offer?.goalContent)
            val diamond = dialog.sumDiamonds(dialog.getOfferData()?.value?.offer?.goalContent)
            dialog.showReward(reward.toString(), diamond.toString())
        }

        dialog.callback?.onDismiss()
    }
}
