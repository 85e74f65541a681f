/*
 * Builds one string of the names of installed packages that isSystemApp does not flag, each
 * followed by a backtick.
 */
package com.task.money.utils;

import android.content.pm.PackageInfo;

import java.util.List;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;

/**
 * Collects installed (non-system) package names.
 */
public final class InstalledAppsCollector {
    @NotNull
    public static final InstalledAppsCollector instance = new InstalledAppsCollector();

    private InstalledAppsCollector() {
    }

    @NotNull
    public final String collectNames() {
        StringBuilder builder = new StringBuilder();
        try {
            // Any failure while listing packages is caught and printed, so the caller gets the
            // names gathered so far, or an empty string.
            List<PackageInfo> packages = AppGlobals.getAppContext()
                    .getPackageManager()
                    .getInstalledPackages(5);

            for (PackageInfo item : packages) {
                String name = item.packageName;
                if (!isSystemApp(item)) {
                    // For example, two user apps a.b and c.d give "a.b`c.d`", with a trailing
                    // backtick.
                    builder.append(name).append("`");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return builder.toString();
    }

    public final boolean isSystemApp(@NotNull PackageInfo pInfo) {
        return ((pInfo.applicationInfo.flags & 1) == 1) || ((pInfo.applicationInfo.flags & 128) == 1);
    }
}
