/*
 * Builds one statistics event as a string map, prefilled with action, timestamp, identity, a
 * random log id and app version, and hands it to the log pipeline on apply. When logging is
 * enabled in the config the event goes through IpcClient to the provider. Otherwise it goes
 * straight to LogBatcher, but only from the main process.
 */
package com.task.money.feature.statistics.inside;

import android.text.TextUtils;

import com.task.money.feature.base.host.PrefsEditor;
import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.utils.StatisticsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LogEvent
        implements PrefsEditor
{

    private int priority;
    private HashMap<String, String> map;

    public LogEvent(String action) {
        if (map == null) {
            map = new HashMap();
        }
        map.put("action", action);
        map.put("logtime", String.valueOf(System.currentTimeMillis()));
        map.put("net", StatisticsManager.getInstance().getIdentity());
        map.put("log_id", UUID.randomUUID().toString());
        map.put("ver", StatisticsUtils.getVersionName(StatisticsManager.getContext()));
        map.put("verc", StatisticsUtils.getVersionCode(StatisticsManager.getContext()));
    }

    @Override
    public LogEvent putAll(Map<String, String> map) {
        if (map == null) {
            return this;
        }
        this.map.putAll(map);
        return this;
    }

    @Override
    public LogEvent putString(String k, String v) {
        if (!TextUtils.isEmpty(v)) {
            // Removes each slash-newline pair; a lone newline stays.
            v = v.replace("/\n", "");
        }
        map.put(k, v);
        return this;
    }

    @Override
    public void apply() {
        if (StatisticsManager.getConfig().isLogEnabled()) {
            // priority is 0 unless putInt was called.
            IpcClient.putLog(this.map, this.priority);
            return;
        }
        // Outside the main process, with logging disabled, the event is dropped.
        if (IpcClient.isMainProcess(StatisticsManager.getContext())) {
            LogBatcher.getInstance().recordEvent(this.map, this.priority);
        }
    }

    @Override
    public LogEvent putInt(int n) {
        priority = n;
        return this;
    }

    @Override
    public void applyPercent(int percent) {
        // percent_report is read by LogBuffer to sample the event against the device bucket.
        map.put("percent_report", String.valueOf(percent));
        apply();
    }
}
