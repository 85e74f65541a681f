/*
 * Handles access to app usage statistics: it opens the system usage-access settings, checks
 * through AppOpsManager whether access is granted, and tells whether one package's total usage
 * exceeds a limit. The limit check asks UsageStatsHelper to load stats first and only then reads
 * its usage list, so that order must be kept.
 */
package com.task.money.utils.appUsageUtils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import com.task.money.data.bean.UsageTimeBean;

import java.util.List;

public class UsageAccessUtils {

    /**
     * 跳转到权限界面
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void openUsageAccessSettings(Context context) {
        // The context is cast to Activity; a non-Activity context throws ClassCastException, which
        // is swallowed, so nothing opens.
        try {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            ((Activity) context).startActivityForResult(intent, 199999);
        } catch (Exception ignored) {
        }
    }

    /**
     * 查询指定app使用记录[是否超时了]
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static UsageTimeBean queryAppUsage(Context context, String packageName, Long limitTime) {
        try {
            // Stats are loaded before the list is read, so the list reflects this load.
            UsageStatsHelper.getInstance(context).loadUsageStats(0);
            List<AppUsageRecord> usageList = UsageStatsHelper.getInstance(context).getUsageList();
            if (usageList != null && usageList.size() > 0) {
                for (int i = 0; i < usageList.size(); i++) {
                    if (usageList.get(i).getPackageName().equals(packageName)) {
                        // limitTime is multiplied by 1000 before comparing, e.g. limitTime 60
                        // gives 60000, and a total of 60001 reports true. A null limitTime fails
                        // on unboxing and ends in the catch block.
                        if (usageList.get(i).getTotalTime() > limitTime * 1000) {
                            return new UsageTimeBean(true, String.valueOf(usageList.get(i).getTotalTime()));
                        } else {
                            return new UsageTimeBean(false, String.valueOf(usageList.get(i).getTotalTime()));
                        }
                    }
                }
                // A missing package, an empty list and any exception all give false with "-1", so
                // callers cannot tell them apart.
                return new UsageTimeBean(false, "-1");
            } else {
                return new UsageTimeBean(false, "-1");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new UsageTimeBean(false, "-1");
        }
    }

    /**
     * 用来检测是否获得UsageStats权限
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        boolean granted;

        // MODE_DEFAULT leaves the answer to the PACKAGE_USAGE_STATS permission; any other mode
        // grants only when it is MODE_ALLOWED.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            granted = (context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS)
                    == PackageManager.PERMISSION_GRANTED);
        } else {
            granted = (mode == AppOpsManager.MODE_ALLOWED);
        }
        return granted;
    }
}
