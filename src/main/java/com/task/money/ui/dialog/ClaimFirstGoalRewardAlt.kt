/*
 * Claims the first goal in the offer detail dialog by giving goal 0 status "1" and goal 1 status
 * "0". It opens and tracks a reward popup for goal 0, then refreshes the offer views and next
 * reward. The dialog callback runs last. invoke forwards to claimFirstGoal.
 */
package com.task.money.ui.dialog

import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class ClaimFirstGoalRewardAlt(private val offer: Offer, private val dialog: OfferDetailDialog) : Function0<Unit> {
    override fun invoke() {
        claimFirstGoal()
    }

    fun claimFirstGoal() {
        // Goal 0 is set to "1" and goal 1, if any, to "0" before both rows redraw.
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
        // Shows goal 1's reward and diamonds only when that goal exists.
        offer.goalContent!!.getOrNull(1)?.let { dialog.showReward(it.reward, it.diamond) }
        val isFakeRealId = dialog.getOfferData()?.value?.offer?.isFakeOneTask() ?: false

        // The flag comes from the dialog's offer data, not the offer field, and a null anywhere in
        // that chain counts as false; when it is true, summed totals replace the reward.
        if(isFakeRealId){
            val reward = dialog.sumRewards(dialog.getOfferData()?.value?.offer?.goalContent)
            val diamond = dialog.sumDiamonds(dialog.getOfferData()?.value?.offer?.goalContent)
            dialog.showReward(reward.toString(), diamond.toString())
        }

        dialog.callback?.onDismiss()
    }
}
