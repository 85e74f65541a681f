/*
 * Invoked as a no-argument function, it finishes the goal at index. It sets the goal done,
 * refreshes its row and rebinds the dialog. It then branches on whether index is the adapter's
 * last: if not, it unlocks the following goal; if so, it hides the coin text and shows the
 * completed text. It ends by showing this goal's reward dialog and notifying the callback.
 */
package com.task.money.ui.dialog

import android.view.View
import com.moneychalo.chalo.R
import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

class CompleteGoalLastAction(
    private val content: GoalContent,
    private val dialog: OfferDetailDialog2,
    private val index: Int?,
    private val offer: Offer
) : () -> Unit {
    override fun invoke() {
        completeGoal()
    }
    fun completeGoal() {
        content.status = "1"
        // index must be non-null here; a null index throws before any later step runs.
        dialog.adapter.notifyItemChanged(index!!)
        dialog.bindContent()
        // Unlock the next goal unless this was the last one
        if (index == null || index!! != dialog.adapter.getLastIndex()) {
            offer.goalContent!![index!!+ 1].status = "0"
            // Refresh the unlocked row so its new status is drawn; the button shows its reward.
            dialog.adapter.notifyItemChanged(index!!+ 1)
            dialog.binding?.get?.text = offer.goalContent!![index!!+ 1].reward
        }else{
            dialog.binding?.coinText?.visibility = View.GONE
            dialog.binding?.get?.text = dialog.context?.getString(R.string.task_completed)
        }

        offer.goalContent!![index!!].run {
            ReceiveCoinDialog(reward, diamond, dialog.inviteCode(), offer.offerId, goal, dialog)
                .show(dialog.parentFragmentManager, "OfferReceiveDialog")
        }
        dialog.callback?.onDismiss()
    }
}
