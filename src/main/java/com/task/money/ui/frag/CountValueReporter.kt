/*
 * Reports a Long count as the string value of the loading-success event.
 */
package com.task.money.ui.frag

import com.task.money.report.TaskEventTracker

object CountValueReporter : (Long) -> Unit {
    override fun invoke(count: Long) {
        TaskEventTracker.trackEmLoadingSuccess(count.toString())
    }
}
