/*
 * A background thread that tries the AdvertisingIdUtil lookups in turn: the Google client first,
 * then the binder fetch, then Huawei. Each fallback runs only while the ID is still empty.
 * Listener callbacks are posted through TaskExecutor.post(2, ...): onStart at the beginning of run
 * and onResult with the final value, which may be null. A fallback that succeeds reports a
 * gd_fetcher event carrying the ID's hashCode instead of the ID itself.
 */
package com.task.money.feature.channel.utils;

import android.content.Context;
import android.text.TextUtils;

import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.library.base.utils.concurrent.TaskExecutor;

public class GaidFetchThread extends Thread {

    private GaidListener listener;
    /**
     * Written on this worker thread and read by dispatchResult once the posted task runs, after
     * all assignments are done.
     */
    private String gaid;

    private static Context getContext() {
        ISPInstallConfig config = ImplFinder.getImpl(ISPInstallConfig.class);
        return config.getContext();
    }

    /**
     * A null listener means the callbacks are skipped silently.
     */
    private void dispatchStart() {
        if (listener != null) listener.onStart();
    }

    private void dispatchResult() {
        if (listener != null) listener.onResult(gaid);
    }


    @Override
    public void run() {
        super.run();

        TaskExecutor.post(2, () -> {
            dispatchStart();
        });

        // Runs on this worker thread, so the main-thread guards in AdvertisingIdUtil do not trip.
        gaid = AdvertisingIdUtil.getGaidFromClient(getContext());

        if (TextUtils.isEmpty(gaid)) {
            gaid = AdvertisingIdUtil.getGaidFromBinder(getContext());
            if (!TextUtils.isEmpty(gaid)) {
                // The binder fallback reports the string form of gaid.hashCode(), so the event
                // carries no raw ID.
                ReportHelper.reportEvent("gd_fetcher", "from", "binder", "val", "" + gaid.hashCode());
            }
        }

        if (TextUtils.isEmpty(gaid)) {
            gaid = AdvertisingIdUtil.getGaidFromHuawei(getContext());
            if (!TextUtils.isEmpty(gaid)) {
                ReportHelper.reportEvent("gd_fetcher", "from", "huawei_client", "val", "" + gaid.hashCode());
            }
        }

        // Posted after all three attempts, so onResult receives the final value, whether empty or
        // null.
        TaskExecutor.post(2, () -> {
            dispatchResult();
        });
    }

    public void setListener(GaidListener listener) {
        this.listener = listener;
    }

    public interface GaidListener {
        void onStart();

        void onResult(String gaid);
    }
}
