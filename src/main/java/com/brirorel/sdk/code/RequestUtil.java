package com.brirorel.sdk.code;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.brirorel.sdk.BriroRel;
import com.brirorel.sdk.model.GSpaceReward;
import com.brirorel.sdk.model.SpinReward;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's server calls: a JSON POST to {host}brirorel/{path} carrying the base fields (app key,
 * user id, SDK version, package) and the call's own, answered by {"code":0,"msg":"...","data":{}}.
 * Callbacks are answered through BannerCallback, on the main thread.
 */
public class RequestUtil {

    public static final String DEFAULT_HOST = "https://sdk.brirorel.example/";

    /**
     * The server, ending in "/": the setting "api.base.url" (a system property, the one that points
     * the app at its server) when set, else the SDK's own host.
     */
    private static String getHost() {
        String host = System.getProperty("api.base.url");
        return TextUtils.isEmpty(host) ? DEFAULT_HOST : (host.endsWith("/") ? host : host + "/");
    }

    public static HttpResult post(String path, JSONObject fields) {
        HttpURLConnection connection = null;
        try {
            JSONObject body = buildBaseMowRequestFields();
            if (fields != null) {
                for (java.util.Iterator<String> it = fields.keys(); it.hasNext(); ) {
                    String key = it.next();
                    body.put(key, fields.get(key));
                }
            }
            connection = (HttpURLConnection) new URL(getHost() + "brirorel/" + path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : IoUtil.readText(in);
            JSONObject json = null;
            try {
                json = new JSONObject(text);
            } catch (JSONException ignored) {
            }
            return new HttpResult(code, connection.getResponseMessage(), json);
        } catch (Exception e) {
            SdkLog.error("RequestUtil, " + path + " failed: " + e);
            return new HttpResult(-1, String.valueOf(e.getMessage()), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static HttpResult requestInit() {
        try {
            return post("init", buildDeviceInfo());
        } catch (JSONException e) {
            return new HttpResult(-1, String.valueOf(e.getMessage()), null);
        }
    }

    public static HttpResult requestPid(String pid) {
        return post("placement", put(new JSONObject(), "pid", pid));
    }

    public static void logEventAsync(String pid, String message) {
        JSONObject fields = put(put(new JSONObject(), "pid", pid), "event", message);
        AppContextHolder.Singleton.getExecutor().execute(() -> post("event", fields));
    }

    /**
     * {"type": name, "code": .., "msg": .. (with an error), "ext": {..} (with extra)} as text.
     */
    public static String buildSdkMessage(String name, com.brirorel.sdk.utils.Error error, JSONObject extra) {
        JSONObject object = put(new JSONObject(), "type", name);
        if (error != null) {
            put(object, "code", error.getCode());
            put(object, "msg", error.getMsg());
        }
        if (extra != null) {
            put(object, "ext", extra);
        }
        return object.toString();
    }

    public static JSONObject buildBaseMowRequestFields() throws JSONException {
        AppContextHolder holder = AppContextHolder.Singleton;
        JSONObject object = new JSONObject();
        object.put("appKey", holder.appId);
        object.put("uid", holder.getUserId());
        object.put("sdkv", BriroRel.getVersion());
        object.put("pkg", holder.getContext().getPackageName());
        return object;
    }

    public static JSONObject buildDeviceInfo() throws JSONException {
        Context context = AppContextHolder.Singleton.getContext();
        JSONObject object = buildBaseMowRequestFields();
        object.put("appName", AppUtils.getHostAppName(context));
        object.put("os", "android");
        object.put("osv", Build.VERSION.SDK_INT);
        object.put("brand", Build.BRAND);
        object.put("model", Build.MODEL);
        object.put("lang", Locale.getDefault().getLanguage());
        object.put("country", Locale.getDefault().getCountry());
        return object;
    }

    public static void queryRewards(BriroRel.QueryRewardsCallback callback) {
        AppContextHolder.Singleton.getExecutor().execute(() -> {
            HttpResult result = post("rewards", null);
            if (result.isSuccess()) {
                BannerCallback.onQueryRewardsSuccess(callback, SpinReward.fromJson(result.getData()));
            } else {
                BannerCallback.onQueryRewardsError(callback, result.toError());
            }
        });
    }

    public static void queryGSpaceRewards(BriroRel.QueryGSpaceRewardsCallback callback) {
        AppContextHolder.Singleton.getExecutor().execute(() -> {
            HttpResult result = post("gs_rewards", null);
            if (result.isSuccess()) {
                BannerCallback.onQueryGSpaceRewards(callback, GSpaceReward.fromJson(result.getData()));
            } else {
                BannerCallback.onQueryGSpaceRewardsError(callback, result.toError());
            }
        });
    }

    /**
     * Pays out the spins the server holds for the user; the answer is how many were paid.
     */
    public static void payout(BriroRel.PayoutCallback callback) {
        AppContextHolder.Singleton.getExecutor().execute(() -> {
            HttpResult result = post("payout", null);
            if (result.isSuccess()) {
                BannerCallback.onPayoutSuccess(callback, result.getData() == null ? 0 : result.getData().optInt("spins"));
            } else {
                BannerCallback.onPayoutError(callback, result.toError());
            }
        });
    }

    public static void notifyPubTaskCompleted(String taskId, Map extra, BriroRel.PubTaskNotifyCallback callback) {
        JSONObject fields = put(put(new JSONObject(), "taskId", taskId), "extra", extra == null ? null : new JSONObject(extra));
        AppContextHolder.Singleton.getExecutor().execute(() -> {
            HttpResult result = post("task/complete", fields);
            if (result.isSuccess()) {
                BannerCallback.onCompleteTasksSuccess(taskId, callback);
            } else {
                BannerCallback.onCompleteTasksError(taskId, callback, result.toError());
            }
        });
    }

    public static void notifyGSPubTaskPayout(Collection orders, Map extra, BriroRel.GSPubTaskPayoutCallback callback) {
        JSONObject fields = put(put(new JSONObject(), "orders", new JSONArray(orders)), "extra", extra == null ? null : new JSONObject(extra));
        AppContextHolder.Singleton.getExecutor().execute(() -> {
            HttpResult result = post("gs_payout", fields);
            if (result.isSuccess()) {
                BannerCallback.onGSpacePayoutSuccess(callback);
            } else {
                BannerCallback.onGSpacePayoutError(callback, result.toError());
            }
        });
    }

    private static JSONObject put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
