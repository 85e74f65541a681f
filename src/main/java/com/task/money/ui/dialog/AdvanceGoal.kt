/*
 * Sets the given goal's status to "1" and redraws its row and the offer views. It then either
 * shows completion text for the last goal, or sets the next goal to "0" and shows its reward.
 * Last, it opens a reward popup and calls the dialog callback. As a Function0, invoke simply runs
 * advanceGoal.
 */
package com.task.money.ui.dialog

import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

class AdvanceGoal(
    private val content: GoalContent,
    private val dialog: OfferDetailDialog,
    private val position: Int?,
    private val offer: Offer
) : Function0<Unit> {

    override fun invoke() {
        advanceGoal()
    }

    fun advanceGoal() {
        content.status = "1"
        // position!! throws if position is null, and smart-casts it to Int for the position + 1
        // lookups below.
        dialog.adapter.notifyItemChanged(position!!)
        dialog.bindOfferViews()

        // On the last goal, completion text replaces the reward. Otherwise the next goal is set to
        // "0", its row redrawn and its reward shown.
        if (position == dialog.adapter.getLastIndex()) {
            dialog.getBinding()?.tvTitle?.visibility = View.GONE
            dialog.extraDiamondLayout?.visibility = View.GONE
            dialog.getBinding()?.tvStepTwo?.text = dialog.context?.getString(R.string.task_completed)
        } else {
            offer.goalContent!![position + 1].status = "0"
            dialog.adapter.notifyItemChanged(position + 1)
            dialog.getBinding()?.tvStepTwo?.text = offer.goalContent!![position + 1].reward
        }
        // This is the goal at position, just set to "1", not the following one.
        val nextGoal = offer.goalContent!![position]
        ReceiveCoinDialog(
            nextGoal.reward, nextGoal.diamond, dialog.inviteCode(),
            offer.offerId, nextGoal.goal, dialog, dialog.isWaterTree()
        ).show(
            dialog.parentFragmentManager,
            "OfferReceiveDialog"
        )
        dialog.callback?.onDismiss()
    }
}
