/*
 * Exposes the host service's app id through one shared instance, so callers need not reach the
 * activation component themselves.
 */
package com.task.money.utils;

import com.task.money.component.activate.ActivateComponent;

import org.jetbrains.annotations.NotNull;

public final class ActivationHelper {
    @NotNull
    public static final ActivationHelper instance = new ActivationHelper();

    private ActivationHelper() {
    }

    @NotNull
    public final String getActivationId() {
        return ActivateComponent.INSTANCE.getHostService().getAppId();
    }
}
