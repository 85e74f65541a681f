/*
 * Runs queued safety-check tasks one after another and reports each final result to a progress
 * listener. start sends onStart and then calls execute. execute takes the next task from the
 * queue, and when that task reports a final result, execute is called again. Once the queue
 * returns null, or no queue was set, onComplete fires.
 */
package com.task.money.safecheck

import com.task.money.safecheck.listener.SafeCheckProgressListener
import com.task.money.safecheck.listener.SafeCheckResultListener
import com.task.money.safecheck.task.SafeCheckStartable
import com.task.money.safecheck.utils.DualAppDetector

class SafeCheckRunner private constructor(builder: SafeCheckRunnerBuilder) : SafeCheckAction {
    private val listener: SafeCheckProgressListener? = builder.listener
    private val taskSource: SafeCheckQueue? = builder.taskSource

    class SafeCheckRunnerBuilder {
        var listener: SafeCheckProgressListener? = null
        var taskSource: SafeCheckQueue? = null
        fun withListener(listener: SafeCheckProgressListener?): SafeCheckRunnerBuilder {
            this.listener = listener
            return this
        }

        fun withTaskSource(taskSource: SafeCheckQueue?): SafeCheckRunnerBuilder {
            this.taskSource = taskSource
            return this
        }
        fun build(): SafeCheckRunner {
            return SafeCheckRunner(this)
        }
    }

    /**
     * Each read calls next() on the queue, so execute reads it only once into a local.
     */
    private val task: SafeCheckStartable?
        get() {
            return taskSource?.next()
        }

    override fun execute() {
        val task = this.task
        DualAppDetector.logDebug("check task is $task")
        // A null task means the queue is empty, or there is no queue at all.
        if (task == null) {
            listener?.onComplete()
            return
        }
        task.start(object : SafeCheckResultListener {
            override fun onResult(result: SafeCheckResult, isFinal: Boolean) {
                // A final result, passed or failed, goes to onProgress and advances to the next
                // task.
                if (isFinal) {
                    listener?.onProgress(this@SafeCheckRunner, result)
                }
                if (isFinal) {
                    // The next task starts from inside this callback. A task that reports
                    // synchronously therefore deepens the call stack by one level per task.
                    // Results that are not final are ignored and do not advance the queue.
                    execute()
                }
            }
        })
    }

    fun start() {
        listener?.onStart()
        execute()
    }

}
