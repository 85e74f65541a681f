package com.task.money.ui.dialog

import android.view.View
import com.task.money.constants.SessionState
import com.task.money.data.bean.offer.GoalContent
import com.task.money.ui.view.SimpleRunTimeView

class CompleteTimedTask(
    private val content: GoalContent,
    private val view: SimpleRunTimeView, private val dialog: OfferDetailDialog, private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        completeTimedTask()
    }

    fun completeTimedTask() {
        // The goal text and badge both take SessionState.offerFailTip.
        content.goal = SessionState.offerFailTip
        view.visibility = View.GONE
        dialog.getBinding()?.llDesc?.visibility = View.GONE
        // Status "3" is set before the adapter listener runs, so the listener sees the updated
        // goal.
        content.status = "3"
        dialog.adapter.listener?.onComplete()
        dialog.getBinding()?.tvBadge?.text = SessionState.offerFailTip
        dialog.getBinding()?.tvBadge?.visibility = View.VISIBLE
        // Refresh every goal row from this one up to the last goal
        (position..dialog.adapter.getLastIndex()).forEach {
            dialog.adapter.notifyItemChanged(it)
        }
    }
}
