/*
 * Follows the app's activities through Application lifecycle callbacks to decide when the app
 * enters the foreground or background, and notifies each registered ActivityStateListener of every
 * switch. A started-activity counter falls as activities stop; when it reaches zero the app counts
 * as backgrounded, except for stops caused by configuration changes. The next resume then reports
 * foreground. activityStack keeps the most recently seen activity first. No callback arrives until
 * register is called with the Application.
 */
package com.obvonia.sdk.code;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final static ActivityTracker instance = new ActivityTracker();
    /**
     * Entries are cast to ActivityStateListener when dispatching; the copy-on-write list lets
     * listeners be added while a dispatch is iterating.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public final LinkedList<Activity> activityStack = new LinkedList<Activity>();
    /**
     * Started activities minus non-configuration stops; background is declared when it drops to
     * zero or below.
     */
    public int startedCount = 0;
    /**
     * Goes negative only through stops during a configuration change, and a negative value makes
     * the next start be absorbed instead of counted. For example, a rotation stops (-1) then
     * starts (back to 0), leaving startedCount unchanged.
     */
    public int configChangeCount = 0;
    /**
     * Set when startedCount reaches zero and cleared by the next resume, which then sends the
     * foreground event.
     */
    public boolean wasBackgrounded = false;

    public interface ActivityStateListener {
        void onForeground(Activity activity);
        void onBackground(Activity activity);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        // The first created activity counts as entering the foreground, unless the resume after a
        // background will report it.
        if (activityStack.size() == 0 && !wasBackgrounded) {
            dispatchStatus(activity, true);
        }
        recordActivity(activity);
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
        activityStack.remove(activity);
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        recordActivity(activity);
        if (wasBackgrounded) {
            wasBackgrounded = false;
            dispatchStatus(activity, true);
        }

    }
    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        // While backgrounded the start is not recorded, but onActivityResumed records the activity
        // anyway.
        if (!wasBackgrounded) {
            this.recordActivity(activity);
        }
        if (this.configChangeCount < 0) {
            ++configChangeCount;
        } else {
            ++startedCount;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (!activity.isChangingConfigurations()) {
            --startedCount;
            if (startedCount <= 0) {
                wasBackgrounded = true;
                dispatchStatus(activity, false);
            }
        } else {
            --this.configChangeCount;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    public final void recordActivity(Activity activity) {
        // New activities go to the front, and a known one is moved to the front unless it is
        // already there, so the list holds no duplicates.
        if (!activityStack.contains(activity)) {
            activityStack.addFirst(activity);
            return;
        }

        if (!activityStack.getFirst().equals(activity)) {
            activityStack.remove(activity);
            activityStack.addFirst(activity);
        }
    }

    public final void dispatchStatus(Activity activity, boolean isForeground) {
        Logger2.logDebug("postStatus isForeground:" + isForeground);
        if (listeners.isEmpty()) {
            return;
        }

        for (Object obj : listeners) {
            ActivityStateListener listener = (ActivityStateListener) obj;
            if (isForeground) {
                listener.onForeground(activity);
            } else {
                listener.onBackground(activity);
            }
        }
    }

    public final void register(Application app) {
        // Lifecycle callbacks only start arriving after this; AoaManager.init calls it on its
        // first initialization.
        app.registerActivityLifecycleCallbacks(this);
    }
}
