package com.task.money.ui.dialog

import android.view.View
import com.task.money.constants.SessionState
import com.task.money.data.bean.offer.GoalContent
import com.task.money.ui.view.SimpleRunTimeView
import kotlin.jvm.functions.Function0

class CompleteTimedTask(
    private val content: GoalContent,
    private val view: SimpleRunTimeView, private val dialog: OfferDetailDialog, private val position: Int
) : Function0<Unit> {
    override fun invoke() {
        completeTimedTask()
    }

    fun completeTimedTask() {
        // The goal text and badge both take SessionState.sourceUrl.
        content.goal = SessionState.sourceUrl
        view.visibility = View.GONE
        dialog.binding?.llDesc?.visibility = View.GONE
        // Status "3" is set before the adapter listener runs, so the listener sees the updated
        // goal.
        content.status = "3"
        dialog.adapter.listener?.onComplete()
        dialog.adapter.rejectListenerSet = false
        dialog.binding?.tvBadge?.text = SessionState.sourceUrl
        dialog.binding?.tvBadge?.visibility = View.VISIBLE
        // Refresh every goal row from this one up to the last goal
        (position..dialog.adapter.getLastIndex()).forEach {
            dialog.adapter.notifyItemChanged(it)
        }
    }
}
