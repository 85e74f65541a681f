/*
 * Returns the file path of the installed APK, read from the context that ISPInstallConfig
 * supplies. It returns an empty string when that context or its ApplicationInfo is null.
 */
package com.task.money.feature.channel.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.host.ISPInstallConfig;

public class ApkUtil {
    public static String getApkPath() {
        String apkPath = "";
        Context context = ImplFinder.getImpl(ISPInstallConfig.class).getContext();
        if (context != null) {
            ApplicationInfo appinfo = context.getApplicationInfo();
            if (appinfo != null) {
                // sourceDir is the full path to the base APK file of the running app.
                apkPath = appinfo.sourceDir;
            }
            PLogFacade.debug("ApkUtil", "apkPath = " + apkPath);
        }
        return apkPath;
    }
}
