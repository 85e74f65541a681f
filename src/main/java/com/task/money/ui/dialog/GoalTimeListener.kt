/*
 * Timer listener for a goal's run-time view. Start does nothing; on finish, a CompleteTimedTask
 * for this goal, view, dialog and index runs on the main thread.
 */
package com.task.money.ui.dialog

import com.task.money.data.bean.offer.GoalContent
import com.task.money.ui.view.SimpleRunTimeView
import lib.basic.ext.runOnMainThread

class GoalTimeListener(private val content: GoalContent, private val view: SimpleRunTimeView, 
                       private val dialog: OfferDetailDialog, private val index: Int) : SimpleRunTimeView.TimeListener {
    override fun onStart() {}
    override fun onFinish() = runOnMainThread(CompleteTimedTask(content, view, dialog, index))
}
