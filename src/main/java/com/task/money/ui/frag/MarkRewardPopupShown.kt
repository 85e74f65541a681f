/*
 * When invoked, sets the offer's first goal to status "1" and its second to "0", then records a
 * "rewardpopup" coin change; goalContent needs at least two entries.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class MarkRewardPopupShown(private val offer: Offer) : () -> Unit {
    override fun invoke() {
        markRewardPopupShown()
    }

    private fun markRewardPopupShown() {
        offer.goalContent!![0].status = "1"
        offer.goalContent!![1].status = "0"
        TaskEventTracker.trackCoinChanges("rewardpopup")
    }
}
