/*
 * Uploads log batches to the server and uses a local database table as a queue whenever a batch
 * cannot go out at once. addLog sends a batch directly when the host is ready and no request is in
 * flight, and otherwise stores it. saveAndSend always stores first. sendFromDb takes the first
 * cached row, deletes invalid rows, and uploads the rest one at a time. UploadCallback clears the
 * in-flight request and then either deletes the row and drains the next one, or stores a directly
 * sent batch and schedules a retry one minute later. Construction prunes old rows and starts a
 * drain, and connectivity broadcasts trigger further drains.
 */
package com.task.money.feature.statistics.inside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.task.money.feature.base.publish.crypto.AesCrypto;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.base.publish.log.ProcessUtils;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.feature.network.publish.JsonResponseCallback;
import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.feature.statistics.db.LocalCache;
import com.task.money.feature.statistics.db.StatisticsDataBase;
import com.task.money.feature.statistics.request.AddLogRequest;
import com.task.money.feature.statistics.utils.StatisticsUtils;
import com.task.money.library.base.utils.UrlUtils;

public class LogUploadPresenter {

    private Context context;
    private Gson gson;
    /**
     * Marks an upload in flight. Both addLog and sendFromDb check it. It is volatile because the
     * HTTP callback clears it while background tasks read it.
     */
    private volatile AddLogRequest currentRequest;

    /**
     * Guards against registering twice, and against unregistering when not registered, which makes
     * unregisterReceiver throw IllegalArgumentException.
     */
    private boolean receiverRegistered;

