/*
 * Logs a task-receive success for the given offer, tagged "nodetail", with its offerId, action,
 * category and fromCha.
 */
package com.task.money.ui.frag

import com.task.money.data.bean.offer.Offer
import com.task.money.report.TaskEventTracker

class OfferExposureReporter(private val offer: Offer) : () -> Unit {
    override fun invoke() {
        TaskEventTracker.trackTaskReceiveSuccess(
            offer.offerId,
            offer.action,
            offer.category,
            "nodetail",
            offer.fromCha
        )
    }
}
