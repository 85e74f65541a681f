/*
 * Collects event maps into one batch with its start time, samples events by a per-device
 * percentage, and renders the batch as one delimited string for upload. addLog appends maps and
 * starts the clock on the first one, shouldFlush decides when the batch is due, and toLogString
 * formats each stored map. Sampling is checked twice: at add time with the percent_report key left
 * in place, and at format time with the key removed so it never reaches the output. The fields
 * carry Gson names, so a batch can be serialized and restored through the setters.
 */
package com.task.money.feature.statistics.inside;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.utils.StatisticsUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LogBuffer
{

    @SerializedName("log_maps")
    private List<Map<String, String>> logMaps;
    @SerializedName("log_time")
    private long logTime;
    @SerializedName("lost_param")
    private boolean lostParam;
    /**
     * Device sampling bucket in 1..100, shared by all buffers in the process; -1 means not yet
     * computed.
     */
    private static int randomCount = -1;

    public void addLog(Map<String, String> map) {
        if (map == null) {
            return;
        }
        if (logMaps == null) {
            logMaps = new ArrayList();
            // logTime marks the first add of the batch, which shouldFlush uses to measure the
            // batch's age.
            logTime = System.currentTimeMillis();
        }
        // When uploads are enabled, each added event is echoed to the debug log, skipping the
        // action key and any key listed in the config tags.
        if (StatisticsManager.getConfig().isUploadEnabled()) {
            StatisticsUtils.logAdd("---action[" + map.get("action") + "]");
            for (Map.Entry<String,String> entry : map.entrySet()) {
                if ("action".equals(entry.getKey())) {
                    continue;
                }
                if (StatisticsManager.getConfig().getTags() != null &&
                        StatisticsManager.getConfig().getTags().contains(entry.getKey())) {
                    continue;
                }
                StatisticsUtils.logAdd("---add:" + entry.getKey() + "=" + entry.getValue());
            }
            StatisticsUtils.logAdd("------------------------");
        }
        // Events sampled out here are never stored; events kept because the host was not ready are
        // checked again in formatLog.
        if (shouldDiscard(map, false)) {
            return;
        }
        logMaps.add(map);
    }

    private boolean shouldDiscard(Map<String, String> map, boolean removeKey) {
        if (map.containsKey("percent_report")) {
            // Until the host is ready no device bucket is computed from its info, so the event is
            // kept and the decision is left to a later call.
            if (!StatisticsManager.getInstance().isHostReady()) {
                return false;
            }
            String percentReport;
            if (removeKey) {
                percentReport = map.remove("percent_report");
            } else {
                percentReport = map.get("percent_report");
            }
            if (percentReport != null) {
                try {
                    int percent = Integer.parseInt(percentReport);
                    // An event is kept when the bucket is at most the percent: with percent 30,
                    // buckets 1 to 30 keep it and 31 to 100 drop it, so 100 keeps every event and
                    // 0 drops every event. A non-numeric value is logged and the event kept.
                    if (getRandomCount() > percent) {
                        if (StatisticsManager.getConfig().isUploadEnabled()) {
                            StatisticsUtils.logAdd(new StringBuilder()
                                    .append("⚠️ discard action[")
                                    .append(map.get("action"))
                                    .append("]")
                                    .toString());
                            StatisticsUtils.logAdd(String.format(Locale.ENGLISH,
                                    "[ report percent %d, randomCount %d]",
                                    percent, getRandomCount()));
                            StatisticsUtils.logAdd("------------------------");
                        }
                        return true;
                    }
                } catch (NumberFormatException e) {
                    PLogFacade.errorWithThrowable("LogBuffer", "parse percent int error ", e);
                }
            }
        }
        return false;
    }

    /**
     * Computes the same polynomial hash as String.hashCode, with int overflow; "ab" gives 97*31+98
     * = 3105, while null or empty gives 0.
     */
    private int hashString(String paramString) {
        int i = 0;
        if (paramString == null) {
            return 0;
        }
        int j = paramString.length();
        int k = 0;
        if (j > 0) {
            i = 0;
            while (i < j)
            {
                k = paramString.charAt(i) + k * 31;
                i += 1;
            }
            i = k;
        }
        return i;
    }

    private int getRandomCount() {
        if (randomCount == -1) {
            String str = StatisticsManager.getInstance().getHostInfo().getModel();
            if (str != null) {
                // hash % 100 lies in -99..99, so the bucket lies in 1..100; "ab" gives 3105 % 100
                // = 5, bucket 6. The model is used when present, else the device id.
                randomCount = 1 + Math.abs(hashString(str) % 100);
            } else {
                randomCount = 1 + Math.abs(hashString(StatisticsManager.getInstance().getHostInfo().getDeviceId()) % 100);
            }
        }
        return randomCount;
    }

    private String formatLog(Map<String, String> map) {
        // removeKey true drops percent_report from the stored map so it is not written into the
        // record.
        if (shouldDiscard(map,true)) {
            return null;
        }
        // Each record becomes key=value pairs joined by backticks, the trailing backtick is
        // removed and "|#|" closes it, so {action=a, net=w} gives "action=a`net=w|#|" with pair
        // order following the map.
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String,String> entry : map.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            // Pairs with an empty key or value are left out of the record.
            if (TextUtils.isEmpty(k) || TextUtils.isEmpty(v)) {
                continue;
            }
            sb.append(k).append("=").append(v).append("`");
        }
        sb.deleteCharAt(sb.length() - 1);
        sb.append("|#|");
        return sb.toString();
    }

    public String toLogString() {
        // Returns an empty string when no map has been added.
        if (logMaps == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Map<String,String>> iterator = logMaps.iterator();
        while (iterator.hasNext()) {
            String s = formatLog(iterator.next());
            // Records dropped by sampling come back null and are skipped.
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            sb.append(s);
        }
        return sb.toString();
    }

    /**
     * Due when the batch reaches getRetryCount, or when it is non-empty and older than
     * getTimeout.
     */
    public boolean shouldFlush() {
        if (logMaps == null) {
            return false;
        }
        if (logMaps.size() >= StatisticsManager.getConfig().getRetryCount()) {
            return true;
        }
        // Age counts in milliseconds from the first addLog of the batch and is compared with the
        // config timeout.
        if (logMaps.size() > 0 &&
                System.currentTimeMillis() - logTime > StatisticsManager.getConfig().getTimeout()) {
            return true;
        }
        return false;
    }

    public List<Map<String, String>> getLogMaps() {
        return logMaps;
    }

    public long getLogTime() {
        return logTime;
    }

    public boolean isLostParam() {
        return lostParam;
    }

    public void setLogMaps(List<Map<String, String>> list) {
        logMaps = list;
    }

    public void setLogTime(long paramLong) {
        logTime = paramLong;
    }

    public void setLostParam(boolean paramBoolean) {
        lostParam = paramBoolean;
    }
}