    private SharedPreferences preferences;

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            preferences = context.getSharedPreferences("statistics_pref", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    /**
     * The batch argument is ignored. The decision depends only on host readiness and whether a
     * request is in flight.
     */
    private boolean shouldSaveLog(LogBuffer log) {
        return !StatisticsManager.getInstance().isHostReady() || currentRequest != null;
    }

    public LogUploadPresenter() {
        context = StatisticsManager.getContext();
        gson = new Gson();
        StatisticsUtils.postBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    // drop cached logs older than three days
                    int count = StatisticsDataBase.getInstance().getLocalCacheDao().deleteBefore(System.currentTimeMillis() -
                            259200000L);
                    StatisticsUtils.logDebug("--LogUploadPresenter-- delete history log count" + count);
                } catch (Exception e) {
                    PLogFacade.errorWithThrowable("LogUploadPresenter", "delete history data error", e);
                }

                // Runs after pruning, so only current rows are sent; it returns early if there is
                // no network or the host is not ready.
                sendFromDb();
            }
        });
        // Registered on the constructing thread, not inside the posted task.
        registerNetworkReceiver();
    }

    private void registerNetworkReceiver() {
        if (receiverRegistered) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // A custom action is accepted alongside the system connectivity broadcast, and both go
        // through the same handling below.
        filter.addAction("action_retravel_net");
        context.registerReceiver(networkReceiver, filter);

        receiverRegistered = true;

        StatisticsUtils.logDebug("--registerReceiver--");
    }

    private void unregisterNetworkReceiver() {
        if (!receiverRegistered) {
            return;
        }
        context.unregisterReceiver(networkReceiver);
        receiverRegistered = false;

        StatisticsUtils.logDebug("--unRegisterReceiver--");
    }

    private Runnable resendRunnable = new Runnable() {
        @Override
        public void run() {
            StatisticsUtils.logDebug("--LogUploadPresenter-- resend log from db");
            sendFromDb();
        }
    };

    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!"action_retravel_net".equals(intent.getAction()) &&
                    !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            // "networkInfo" is the key of ConnectivityManager.EXTRA_NETWORK_INFO, which the system
            // connectivity broadcast carries.
            NetworkInfo info = intent.getParcelableExtra("networkInfo");

            StatisticsUtils.logDebug("设置值--" + ProcessUtils.getProcessName(context) + "," + UrlUtils.getNetworkTypeName(context));
            // The identity is refreshed on every accepted broadcast, even when no NetworkInfo
            // extra is present.
            StatisticsManager.getInstance().setIdentity(UrlUtils.getNetworkTypeName(context));

            if (info != null) {
                boolean active = NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable();
                if (active) {
                    // Only Wi-Fi and mobile connections start a drain; other connected types do
                    // not.
                    if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        StatisticsUtils.logDebug("--networkReceiver-- 连接 ");

                        // Posted because onReceive runs on the main thread, while database access
                        // and uploads run in background tasks.
                        StatisticsUtils.postBackground(new Runnable() {
                            @Override
                            public void run() {
                                sendFromDb();
                            }
                        });
                    }
                } else {
                    StatisticsUtils.logDebug("--networkReceiver-- 断开 ");
                }
            }
        }
    };

    private void scheduleResend() {
        // Removing before posting keeps a single pending retry, so repeated failures push it to 60
        // s after the latest one.
        StatisticsUtils.removeBackgroundCallbacks(resendRunnable);
        StatisticsUtils.postBackgroundDelayed(resendRunnable, 60000L);
    }

    private void saveLog(LogBuffer log) {
        StatisticsUtils.logDebug("--LogUploadPresenter-- save log to db");

        LocalCache cache = new LocalCache();
        // The row is keyed by the batch's log time; sendFromDb later deletes rows whose time index
        // is 0 or below or whose JSON is empty.
        cache.setTimeIndex(log.getLogTime());
        cache.setDataJson(gson.toJson(log));
        try {
            StatisticsDataBase.getInstance().getLocalCacheDao().insert(cache);
        } catch (Exception e) {
            // An insert failure is only logged, so that batch is not queued.
            PLogFacade.errorWithThrowable("LogUploadPresenter", "insert or update error", e);
        }
    }

    private void sendFromDb() {
        if (!UrlUtils.isNetworkConnected(context) || !StatisticsManager.getInstance().isHostReady()) {
            return;
        }
        // One upload at a time; a successful callback drains the next row.
        if (currentRequest != null) {
            return;
        }
        StatisticsUtils.logDebug("--LogUploadPresenter-- sendFromDb");
        LocalCache cache = null;
        try {
            cache = StatisticsDataBase.getInstance().getLocalCacheDao().getFirst();
        } catch (Exception e) {
            PLogFacade.errorWithThrowable("LogUploadPresenter", "sendFromDb query first data error", e);
        }
        if (cache != null) {
            // An unusable row is deleted, and the recursive call moves on to the next one.
            if (TextUtils.isEmpty(cache.getDataJson()) || cache.getTimeIndex() <= 0) {
                try {
                    StatisticsDataBase.getInstance().getLocalCacheDao().delete(cache);
                } catch (Exception e) {
                    PLogFacade.errorWithThrowable("LogUploadPresenter", "delete data error", e);
                }
                sendFromDb();
                return;
            }
            LogBuffer log = null;
            try {
                log = gson.fromJson(cache.getDataJson(), LogBuffer.class);
            } catch (Throwable e) {
                PLogFacade.errorWithThrowable("LogUploadPresenter", "json parse error", e);
            }
            // When parsing fails, nothing is sent and the row stays in the table.
            if (log != null) {
                sendLog(log, cache);
            }
        } else {
            StatisticsUtils.logDebug("--LogUploadPresenter-- sendFromDb empty!");
        }
    }

    private void sendLog(LogBuffer log, @Nullable final LocalCache cache) {
        StatisticsUtils.logDebug("--LogUploadPresenter-- send log to server " + "--isFromDb=" + (cache != null));
        if (log != null) {
            String raw = log.toLogString();
            // An empty serialised batch falls through to the cleanup below instead of being
            // uploaded.
            if (!TextUtils.isEmpty(raw)) {
                String enc = AesCrypto.encrypt(raw);
                // The request is marked in flight before prepare() runs, so drains started in the
                // meantime return early.
                currentRequest = AddLogRequest.create(enc, new UploadCallback(this, cache, log));
                currentRequest.prepare();
                return;
            }
        }
        // With nothing to send, a cached row is dropped; a direct batch, with no row, only
        // triggers the drain.
        if (cache != null) {
            try {
                StatisticsDataBase.getInstance().getLocalCacheDao().delete(cache);
            } catch (Exception e) {
                PLogFacade.errorWithThrowable("LogUploadPresenter", "delete data error", e);
            }
        }
        sendFromDb();
    }

    public void addLog(LogBuffer log) {
        if (log == null) {
            return;
        }
        StatisticsUtils.logDebug("--LogUploadPresenter-- addMultiLog");
        if (shouldSaveLog(log)) {
            saveLog(log);
        } else {
            sendLog(log, null);
        }
    }

    public void saveAndSend(LogBuffer log) {
        if (log == null) {
            return;
        }
        StatisticsUtils.logDebug("--LogUploadPresenter-- saveMultiLogAndSend");

        // Storing first means the batch survives a failed upload. The drain then sends the row
        // that getFirst returns, which need not be this batch.
        saveLog(log);

        sendFromDb();
    }

    /**
     * Carries the source row, which is null for direct sends, and the batch, so that failure and
     * success handling can tell the two apart.
     */
    private static class UploadCallback implements HttpRequest.Callback2<String> {

        final LocalCache cachedEntry;
        final LogBuffer capturedLog;
        final LogUploadPresenter presenter;

        UploadCallback(LogUploadPresenter presenter, LocalCache cachedEntry, LogBuffer capturedLog) {
            this.presenter = presenter;
            this.cachedEntry = cachedEntry;
            this.capturedLog = capturedLog;
        }

        @Override
        public void onError(Exception error, Object hint) {
            StatisticsUtils.logDebug("--LogUploadPresenter-- send log to server 😣fail");

            // Cleared first so that the retry and later drains are not blocked.
            presenter.currentRequest = null;
            // Only direct sends are saved, because a cached batch is still in the table and saving
            // it again would duplicate it.
            if (cachedEntry == null) {
                StatisticsUtils.postBackground(new Runnable() {
                    @Override
                    public void run() {
                        presenter.saveLog(capturedLog);
                    }
                });
            }

            presenter.scheduleResend();
        }

        @Override
        public void onSuccess(String body, Object hint, boolean isCache) {
            presenter.currentRequest = null;
            // A response whose status is not OK is handled like a network error below.
            if (JsonResponseCallback.isStatusOk(body)) {
                StatisticsUtils.logDebug("--LogUploadPresenter-- send log to server 😊success");

                if (cachedEntry != null) {
                    StatisticsUtils.postBackground(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The row is removed only after the server confirms the upload.
                                StatisticsDataBase.getInstance().getLocalCacheDao().delete(cachedEntry);
                            } catch (Exception e) {
                                PLogFacade.errorWithThrowable("LogUploadPresenter", "delete data error", e);
                            }
                        }
                    });
                }

                // Chains to the next row, so the queue drains until it is empty or an upload
                // fails.
                StatisticsUtils.postBackground(new Runnable() {
                    @Override
                    public void run() {
                        presenter.sendFromDb();
                    }
                });
            } else {
                StatisticsUtils.logDebug("--LogUploadPresenter-- send log to server \uD83D\uDE41fail =" + body);

                if (cachedEntry == null) {
                    StatisticsUtils.postBackground(new Runnable() {
                        @Override
                        public void run() {
                            presenter.saveLog(capturedLog);
                        }
                    });
                }

                presenter.scheduleResend();
            }
        }
    }

}
