package com.task.money.feature.base.publish.log;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * Name of the process this code runs in.
 */
public final class ProcessUtils {

    private static String currentProcessName;

    private ProcessUtils() {
    }

    public static String getCurrentProcessName(Context context) {
        if (currentProcessName == null) {
            currentProcessName = getProcessName(context);
        }
        return currentProcessName;
    }

    public static String getProcessName(Context context) {
        String name = Application.getProcessName();
        if (name != null) {
            return name;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
