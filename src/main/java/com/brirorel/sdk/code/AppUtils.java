package com.brirorel.sdk.code;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import org.json.JSONArray;

public class AppUtils {

    /**
     * The package's launcher intent, ready to start from a non-activity context; null when it has
     * none (not installed).
     */
    public static Intent getLaunchIntent(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The packages of the installed apps that are not system apps.
     */
    public static JSONArray getInstalledPackages() {
        JSONArray array = new JSONArray();
        PackageManager pm = AppContextHolder.Singleton.getContext().getPackageManager();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                array.put(info.packageName);
            }
        }
        return array;
    }

    public static boolean isInstalled(Context context, String pkg) {
        return getAppInfo(context.getPackageManager(), pkg).installed;
    }

    public static AppInfo getAppInfo(PackageManager pm, String pkg) {
        try {
            PackageInfo info = pm.getPackageInfo(pkg, 0);
            return new AppInfo(true, info.versionName, info.versionCode, info.firstInstallTime);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(false, null, 0, 0);
        }
    }

    public static String getHostAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
