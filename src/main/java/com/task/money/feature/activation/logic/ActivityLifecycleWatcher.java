package com.task.money.feature.activation.logic;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.task.money.feature.activation.publish.config.ActivationConfig;

/**
 * Starts activation when the activity class named in the activation config is created.
 */
public class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivationConfig config = ActivationController.getInstance().getConfig();
        if (config != null && config.getActivityClass() == activity.getClass()) {
            ActivationController.getInstance().onStart();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
