/*
 * When a SimpleRunTimeView timer finishes, posts RetryAction to the main thread so the user info
 * is refreshed; the start event is ignored.
 */
package com.task.money.ui.frag

import com.task.money.ui.view.SimpleRunTimeView
import lib.basic.ext.runOnMainThread

class RetryCallback(private val fragment: WithdrawFragment) : SimpleRunTimeView.TimeListener {

    override fun onStart() {}

    override fun onFinish() {
        runOnMainThread(RetryAction(fragment))
    }
}
