/*
 * Reports a Long time as the string value of the loading-success event.
 */
package com.task.money.ui.frag

import com.task.money.report.TaskEventTracker

object LongValueReporter : (Long) -> Unit {
    override fun invoke(time: Long) {
        TaskEventTracker.trackEmLoadingSuccess(time.toString())
    }
}
