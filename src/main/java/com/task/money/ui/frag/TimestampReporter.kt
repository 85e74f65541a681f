/*
 * Reports a Long timestamp as the string value of the loading-success event.
 */
package com.task.money.ui.frag

import com.task.money.report.TaskEventTracker

object TimestampReporter : (Long) -> Unit {
    override fun invoke(time: Long) {
        TaskEventTracker.trackEmLoadingSuccess(time.toString())
    }
}
