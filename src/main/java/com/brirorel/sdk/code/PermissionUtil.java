/*
 * Small helpers that report whether the app holds usage-stats access or a given runtime
 * permission.
 */
package com.brirorel.sdk.code;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    /**
     * Looks up the usage-stats app-op for this app's uid and package. Only MODE_ALLOWED counts, so
     * MODE_DEFAULT or any exception gives false. From Android Q the unsafe variant is used,
     * because checkOpNoThrow is deprecated there.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        int currentApiVersion = Build.VERSION.SDK_INT;
        boolean granted = false;
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            AppOpsManager appOpsManager = (AppOpsManager)context.getSystemService(Context.APP_OPS_SERVICE);
            if (currentApiVersion >= android.os.Build.VERSION_CODES.Q) {
                granted = AppOpsManager.MODE_ALLOWED == appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", ai.uid, ai.packageName);
            } else {
                granted = AppOpsManager.MODE_ALLOWED == appOpsManager.checkOpNoThrow("android:get_usage_stats", ai.uid, ai.packageName);
            }
        } catch (Exception e) {}

        return granted;
    }

    /**
     * Only PERMISSION_GRANTED gives true; each check and its result are written to the debug log.
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            result = true;
        }
        Log.d(TAG, "Permission: " + permission + ", " + result);
        return result;
    }

}
