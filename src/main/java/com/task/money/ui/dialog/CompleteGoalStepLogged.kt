/*
 * Completes the goal at position after writing a debug log. It sets the goal to "1" and redraws it
 * and the offer views. On the last goal it shows completion text; otherwise it activates the next
 * goal and shows its reward. It then opens a reward popup and calls the callback. invoke runs
 * advanceGoal.
 */
package com.task.money.ui.dialog

import android.util.Log
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

class CompleteGoalStepLogged(
    private val content: GoalContent,
    private val dialog: OfferDetailDialog,
    private val position: Int?,
    private val offer: Offer
) : Function0<Unit> {
    override fun invoke() {
        advanceGoal()
    }

    fun advanceGoal() {
        Log.d("mlq", "-----3")
        content.status = "1"
        dialog.adapter.notifyItemChanged(position!!)
        dialog.bindOfferViews()

        if (position == dialog.adapter.getLastIndex()) {
            dialog.getBinding()?.tvTitle?.visibility = View.GONE
            dialog.extraDiamondLayout?.visibility = View.GONE
            dialog.getBinding()?.tvStepTwo?.text = dialog.getContext()?.getString(R.string.task_completed)
        } else {
            // Example: with goals 0..2 and position 0, goal 1 becomes "0", its row redraws and its
            // reward fills tvStepTwo.
            offer.goalContent!![position + 1].status = "0"
            dialog.adapter.notifyItemChanged(position + 1)
            dialog.getBinding()?.tvStepTwo?.text = offer.goalContent!![position + 1].reward
        }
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
