/*
 * Completes the goal at a given position in the offer detail dialog by setting its status to "1"
 * and redrawing its row and the offer views. It then moves the active state to the next goal or
 * shows completion text, opens a reward popup and calls the dialog callback. invoke runs
 * advanceGoal.
 */
package com.task.money.ui.dialog

import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

class CompleteGoalStep(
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
        dialog.adapter.notifyItemChanged(position!!)
        dialog.bindOfferViews()

        // Equality with the adapter's last index means no following goal exists, so the
        // task_completed text is shown and the title and extra diamond layout are hidden.
        if (position == dialog.adapter.getLastIndex()) {
            dialog.getBinding()?.tvTitle?.visibility = View.GONE
            dialog.extraDiamondLayout?.visibility = View.GONE
            dialog.getBinding()?.tvStepTwo?.text = dialog.getContext()?.getString(R.string.task_completed)
        } else {
            offer.goalContent!![position + 1].status = "0"
            dialog.adapter.notifyItemChanged(position + 1)
            dialog.getBinding()?.tvStepTwo?.text = offer.goalContent!![position + 1].reward
        }
        // The popup shows the goal at position, the one just completed.
        val completedGoal = offer.goalContent!![position]
        ReceiveCoinDialog(
            completedGoal.reward, completedGoal.diamond, dialog.inviteCode(),
            offer.offerId, completedGoal.goal, dialog, dialog.isWaterTree()
        ).show(
            dialog.parentFragmentManager,
            "OfferReceiveDialog"
        )
        dialog.callback?.onDismiss()
    }
}
