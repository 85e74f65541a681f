/*
 * Starts a safety-check run on a background thread, passing the task queue and the optional
 * progress listener to a newly built runner.
 */
package com.task.money.safecheck

import com.task.money.safecheck.listener.SafeCheckProgressListener
import lib.basic.ext.runOnSubThread

object SafeCheck {
    var enabled = false
    var tag = "SafeCheck"

    fun startSafeCheck(queue: SafeCheckQueue?, listener: SafeCheckProgressListener?) {
        runOnSubThread {
            SafeCheckRunner.SafeCheckRunnerBuilder()
                .withTaskSource(queue)
                .withListener(listener)
                .build().start()
        }
    }
}
