/*
 * Detects when the app as a whole moves between foreground and background by counting activities
 * that are between onStart and onStop. When the count drops to zero and
 * InviteFragment.isRewardPending is set, it calls the invite check-in endpoint with the last
 * invite code. On success it raises InviteFragment.isLevelDialogPending and stores today's date
 * through AppPrefs. Get the shared tracker with obtain(), then call registerCallbacks once.
 */
package com.task.money.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.task.money.data.repository.InviteRepository
import com.task.money.ui.frag.InviteFragment
import kotlinx.coroutines.GlobalScope
import lib.basic.data.binder.launchIO
import lib.basic.ext.live.LiveResult.LoadState
import lib.basic.ext.toLiveResult

/**
 * 应用前后台状态跟踪类
 * 支持的事件如下：
 *  1、程序从后台切回前台
 */
class ActivityTracker {
    /**
     * Number of activities currently started; 0 means the app is in the background.
     */
    private var startedCount = 0
    /**
     * A null application registers nothing. Each call adds another callback object that updates
     * this same counter, so it must be called only once.
     */
    fun registerCallbacks(application: Application?) {
        application?.registerActivityLifecycleCallbacks(object : EmptyActivityCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                // Only the step from 0 to 1 counts as coming to the foreground. When activity A
                // opens B, B starts (count 2) before A stops (count 1), so no transition is seen.
                startedCount++
                if (startedCount == 1) {
                    // 切到前台
                    Log.e("tag", "后台 --> 前台$startedCount")
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0) {
                    // 切到后台
                    Log.e("tag", "前台 --> 后台$startedCount")

                    // Runs only on the step to background, and only while an invite reward is
                    // still waiting for confirmation.
                    if (InviteFragment.isRewardPending) {
                        val repository = InviteRepository()
                        repository.getCheckInByDate("apptask_shareapp", InviteFragment.lastInviteCode)
                            .toLiveResult()
                            .observeState {
                                // Loading and error states are ignored; only SUCCESS marks the
                                // level dialog as pending and records the date.
                                if (it == LoadState.SUCCESS) {
                                    InviteFragment.isLevelDialogPending = true
                                    AppPrefs.setInviteHand(DateTimeUtils.instance.currentDate())
                                }
                            }.launchIO(GlobalScope)
                    }
                }
            }
        })
    }

    /**
     * Gives no-op bodies for every lifecycle callback, so the anonymous subclass overrides only
     * the two it needs.
     */
    open class EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    companion object {
        private var instance: ActivityTracker? = null
        /**
         * Creates the tracker on first use and returns that same instance on every later call.
         */
        fun obtain(): ActivityTracker? {
            if (instance == null) {
                instance = ActivityTracker()
            }
            return instance
        }
    }
}
