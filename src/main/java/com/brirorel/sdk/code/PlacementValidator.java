package com.brirorel.sdk.code;

import android.text.TextUtils;

import com.brirorel.sdk.utils.Error;

/**
 * The checks every placement call starts with: null when the placement may be used.
 */
public class PlacementValidator {

    public static Error checkPlacement(String pid) {
        AppContextHolder holder = AppContextHolder.Singleton;
        if (!holder.initialized || holder.config == null) {
            return new Error(105, "Config error, cause not initialized or init failed");
        }
        if (TextUtils.isEmpty(pid)) {
            return new Error(111, "Placement id is empty");
        }
        return null;
    }
}
