/*
 * Measures how long the app stays in the foreground and records that duration as an "on_time"
 * event. It does this by counting activities between their start and stop callbacks. A foreground
 * span begins when the count goes from 0 to 1 and ends when it returns to 0. A span shorter than
 * one second flushes pending logs instead of recording an event, and memory-trim warnings also
 * flush. Neither kind of callback arrives until register() is called, and unregister() removes
 * both.
 */
package com.task.money.feature.statistics.inside;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;

import com.task.money.feature.base.publish.log.ProcessUtils;

public class AppForegroundTracker implements ComponentCallbacks2, Application.ActivityLifecycleCallbacks {

    private Context context;
    private String processName;

    /**
     * Uptime at the start of the current foreground span, or 0 while in the background.
     */
    private long startTimeMillis;
    /**
     * Started minus stopped activities; it is 0 whenever no activity is visible.
     */
    public int activeActivityCount;

    public AppForegroundTracker(Context context) {
        this.context = context;
        this.processName = ProcessUtils.getCurrentProcessName(context);
    }

    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_RUNNING_LOW has the value 10, and the UI-hidden and background levels are
        // higher, so all of them push the pending batch out before the process may be killed.
        if (level >= TRIM_MEMORY_RUNNING_LOW) {
            LogBatcher.getInstance().flush();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeActivityCount++;
        if (activeActivityCount == 1) {//从后台变成前台
            startTimeMillis = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeActivityCount--;
        if (activeActivityCount == 0) {//从前台变成后台
            long spentMillis = SystemClock.uptimeMillis() - startTimeMillis;
            // Integer division truncates, so 2,999 ms gives 2 seconds and 800 ms gives 0, which
            // takes the flush branch instead of logging.
            long spentSeconds = spentMillis / 1000;

            if (spentSeconds > 0) {
                new LogEvent("on_time")
                        .putString("on_time", String.valueOf(spentSeconds))
                        .putString("proc", processName)
                        .putInt(1)
                        .apply();
            } else {
                // A sub-second span records no event, but the pending batch is still handed over.
                LogBatcher.getInstance().flush();
            }

            // Reset so that a stale start time cannot leak into the next span.
            startTimeMillis = 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void register() {
        context.registerComponentCallbacks(this);
        // Activity lifecycle callbacks can only be registered on an Application, so with any other
        // application context only the memory callbacks are active.
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
        }
    }

    public void unregister() {
        context.unregisterComponentCallbacks(this);
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).unregisterActivityLifecycleCallbacks(this);
        }
    }
}
