/*
 * Counts per-API call outcomes and response-time buckets and uploads the totals in batches.
 * recordCall reads an API's counters from SharedPreferences as a ten-field CSV string, updates
 * them in a NetStats, writes them back, then calls checkUpload. checkUpload starts a time window
 * on its first call and later runs uploadLog once the configured number of seconds has passed.
 * uploadLog turns every stored entry into an ApiLogEntry, serialises the list with Gson, uploads
 * it when sampling keeps it, and then clears the preferences, which also restarts the window. A
 * single shared instance owns the preferences file.
 */
package com.task.money.feature.network.publish.config;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.HttpDefaults;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.feature.network.okhttp.RequestHelper;
import com.task.money.library.base.AppGlobals;
import com.task.money.library.base.sp.SharedPrefsProvider;
import com.task.money.library.base.utils.concurrent.BackgroundExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public class NetLogHelper {

    /**
     * Boxed zero that NullToZeroIntAdapter compares against when deciding whether to write a
     * counter as null.
     */
    private static Integer zero = 0;
    public static Integer getZero() { return zero; }

    /**
     * Maps zero to JSON null on write and null back to zero on read, so counters always read back
     * as ints.
     */
    public static class NullToZeroIntAdapter extends TypeAdapter<Integer> {
        @Override public void write(JsonWriter out, Integer value) throws IOException {
            // Default Gson drops null members, so a counter of 0 leaves its key out of the
            // uploaded JSON entirely.
            if (value == null || value.equals(getZero())) {
                out.nullValue();
            } else {
                out.value(value.intValue());
            }
        }
        @Override public Integer read(JsonReader in) throws IOException {
            // A null token must be consumed with nextNull before returning, or the reader stays
            // positioned on it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return 0;
            }
            return in.nextInt();
        }
    }

    /**
     * One element of the upload array: the API's counters plus "apikey" and "ver" members.
     */
    public static class ApiLogEntry extends NetStats {
        @SerializedName("apikey")
        public String apiKey;
        @SerializedName("ver")
        public String version;
        public ApiLogEntry(String apiKey, String version, String data) {
            super(data);
            this.apiKey = apiKey;
            this.version = version;
        }
    }

    public static class NetStats {

        /**
         * Sole NetLogHelper instance, created when NetStats is first loaded; getInstance returns
         * it.
         */
        private static NetLogHelper helper = new NetLogHelper();
        public static NetLogHelper getHelper() { return helper; }

        @SerializedName("sum_fail")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumFail;

        @SerializedName("sum_succ")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumSucc;

        @SerializedName("sum_error")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumError;

        @SerializedName("sum_rt200")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRt200;

        @SerializedName("sum_rt500")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRt500;

        @SerializedName("sum_rt1000")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRt1000;

        @SerializedName("sum_rt2000")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRt2000;

        @SerializedName("sum_rt5000")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRt5000;

        @SerializedName("sum_rtmore")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int sumRtMore;

        @SerializedName("pv")
        @JsonAdapter(NullToZeroIntAdapter.class)
        public int pv;

        /**
         * Parses the ten counters in toCsv order; a null or empty string leaves all ten at zero.
         */
        public NetStats(String csv) {
            if (!TextUtils.isEmpty(csv)) {
                String[] str = csv.split(",");
                // Fields are assigned in order, so a short or bad string keeps what parsed before
                // it. For example, "1,2" sets sumFail=1 and sumSucc=2, then the out-of-range index
                // is swallowed and the rest stay 0.
                try {
                    sumFail = Integer.valueOf(str[0]);
                    sumSucc = Integer.valueOf(str[1]);
                    sumError = Integer.valueOf(str[2]);
                    sumRt200 = Integer.valueOf(str[3]);
                    sumRt500 = Integer.valueOf(str[4]);
                    sumRt1000 = Integer.valueOf(str[5]);
                    sumRt2000 = Integer.valueOf(str[6]);
                    sumRt5000 = Integer.valueOf(str[7]);
                    sumRtMore = Integer.valueOf(str[8]);
                    pv = Integer.valueOf(str[9]);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        @Override
        public String toString() {
            return "NetLog{" +
                    "sum_fail=" + sumFail +
                    ", sum_succ=" + sumSucc +
                    ", sum_error=" + sumError +
                    ", sum_rt200=" + sumRt200 +
                    ", sum_rt500=" + sumRt500 +
                    ", sum_rt1000=" + sumRt1000 +
                    ", sum_rt2000=" + sumRt2000 +
                    ", sum_rt5000=" + sumRt5000 +
                    ", sum_rtmore=" + sumRtMore +
                    ", pv=" + pv +
                    '}';
        }

        /**
         * An error call raises pv and sumError only; it adds to neither success/fail nor any time
         * bucket.
         */
        public void recordError() {
            pv++;
            sumError++;
        }

        /**
         * Each call raises pv, one of success/fail, and exactly one time bucket.
         */
        public void recordResult(boolean success, long timeConsumed) {
            pv++;
            if (success) {
                sumSucc++;
            } else {
                sumFail++;
            }
            // Each bucket takes times above the next lower bound, up to and including its own
            // bound. For example, 750 ms lands in sumRt1000, exactly 5000 ms in sumRt5000, and 0
            // or negative times in sumRt200.
            if (timeConsumed > 5000) {
                sumRtMore++;
            } else if (timeConsumed > 2000) {
                sumRt5000++;
            } else if (timeConsumed > 1000) {
                sumRt2000++;
            } else if (timeConsumed > 500) {
                sumRt1000++;
            } else if (timeConsumed > 200) {
                sumRt500++;
            } else {
                sumRt200++;
            }
        }

        /**
         * Field order here must match the indices that the CSV constructor reads.
         */
        public String toCsv() {
            return String.format("%d,%d,%d,%d,%d,%d,%d,%d,%d,%d",
                    sumFail, sumSucc, sumError, sumRt200, sumRt500, sumRt1000, sumRt2000, sumRt5000, sumRtMore, pv);
        }
    }

    /**
     * Holds one CSV string per API key, plus the long under KEY_FIRST_LOG_TIME.
     */
    private SharedPreferences prefs;
    /**
     * Start of the current collection window in epoch milliseconds; 0 means no window has started.
     */
    private long firstLogTime;

    private static String logTag;

    /**
     * Runs after each recorded call on the background executor.
     */
    private void checkUpload() {

        // The first call only stamps the window start and persists it, so it never uploads.
        if (firstLogTime == 0) {
            firstLogTime = System.currentTimeMillis();
            prefs.edit().putLong("KEY_FIRST_LOG_TIME", firstLogTime).commit();
            return;
        }

        long elapsed = System.currentTimeMillis() - firstLogTime;
        // The config value is used as seconds. For example, 60 gives an upload on the first call
        // more than 60000 ms after the window began.
        int seconds = NetworkManager.requireConfig().getLogReportLevel();

        if (elapsed > (seconds * 1000)) {
            uploadLog();
        }
    }

    /**
     * Clearing the editor removes every counter and the stored start time, and zeroing the field
     * starts the next window on the next call.
     */
    private void resetLogs() {
        firstLogTime = 0;
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    // Sampling: the upload is kept only when a random value in 1..100 does not exceed the configured rate.
    private boolean shouldDiscard() {

        boolean discard = true;
        int ram = NetworkManager.requireConfig().getLogReportMode();
        // The value falls in 1..100. A rate of 0 therefore always discards, 100 or more never
        // discards, and 30 keeps about 30% of uploads.
        int val = (int)(Math.random() * 100D) + 1;

        boolean enableCache = NetworkManager.requireConfig().isEnableCache();
        if (enableCache) {
            Log.e("NetLogHelper1", "discard:" + (val > ram) + " ram = " + ram + " val = " + val);
        }

        if (val <= ram) {
            discard = false;
        }

        return discard;
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static NetLogHelper getInstance() {
        return NetStats.getHelper();
    }

    /**
     * Reloads the window start so the upload interval carries across process restarts.
     */
    private NetLogHelper() {
        prefs = SharedPrefsProvider.getSharedPreferences(AppGlobals.getContext(), "NET_LOG_PREF_NAME");
        firstLogTime = prefs.getLong("KEY_FIRST_LOG_TIME", 0);
    }

    /**
     * Sends the JSON in the "tickdata" request header rather than a body; empty input sends
     * nothing.
     */
    private void uploadPayload(String json) {

        if (TextUtils.isEmpty(json)) {
            return;
        }

        ApiRequest.Builder<Void> requestBuilder = new ApiRequest.Builder<>();
        requestBuilder.setMethod(2);
        RequestConfig config = NetworkManager.requireConfig();

        // The target URL comes from the configured report tag and host.
        String baseUrl = RequestHelper.buildUrl(config.getLogReportTag(), config.getLogReportHost());
        requestBuilder.setBaseUrl(baseUrl);

        // Both outcomes are only logged, so a failed upload is not retried and its counters are
        // already cleared.
        HttpRequest.Callback2<Void> callback = new HttpRequest.Callback2<Void>() {
            @Override
            public void onSuccess(Void data, Object cookie, boolean cancelled) {

                boolean enableCache = NetworkManager.requireConfig().isEnableCache();
                if (enableCache) {
                    Log.e("NetLogHelper1", "onResponseSuccess: upload success");
                }
            }

            @Override
            public void onError(Exception e, Object cookie) {

                boolean enableCache = NetworkManager.requireConfig().isEnableCache();
                if (enableCache) {
                    Log.e("NetLogHelper1", "onResponseFailure: upload fail");
                }
            }
        };
        requestBuilder.setCallback(callback);
        requestBuilder.setWrapData(false);

        HashMap<String, String> headers = new HashMap<>();
        headers.put("tickbat", "1");
        headers.put("tickdata", json);
        requestBuilder.setHeaders(headers);

        HttpDefaults.CacheConfig defaults = HttpDefaults.getDefaults();
        requestBuilder.setDefaults(defaults);

        // The response body is ignored; parseResponse returns null for the Void result.
        ApiRequest<Void> request = new ApiRequest<Void>(requestBuilder) {
            @Override
            public Void parseResponse(Response response, @NonNull String data) throws Exception {
                return null;
            }
        };

        // Starting the request happens through prepare; this method does not wait for the result.
        request.prepare();
    }

    private String getAppVersion() {
        return "";
    }

    private void uploadLog() {

        // Empty preferences mean nothing to upload and also no reset.
        Map<String, ?> map = prefs.getAll();
        if (map == null || map.isEmpty()) {
            return;
        }

        List<ApiLogEntry> list = new ArrayList<>();
        String version = getAppVersion();


        Iterator<String> apiNameSet = map.keySet().iterator();
        while (apiNameSet.hasNext()) {
            String apiKey = apiNameSet.next();
            // The start time is stored as a long, so it must be skipped before getString, which
            // would fail on it.
            if ("KEY_FIRST_LOG_TIME".equals(apiKey)) {
                continue;
            }
            String data = prefs.getString(apiKey, null);
            ApiLogEntry apiLogEntry = new ApiLogEntry(apiKey, version, data);
            list.add(apiLogEntry);
        }

        String json = null;

        try {
            Gson gson = new Gson();
            // Serialising to a JSON array of ApiLogEntry objects; zero counters are omitted
            // through the adapter.
            json = gson.toJson(list);

            boolean enableCache = NetworkManager.requireConfig().isEnableCache();
            if (enableCache) {
                Log.e("NetLogHelper1", "uploadLog: " + json);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sampling is applied once per batch, so a discarded batch drops every API's counters
        // together.
        if (json != null && !shouldDiscard()) {
            uploadPayload(json);
        }
        // Runs whether or not the batch was uploaded or serialisation failed, so each batch is
        // read at most once.
        resetLogs();
    }

    /**
     * Returns the config's compression flag; recordCall does not consult it.
     */
    public boolean isEnabled() {
        boolean enableCompression = NetworkManager.requireConfig().isEnableCompression();
        return enableCompression;
    }

    /**
     * Empty keys are ignored. isError takes precedence, so isSuccess and timeConsumed are unused
     * when it is true.
     */
    public void recordCall(final String apiKey, final boolean isSuccess,final boolean isError,  final long timeConsumed) {

        if (TextUtils.isEmpty(apiKey)) {
            return;
        }

        // The read-update-write of one key's CSV and the upload check run off the calling thread.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {

                String data = null;
                if (prefs.contains(apiKey)) {
                    data = prefs.getString(apiKey, null);
                }
                // A key never seen before gives null data, which starts from all-zero counters.
                NetStats stats = new NetStats(data);
                if (isError) {
                    stats.recordError();
                } else {
                    stats.recordResult(isSuccess, timeConsumed);
                }

                SharedPreferences.Editor editor = prefs.edit();
                // commit writes synchronously before checkUpload may read and clear the
                // preferences.
                editor.putString(apiKey, stats.toCsv());
                editor.commit();

                boolean enableCache = NetworkManager.requireConfig().isEnableCache();
                if (enableCache) {
                    Log.e("NetLogHelper1", stats.toString() + " apiKey = " + apiKey);
                }

                checkUpload();
            }
        });
    }
}
