package com.task.money.ui.dialog

import com.task.money.data.bean.offer.HomeTaskOfferBean
import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker
import kotlin.jvm.functions.Function0

class ClaimFirstGoal(
    private val offer: Offer,
    private val dialog: OfferDetailDialog
) : Function0<Unit> {
    override fun invoke() {
        claimFirstGoal()
    }

    fun claimFirstGoal() {
        // Requires at least two goals. Goal 0 becomes "1", goal 1 becomes "0", and both rows are
        // redrawn.
        offer.goalContent[0].status = "1"
        offer.goalContent[1].status = "0"
        dialog.adapter.notifyItemChanged(0)
        dialog.adapter.notifyItemChanged(1)
        // The receive popup reports goal 0, the goal that was just claimed.
        offer.goalContent[0].let {
            ReceiveCoinDialog(
                it.reward, it.diamond, OfferDetailDialog.getTaskViewModel(dialog).taskId,
                offer.offerId, it.goal, dialog, dialog.isWaterTree
            ).show(
                dialog.parentFragmentManager,
                "OfferReceiveDialog"
            )
            TaskEventTracker.trackCoinChanges("rewardpopup")
        }
        OfferDetailDialog.bindOfferViews(dialog)
        // Shows goal 1's reward. If the offer in dialog.offerData is a fake one-task offer, the
        // next block overwrites this with totals over all its goals.
        OfferDetailDialog.showReward(dialog, offer.goalContent[1].reward, offer.goalContent[1].diamond)
        val isFakeRealId = (dialog.offerData?.value as? HomeTaskOfferBean)?.offer?.isFakeOneTask ?: false


        if (isFakeRealId) {
            val reward = OfferDetailDialog.sumRewards(dialog, (dialog.offerData?.value as? HomeTaskOfferBean)?.offer?.goalContent)
            val diamond = OfferDetailDialog.sumDiamonds(dialog, (dialog.offerData?.value as? HomeTaskOfferBean)?.offer?.goalContent)
            OfferDetailDialog.showReward(dialog, reward.toString(), diamond.toString())
        }


        // Notifies the callback only after every view update is done.
        OfferDetailDialog.getCallback(dialog)?.onDismiss()
    }
}
