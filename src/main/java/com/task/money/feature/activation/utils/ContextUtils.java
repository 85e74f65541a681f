/*
 * Resolves an Android Context for the activation code: the one in the controller's config if set,
 * otherwise the host app's context from AppEnvironment.
 */
package com.task.money.feature.activation.utils;

import android.content.Context;

import com.task.money.feature.activation.logic.ActivationController;
import com.task.money.feature.activation.publish.config.ActivationConfig;
import com.task.money.feature.base.host.AppEnvironment;
import com.task.money.feature.base.publish.ImplFinder;

public class ContextUtils {
    /**
     * 获取上下文
     */
    public static Context getContext() {
        ActivationConfig config = ActivationController.getInstance().getConfig();
        Context context = config != null ? config.getContext() : null;
        // Falls back both when no config exists and when the config's context is null.
        return context == null ? ImplFinder.getImpl(AppEnvironment.class).getContext() : context;
    }
}
