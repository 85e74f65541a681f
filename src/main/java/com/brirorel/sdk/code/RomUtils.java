package com.brirorel.sdk.code;

import android.os.Build;

/**
 * Which vendor ROM the device runs, by its manufacturer, for the vendors whose permission screens
 * the bridge opens directly.
 */
public class RomUtils {

    private static boolean is(String... names) {
        for (String name : names) {
            if (name.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHuawei() {
        return is("huawei", "honor");
    }

    public static boolean isColorOs() {
        return is("oppo", "realme", "oneplus");
    }

    public static boolean isMiui() {
        return is("xiaomi", "redmi");
    }
}
