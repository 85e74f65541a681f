/*
 * Sends statistics events and flush requests from any process of the app to the app's own
 * StatisticsProvider through ContentResolver inserts, and tells whether the current process is the
 * main one. Each insert calls initUris first, which takes the context from StatisticsManager once
 * and builds the two provider URIs from the package name. putLog packs the event map into
 * ContentValues, with its priority stored under KEY_LOG_PRIORITY. flush sends empty values to the
 * flush path. Insert failures are swallowed, so callers get no signal.
 */
package com.task.money.feature.statistics.inside;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.utils.StatisticsUtils;
import com.task.money.library.base.utils.TextFormatUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class IpcClient
{
    /**
     * Set together with flushUri by initUris; both stay null until a context is available.
     */
    private static Uri addLogUri;
    private static boolean checked;
    private static Context context;
    private static Uri flushUri;
    private static boolean isMain;

    public static void flush() {
        initUris();
        StatisticsUtils.logDebug("--IPC--flush--log");
        try
        {
            // If initUris found no context yet, context is still null here, so the call throws
            // inside the try and the flush request is dropped.
            context.getContentResolver().insert(flushUri, new ContentValues());
            return;
        }
        catch (Exception exception) { }
    }

    /**
     * Does its work only until a context is obtained; while StatisticsManager has none, each call
     * returns without setting anything and the next call tries again.
     */
    private static synchronized void initUris() {
        if (context != null) {
            return;
        }
        Context context0 = StatisticsManager.getContext();
        if (context0 == null) {
            return;
        }
        context = context0;
        addLogUri = buildUri(context0, "addlog");
        flushUri = buildUri(context, "flush");
    }

    public static void putLog(HashMap<String, String> map, int n)
    {
        initUris();
        StatisticsUtils.logDebug("--IPC--put--log");
        // The priority travels as a string entry that StatisticsProvider strips before recording;
        // the entry is written into the caller's own map.
        map.put("KEY_LOG_PRIORITY", String.valueOf(n));
        try
        {
            context.getContentResolver().insert(addLogUri, toContentValues(map));
            return;
        }
        catch (Exception exception) { }
    }

    private static Uri buildUri(Context context, String string){
        StringBuilder sb = new StringBuilder();
        sb.append("content://");
        sb.append(context.getPackageName());
        sb.append(".StatisticsProvider/");
        sb.append(string);
        return Uri.parse(sb.toString());
    }

    private static ContentValues toContentValues(HashMap<String, String> map){
        ContentValues cvs = new ContentValues();
        // use java reflect to set the hidden field mValues of ContentValues
        if (android.os.Build.VERSION.SDK_INT <= 28) {
            try {
                Field valueField = ContentValues.class.getDeclaredField("mValues");
                valueField.setAccessible(true);
                valueField.set(cvs, map);
            } catch (Exception ignore) {
                PLogFacade.errorWithThrowable("IPCHelper", "getContentValueFromMap error", ignore);
            }
        }
        // Copies entry by entry on newer APIs, or when the reflective set failed or left the
        // values empty.
        if (cvs.size() ==0 && map != null && !map.isEmpty()) {
            for(Map.Entry<String,String> entry : map.entrySet()) {
                cvs.put(entry.getKey(), entry.getValue());
            }
        }
        return cvs;
    }

    public static boolean isMainProcess(Context context)
    {

        // The answer is cached for the process; checked is set before the lookup, so if the lookup
        // throws, false is returned from then on.
        if (checked) {
            return isMain;
        }
        checked = true;
        try
        {
            isMain = false;
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            int pid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses().iterator();
            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == pid){
                    // The main process is the one whose name equals the package name; any other
                    // name, or no entry for this pid, leaves false.
                    isMain = TextFormatUtils.isEqual(context.getPackageName(), info.processName);
                    break;
                }
            }
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
        return isMain;
    }
}
