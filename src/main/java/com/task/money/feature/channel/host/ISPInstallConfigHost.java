/*
 * Fetches the host's ISPInstallConfig through AppJoint and throws IllegalArgumentException when
 * none is registered, so callers never receive null.
 */
package com.task.money.feature.channel.host;

import androidx.annotation.NonNull;

import io.github.prototypez.appjoint.AppJoint;

public final class ISPInstallConfigHost {

    @NonNull
    public static ISPInstallConfig getConfig() {
        ISPInstallConfig config = AppJoint.service((ISPInstallConfig.class));

        if (config == null) {
            throw new IllegalArgumentException("ISPInstallConfig can not be null !!!");
        }
        return config;
    }
}
