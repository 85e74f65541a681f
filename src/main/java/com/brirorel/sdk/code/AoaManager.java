/*
 * Measures how long each placement id stays in the foreground and reports the total to an
 * analytics library. onResume opens a record keyed by pid, onPause stamps its end and files it
 * under that pid, and onActivityClose closes the open record, clears both maps' entries for the
 * pid and sends the summed time as one event. A pause with no earlier resume records nothing. Both
 * maps are static, so every caller in the process shares this state.
 */
package com.brirorel.sdk.code;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.brirorel.sdk.BriroRel;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class AoaManager {

    public static final int DEFAULT_STATE = 0;

    /**
     * Latest open record per pid, put by onResume; the map is raw typed, so reads cast to
     * ActivityTimeRecord.
     */
    private static final ConcurrentHashMap resumeTimes = new ConcurrentHashMap();
    /**
     * Finished intervals per pid, collected until onActivityClose removes and sums them.
     */
    private static final ConcurrentHashMap<String, CopyOnWriteArrayList<ActivityTimeRecord>> pausedRecords = new ConcurrentHashMap();

    /**
     * Any Throwable is caught, including a missing class when the library is not bundled, so this
     * never throws; the parameter only goes to setHost, while init reads the id held by
     * AppContextHolder.
     */
    public static void initAoa(String appId) {
        try {
            com.obvonia.sdk.AoaManager.setHost(appId);
            HashMap<String, Object> extInfoMap = new HashMap<>();
            extInfoMap.put("sdkv", BriroRel.getVersion());
            com.obvonia.sdk.AoaManager.init(AppContextHolder.Singleton.appId, "oks", extInfoMap);
        } catch (Throwable e) {
            SdkLog.error("AOA SDK is not integration!");
            if (AppContextHolder.Singleton.isDebug())  {
                Log.e("BriroRel", Log.getStackTraceString(e));
            }
        }
    }

    public static void onActivityClose(String pid) {
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        try {
            SdkLog.log("AOAManager onActivityClose: " + pid + ", " + System.currentTimeMillis());
            // Closing the open interval first means time since the last resume counts even when no
            // pause came before the close.
            onPause(pid);
            // Removing both entries resets the pid, so a later session starts again from zero.
            resumeTimes.remove(pid);
            CopyOnWriteArrayList<ActivityTimeRecord> records = pausedRecords.remove(pid);
            if (records == null || records.isEmpty()) {
                return;
            }
            long totalTime = 0l;
            Iterator<ActivityTimeRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                ActivityTimeRecord record = iterator.next();
                if (record == null) {
                    continue;
                }
                // Example: resume at 1000 and pause at 4000 gives 3000, then resume at 6000 and
                // close at 7000 adds 1000, so dur is 4000 ms of elapsedRealtime. A record closed
                // at the same tick it opened gives 0 and is skipped.
                long dur = record.getEnd() - record.getStart();
                if (dur > 0) {
                    totalTime += dur;
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("dur", totalTime);
            params.put("pid", pid);
            com.obvonia.sdk.AoaManager.trackEvent("oks", "GSpace", "gstime", params);
            SdkLog.log("AOAManager onActivityClose: " + pid + ", dur " + totalTime);
        } catch (Throwable e) {
            if (AppContextHolder.Singleton.isDebug()) {
                Log.e("BriroRel", Log.getStackTraceString(e));
            }
        }
    }

    public static void onPause(String pid) {
        SdkLog.log("AOAManager onPause pid: " + pid);
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        // Without an earlier onResume there is no record and the pause is ignored.
        ActivityTimeRecord record = (ActivityTimeRecord) resumeTimes.get(pid);
        if (record != null) {
            // elapsedRealtime is monotonic, so changes to the wall clock do not skew durations.
            record.setEnd(SystemClock.elapsedRealtime());
            CopyOnWriteArrayList<ActivityTimeRecord> records = AoaManager.pausedRecords.get(pid);
            if (records == null) {
                records = new CopyOnWriteArrayList<ActivityTimeRecord>();
                AoaManager.pausedRecords.put(pid, records);
            }
            // A second pause without a new resume finds the same record again; this check keeps it
            // from being listed twice.
            if (!records.contains(record)) {
                records.add(record);
            }
        }
    }

    public static void onResume(String pid) {
        SdkLog.log("AOAManager onResume pid: " + pid);
        if (TextUtils.isEmpty(pid)) {
            return;
        }
        long start = SystemClock.elapsedRealtime();
        // Start and end begin equal, so the record measures zero until onPause stamps an end.
        ActivityTimeRecord record = new ActivityTimeRecord(pid, start, start);
        // Replaces any earlier open record for the pid; if that one was never paused, its time is
        // not counted.
        resumeTimes.put(pid, record);
    }

}
