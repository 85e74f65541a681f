/*
 * Static helpers for the statistics code: a background thread and a main-thread handler for
 * posting work, logging gated on the statistics config, and cached app version lookups. Both
 * handlers are created in the static initializer when the class first loads, so every post method
 * can use them at once. Version name and code are read together from the package manager on first
 * need and kept in static fields.
 */
package com.task.money.feature.statistics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.task.money.feature.statistics.StatisticsManager;

public class StatisticsUtils {

    private static Handler backgroundHandler;
    private static Handler mainHandler;

    private static String versionName = "";
    private static String versionCode = "";

    static {
        // A single long-lived thread named statistics_back_run runs all background posts one at a
        // time, in queue order.
        HandlerThread thread = new HandlerThread("statistics_back_run");
        thread.start();
        backgroundHandler = new Handler(thread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static void postBackground(Runnable runnable) {
        backgroundHandler.post(runnable);
    }

    /**
     * delay is in milliseconds, as for Handler.postDelayed.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        backgroundHandler.postDelayed(runnable, delay);
    }

    /**
     * Returns silently when no config is set; otherwise it logs under the tag Ana-add only when
     * the config's upload flag is on.
     */
    public static void logAdd(String log) {
        if (StatisticsManager.getConfig() == null)
            return;
        if (StatisticsManager.getConfig().isUploadEnabled()) {
            Log.d("Ana-add", log);
        }
    }

    /**
     * Same gating as logAdd, but it logs under the tag Ana-.
     */
    public static void logDebug(String log) {
        if (StatisticsManager.getConfig() == null)
            return;
        if (StatisticsManager.getConfig().isUploadEnabled()) {
            Log.d("Ana-", log);
        }
    }

    /**
     * An empty cached name triggers a reload. If the package is not found, the fields keep their
     * previous values.
     */
    public static String getVersionName(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadVersionInfo(context);
        }
        return versionName;
    }

    public static String getVersionCode(Context context) {
        if (TextUtils.isEmpty(versionName)) {
            loadVersionInfo(context);
        }
        return versionCode;
    }

    private static void loadVersionInfo(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            // API 28 (P) and above read the long version code; older releases read the int
            // versionCode field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = String.valueOf(packageInfo.getLongVersionCode());
            } else {
                versionCode = String.valueOf(packageInfo.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void postMain(Runnable runnable){
        mainHandler.post(runnable);
    }

    /**
     * Drops pending posts of this exact Runnable from the background queue; a task that is already
     * running is not stopped.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        backgroundHandler.removeCallbacks(runnable);
    }
}
