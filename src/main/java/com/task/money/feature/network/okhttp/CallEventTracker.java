/*
 * Records timing and outcome for every OkHttp call and reports each call once to NetLogHelper. A
 * single shared instance is handed to OkHttp through getFactory. callStart opens a metrics entry
 * keyed by the Call. markSuccess can set its success flag. callEnd or callFailed stamps the end
 * time and schedules a delayed report that removes the entry. Debug logging appears only while the
 * network config's isEnableCache() returns true.
 */
package com.task.money.feature.network.okhttp;

import android.util.Log;

import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.publish.config.NetLogHelper;
import com.task.money.library.base.utils.concurrent.BackgroundExecutor;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;

public class CallEventTracker extends EventListener {
    private static volatile CallEventTracker instance;

    /**
     * Returns this same tracker for every call, so one object's map holds the state of all calls
     * at once.
     */
    private EventListener.Factory factory = new EventListener.Factory() {
        @Override
        public EventListener create(Call call) {
            return CallEventTracker.this;
        }
    };

    /**
     * Concurrent map because OkHttp fires events for different calls on different threads.
     */
    private ConcurrentHashMap<Call, CallMetrics> callMetrics = new ConcurrentHashMap<>();

    private CallEventTracker() {
    }

    public static CallEventTracker getInstance() {
        if (instance == null) {
            synchronized (CallEventTracker.class) {
                if (instance == null) {
                    instance = new CallEventTracker();
                }
            }
        }
        return instance;
    }

    private String extractPath(Call call) {
        if (call != null && call.request() != null && call.request().url() != null) {
            return call.request().url().encodedPath();
        }
        return "";
    }

    /**
     * Runs 100 ms later on the background executor. Reading success at that point means a
     * markSuccess arriving shortly after callEnd is still reported. Removing the entry first
     * ensures a call is reported at most once, even if both end events schedule a report.
     */
    private void scheduleReport(final Call call) {
        BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                CallMetrics callMetric = callMetrics.remove(call);
                if (callMetric == null) return;
                NetLogHelper.getInstance().recordCall(extractPath(call), callMetric.success, callMetric.failed, callMetric.getDuration());
                if (NetworkManager.requireConfig().isEnableCache()) {
                    Log.e("OkHttpEventManager", "report: " + extractPath(call));
                }
            }
        }, 100L);
    }

    /**
     * Only calls seen by callStart have an entry; others are logged but not reported.
     */
    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        CallMetrics callMetric = callMetrics.get(call);
        if (callMetric != null) {
            callMetric.endTime = System.currentTimeMillis();
            scheduleReport(call);
        }
        if (NetworkManager.requireConfig().isEnableCache()) {
            Log.e("OkHttpEventManager", "callEnd: " + extractPath(call));
        }
    }

    /**
     * Marks the entry as failed before scheduling, so the report carries failed=true.
     */
    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        CallMetrics callMetric = callMetrics.get(call);
        if (callMetric != null) {
            callMetric.endTime = System.currentTimeMillis();
            callMetric.failed = true;
            scheduleReport(call);
        }
        if (NetworkManager.requireConfig().isEnableCache()) {
            Log.e("OkHttpEventManager", "callFailed: " + extractPath(call));
        }
    }

    /**
     * Starts the clock here, when the CallMetrics is constructed.
     */
    @Override
    public void callStart(Call call) {
        super.callStart(call);
        CallMetrics callMetric = new CallMetrics();
        callMetrics.put(call, callMetric);
        if (NetworkManager.requireConfig().isEnableCache()) {
            Log.e("OkHttpEventManager", "callStart: " + extractPath(call));
        }
    }

    public EventListener.Factory getFactory() {
        return factory;
    }

    /**
     * Has no effect once the delayed report has removed the entry.
     */
    public void markSuccess(Call call, boolean isSuccess) {
        CallMetrics callMetric = callMetrics.get(call);
        if (callMetric != null) {
            callMetric.success = isSuccess;
        }
        if (NetworkManager.requireConfig().isEnableCache()) {
            Log.e("OkHttpEventManager", "onSuccessCall: " + extractPath(call));
        }
    }

    public static class CallMetrics {
        private long startTime;
        private long endTime;
        private boolean success;
        private boolean failed;

        private CallMetrics() {
            startTime = System.currentTimeMillis();
            success = false;
            failed = false;
        }

        /**
         * Guards against an unset or earlier end time. Example: start 1000, end 1250 gives 250;
         * end still 0 gives 0.
         */
        public long getDuration() {
            return endTime > startTime ? endTime - startTime : 0;
        }
    }
}
