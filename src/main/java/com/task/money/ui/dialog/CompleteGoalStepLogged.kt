package com.task.money.ui.dialog

import android.util.Log
import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer
import kotlin.jvm.functions.Function0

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
        // A null position throws here. From then on it is smart-cast to Int.
        dialog.adapter.notifyItemChanged(position!!)
        OfferDetailDialog.bindOfferViews(dialog)

        // On the last goal, the title and extra-diamond row hide. Otherwise the next goal is set
        // to "0", redrawn, and its reward shown.
        if (position == dialog.adapter.getLastIndex()) {
            dialog.binding?.tvTitle?.visibility = View.GONE
            OfferDetailDialog.getExtraDiamondLayout(dialog)?.visibility = View.GONE
            dialog.binding?.tvStepTwo?.text = dialog.getContext()?.getString(R.string.task_completed)
        } else {
            offer.goalContent[position + 1].status = "0"
            dialog.adapter.notifyItemChanged(position + 1)
            dialog.binding?.tvStepTwo?.text = offer.goalContent[position + 1].reward
        }
        // This is the goal at position, just completed, not the following one.
        val nextGoal = offer.goalContent[position]
        ReceiveCoinDialog(
            nextGoal.reward, nextGoal.diamond, OfferDetailDialog.getTaskViewModel(dialog).taskId,
            offer.offerId, nextGoal.goal, dialog, dialog.isWaterTree
        ).show(
            dialog.parentFragmentManager,
            "OfferReceiveDialog"
        )
        // Fires after the popup is shown and all rows are updated.
        OfferDetailDialog.getCallback(dialog)?.onDismiss()
    }
}
