/*
 * Counts started activities to tell when the app moves to the foreground and back, and on each
 * move to the background logs the seconds spent in front together with the process name.
 * onActivityStarted and onActivityStopped share the count and the start time, so the tracker must
 * be registered before the first activity starts. Moving to the background also runs a pending
 * invite reward check.
 */
package com.task.money.report

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.task.money.data.repository.InviteRepository
import com.task.money.ui.frag.InviteFragment
import com.task.money.utils.AppPrefs
import com.task.money.utils.DateTimeUtils
import kotlinx.coroutines.Dispatchers
import lib.basic.AppGlobals
import lib.basic.data.binder.collect
import lib.basic.data.binder.onLoadState
import lib.basic.ext.asFlow
import lib.basic.ext.getProcessName
import lib.basic.ext.live.LiveResult

class ForegroundTimeTracker : Application.ActivityLifecycleCallbacks {
    private var foregroundStartTime: Long = 0
    private var startedActivityCount = 0
    /**
     * Resolved once on first use and sent as "proc", as an empty string when null.
     */
    private val processName: String? by lazy {
        AppGlobals.appContext.getProcessName()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        startedActivityCount++
        if (startedActivityCount == 1) {
            // 第一个Activity启动，应用进入前台
            foregroundStartTime = SystemClock.uptimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        startedActivityCount--
        if (startedActivityCount == 0) {
            // 最后一个Activity停止，应用进入后台
            val foregroundEndTime = SystemClock.uptimeMillis()
            val totalForegroundDuration = (foregroundEndTime - foregroundStartTime) / 1000 // 转换为秒
            // Integer division drops sessions under one second: 1999 ms gives 1 and is logged,
            // while 999 ms gives 0 and is skipped.
            if (totalForegroundDuration > 0) {
                EventLogger.event("on_time").putAll2(mapOf(
                    "on_time" to totalForegroundDuration.toString(),
                    "proc" to (processName ?: "")
                ))
            }
            foregroundStartTime = 0
            // The check-in request is collected on Dispatchers.IO; on success it flags the level
            // dialog and records today's date as the invite date.
            if (InviteFragment.Companion.isRewardPending) {
                InviteRepository().getCheckInByDate("apptask_shareapp", InviteFragment.Companion.lastInviteCode).asFlow()
                    .onLoadState {
                        if (it == LiveResult.LoadState.SUCCESS) {
                            InviteFragment.Companion.isLevelDialogPending = true
                            AppPrefs.setInviteHand(DateTimeUtils.instance.currentDate())
                        }
                    }
                    .collect(Dispatchers.IO)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object
}
