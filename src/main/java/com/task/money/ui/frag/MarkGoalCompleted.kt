/*
 * When invoked, marks the given goal content done with status "1" and, unless index is the last
 * position in the offer's goalContent, sets the next goal's status to "0".
 */
package com.task.money.ui.frag

import com.task.money.data.bean.offer.GoalContent
import com.task.money.data.bean.offer.Offer

class MarkGoalCompleted(
    private val content: GoalContent,
    private val index: Int?,
    private val offer: Offer
) : () -> Unit {

    override fun invoke() {
        markGoalCompleted()
    }

    private fun markGoalCompleted() {
        content.status = "1"
        val lastIndex = offer.goalContent!!.size - 1
        if (index != lastIndex) {
            offer.goalContent!![index!! + 1].status = "0"
        }
    }
}
