/*
 * Builds the JSON body that the SDK's requests share and posts it, gzip-compressed, to the
 * configured host. buildCommonParams gathers install and first-open times, session and device
 * identifiers, locale, hardware, network, carrier, battery and memory data, then nests the
 * caller's map under "cnl". doInit adds an optional "data" object, posts to "/aoa/init" and
 * applies the parsed reply to the debug flag, the session timeout and the reporter's state.
 * doReportEvent posts to "/aoa/e" and ignores the reply. The two async entry points do nothing
 * until HostConfig.host is set, and they move the blocking work onto the WorkExecutor executor.
 */
package com.obvonia.sdk.code;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.os.ConfigurationCompat;

import com.obvonia.sdk.AoaManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public final class AoaApi {
    /**
     * Builds a new body on each call, and "rid" is a new random UUID each time. Throws
     * NameNotFoundException only if the app's own package lookup fails, and JSONException from
     * org.json puts; both callers catch them. A value that is null here, such as a null OAID,
     * drops its key, because org.json removes a key that is put with null.
     */
    public static JSONObject buildCommonParams(Map<String, String> map) throws PackageManager.NameNotFoundException, JSONException {
        Context context = AppContextProvider.getApplication();
        JSONObject jSONObject = new JSONObject();
        // Read once so that "ts" and the boot time in "btime" use the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        jSONObject.put("rid", UUID.randomUUID().toString());
        jSONObject.put("ts", currentTimeMillis);
        // Install time arrives in milliseconds and is sent in whole seconds, e.g. 12345 ms becomes
        // 12.
        jSONObject.put("fit", context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).firstInstallTime / 1000);
        SessionStore sessionStore = SessionStore.SessionStoreHolder.instance;
        // A stored 0 means no first open has been recorded yet. The first call stores the current
        // time, so later calls report that same value.
        long firstOpenTime = sessionStore.prefs.getLong("FirstOpenTime", 0L);
        if (firstOpenTime == 0) {
            firstOpenTime = System.currentTimeMillis();
            sessionStore.setFirstOpenTime(firstOpenTime);
        }
        jSONObject.put("flt", firstOpenTime / 1000);
        // Raw offset in minutes, ignoring daylight saving: an offset of +5:30 gives 19800000 /
        // 60000 = 330.
        jSONObject.put("zo", TimeZone.getDefault().getRawOffset() / 60000);
        jSONObject.put("tz", TimeZone.getDefault().getID());
        jSONObject.put("session", SessionManager.SessionManagerHolder.instance.sessionId);
        String uuid;
        // The read and the write of the install UUID happen under one lock, so two threads here at
        // once cannot each store a different id.
        synchronized (DeviceUtils.class) {
            uuid = sessionStore.prefs.getString("UUID", "");
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                sessionStore.setUuid(uuid);
            }
        }
        jSONObject.put("uid", uuid);
        AppContextProvider.getApplication();
        AdvertisingIdHelper.AdvertisingInfo advertisingInfo = null;
        try {
            // Reads whatever the helper has cached so far; if it is still null, "gaid" is sent
            // empty.
            advertisingInfo = AdvertisingIdHelper.advertisingInfo;
        } catch (Exception e) {
        }
        jSONObject.put("gaid", advertisingInfo != null ? advertisingInfo.id : "");
        // Whatever OaidHelper has stored so far; until its lookup finishes this is the empty
        // string.
        jSONObject.put("oaid", OaidHelper.oaid);
        String[] projection = {"aid"};
        String fbid = null;
        Cursor cursor = null;
        try {
            // The attribution id is queried only when DeviceUtils allows it. Any failure is
            // logged, and the cursor is closed in finally whenever one was opened.
            if (DeviceUtils.isAttributionAllowed(context)) {
                cursor = context.getContentResolver().query(Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider"), projection, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    fbid = cursor.getString(cursor.getColumnIndex("aid"));
                }
            }
        } catch (Exception e) {
            Logger2.logError("Facebook ID get fail");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // An absent, disallowed or failed lookup is sent as an empty string rather than dropped.
        if (fbid == null) {
            fbid = "";
        }
        jSONObject.put("fbid", fbid);
        jSONObject.put("lang", Locale.getDefault().getLanguage());
        // 1 when either su binary both exists and is executable according to DeviceUtils,
        // otherwise 0.
        jSONObject.put("jb", (new File("/system/bin/su").exists() && DeviceUtils.canExecute("/system/bin/su")) || (new File("/system/xbin/su").exists() && DeviceUtils.canExecute("/system/xbin/su")) ? 1 : 0);
        jSONObject.put("bundle", context.getPackageName());
        jSONObject.put("make", Build.MANUFACTURER);
        jSONObject.put("brand", Build.BRAND);
        jSONObject.put("model", Build.MODEL);
        jSONObject.put("serial", Build.SERIAL);
        jSONObject.put("os", 1);
        jSONObject.put("osv", Build.VERSION.SDK_INT);
        jSONObject.put("appv", context.getPackageManager().getPackageInfo(context.getPackageName(), 4096).versionName);
        jSONObject.put("sdkv", "1.0.0");
        jSONObject.put("width", AppContextProvider.getApplication().getResources().getDisplayMetrics().widthPixels);
        jSONObject.put("height", AppContextProvider.getApplication().getResources().getDisplayMetrics().heightPixels);
        Context networkContext = AppContextProvider.getApplication();
        // Starts at 3. It keeps that value only on the mobile branch, when the telephony service
        // is missing, the network type is not listed, or reading the type throws.
        int contype = 3;
        if (networkContext != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) networkContext.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (activeNetworkInfo != null) {
                // Legacy ConnectivityManager types: 0 is mobile, 1 is wifi (code 2) and 9 is
                // ethernet (code 1). Any other type gives 0, and so does a missing context,
                // manager or active network.
                int type = activeNetworkInfo.getType();
                if (type != 0) {
                    if (type != 1) {
                        if (type != 9) {
                            contype = 0;
                        } else {
                            contype = 1;
                        }
                    } else {
                        contype = 2;
                    }
                } else {
                    TelephonyManager telephonyManager = (TelephonyManager) networkContext.getSystemService("phone");
                    if (telephonyManager != null) {
                        try {
                            int networkType = telephonyManager.getNetworkType();
                            // Mobile radio types map to 4, 5 or 6 by group, and 20 maps to 7; for
                            // example, a network type of 13 yields contype 6.
                            if (networkType == 20) {
                                contype = 7;
                            } else {
                                switch (networkType) {
                                    case 1:
                                    case 2:
                                    case 4:
                                    case 7:
                                    case 11:
                                        contype = 4;
                                        break;
                                    case 3:
                                    case 5:
                                    case 6:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 12:
                                    case 14:
                                    case 15:
                                        contype = 5;
                                        break;
                                    case 13:
                                    case 16:
                                    case 17:
                                        contype = 6;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            Logger2.logException(e);
                        }
                    }
                }
            } else {
                contype = 0;
            }
        } else {
            contype = 0;
        }
        jSONObject.put("contype", contype);
        Context carrierContext = AppContextProvider.getApplication();
        // Carrier display name from the telephony service, or empty when there is no application
        // context.
        jSONObject.put("carrier", carrierContext == null ? "" : ((TelephonyManager) carrierContext.getSystemService("phone")).getNetworkOperatorName());
        Context configContext = AppContextProvider.getApplication();
        // MCC and MNC are joined as decimal numbers with no separator, e.g. 310 and 260 give
        // "310260".
        jSONObject.put("mccmnc", "" + configContext.getResources().getConfiguration().mcc + configContext.getResources().getConfiguration().mnc);
        String country = Locale.getDefault().getCountry();
        // Falls back to the first system locale when the default locale has no country.
        if (TextUtils.isEmpty(country)) {
            country = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getCountry();
        }
        jSONObject.put("lcountry", country);
        jSONObject.put("fm", DeviceUtils.getFingerprint());
        Context batteryContext = AppContextProvider.getApplication();
        HashMap batteryInfo = new HashMap();
        try {
            // Passing a null receiver returns the sticky battery intent without registering
            // anything, so there is nothing to unregister.
            Intent intent = batteryContext.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
            int level = intent != null ? intent.getIntExtra("level", -1) : 0;
            int scale = intent != null ? intent.getIntExtra("scale", -1) : 0;
            // Worked example: level 45 of scale 100 gives 45, and lowp is 0 because 45 > 100 * 0.2
            // = 20; at level 15, lowp becomes 1. With no intent, level and scale are both 0, the
            // float division gives NaN, and NaN casts to 0.
            int percent = (int) ((float) level / scale * 100.0F);
            // "battery" is left out only when the intent reports -1 for level or scale; btch and
            // lowp are still filled.
            if (level != -1 && scale != -1) {
                batteryInfo.put("battery", percent);
            }
            int status = intent != null ? intent.getIntExtra("status", -1) : 0;
            // status 2 = charging, 5 = full
            batteryInfo.put("btch", status != 2 && status != 5 ? 0 : 1);
            batteryInfo.put("lowp", percent > scale * 0.2 ? 0 : 1);
        } catch (Exception e) {
            Logger2.logError(e.getMessage());
        }
        // If an exception stopped the block before any put, all three keys are skipped. A missing
        // "battery" entry is put as null, which org.json treats as removing the key.
        if (!batteryInfo.isEmpty()) {
            jSONObject.put("battery", batteryInfo.get("battery"));
            jSONObject.put("btch", batteryInfo.get("btch"));
            jSONObject.put("lowp", batteryInfo.get("lowp"));
        }
        // Wall-clock time minus time since boot, which gives the boot moment in epoch
        // milliseconds.
        jSONObject.put("btime", currentTimeMillis - SystemClock.elapsedRealtime());
        jSONObject.put("ram", DeviceUtils.getRamInfo());
        jSONObject.put("vpn", DeviceUtils.isVpnActive() ? 1 : 0);
        // Tries the SIM country first, then the network country; any throwable leaves the value
        // empty.
        String simCountry = "";
        Context simContext = AppContextProvider.getApplication();
        if (simContext != null) {
            try {
                TelephonyManager telephonyManager2 = (TelephonyManager) simContext.getSystemService("phone");
                if (telephonyManager2 != null) {
                    simCountry = telephonyManager2.getSimCountryIso();
                    if (TextUtils.isEmpty(simCountry)) {
                        simCountry = telephonyManager2.getNetworkCountryIso();
                    }
                }
            } catch (Throwable e) {
                simCountry = "";
            }
        }
        jSONObject.put("gcy", simCountry);
        JSONObject channelObject = new JSONObject();
        // Caller entries are nested under "cnl" rather than merged at the top level, so they
        // cannot overwrite the common keys.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            channelObject.put(entry.getKey(), entry.getValue());
        }
        jSONObject.put("cnl", channelObject);
        return jSONObject;
    }

    /**
     * Runs on a worker thread and blocks on the network. The key/value pair becomes the only "cnl"
     * entry, and map, when non-empty, becomes the "data" object. Every failure path, thrown errors
     * included, ends in InitFailureHandler.markFailed; success returns without calling it.
     */
    public static void doInit(String key, String value, Map map, AppEventReporter.ParamsCallback paramsCallback) {
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(key, value);
            JSONObject buildCommonParams = buildCommonParams(hashMap);
            if (map != null && !map.isEmpty()) {
                buildCommonParams.put("data", new JSONObject(map));
            }
            HashMap hashMap2 = new HashMap();
            hashMap2.put("Content-Type", "application/json");
            hashMap2.put("Content-Encoding", "gzip");
            String jSONObject = buildCommonParams.toString();
            Logger2.logInfo("aoa init param: " + jSONObject);
            // The body is UTF-8 JSON compressed in memory. Closing the GZIP stream writes its
            // trailer, so the buffer is read only after close.
            byte[] bytes = jSONObject.getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(bytes);
                gZIPOutputStream.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            ResponsePayload responsePayload = HttpClient.post(HostConfig.host + "/aoa/init", hashMap2, byteArray);
            // HttpClient sets bytes only for status 200, so any other status falls through to the
            // failure warning below, which includes the code.
            if (responsePayload != null && responsePayload.bytes != null) {
                byte[] responseBytes = responsePayload.bytes;
                int statusCode = responsePayload.code;
                String responseText;
                // gzip data starts with the magic bytes 0x1f 0x8b
                if (responseBytes.length >= 2 && ((responseBytes[0] << 8) | (responseBytes[1] & 255)) == 8075) {
                    responseText = new String(GzipUtils.gunzip(responseBytes));
                } else {
                    responseText = new String(responseBytes);
                }
                if (TextUtils.isEmpty(responseText)) {
                    Logger2.logWarn("AOA init failed: http response data failed, " + responseText + ", " + statusCode);
                    InitFailureHandler.markFailed(paramsCallback);
                    return;
                }
                Logger2.logInfo("InitResponse: " + responseText);
                IntPair parse = InitResponseParser.parse(responseText);
                if (parse == null) {
                    Logger2.logWarn("AOA init failed: parse data failed, " + responseText);
                    InitFailureHandler.markFailed(paramsCallback);
                    return;
                }
                // A non-null callback must be an InitRequestCallback; anything else throws
                // ClassCastException, which the outer catch turns into a failure. State 3 is set
                // only after a reply has parsed.
                if (paramsCallback != null) {
                    ((InitRequestCallback) paramsCallback).reporter.sdkState = 3;
                }
                // parse.first equal to 1 turns debug mode on, which also makes HttpClient use the
                // system proxy settings; any other value turns it off.
                AoaManager.setDebug(parse.first == 1);
                SessionManager sessionManager = SessionManager.SessionManagerHolder.instance;
                // The server gives the timeout in seconds, so 1800 becomes 1,800,000 ms. Zero or a
                // negative value keeps the current timeout.
                long timeoutMs = parse.second * 1000L;
                if (timeoutMs > 0) {
                    sessionManager.timeoutMs = timeoutMs;
                }
                return;
            }
            Logger2.logWarn(responsePayload != null ? "AOA init failed: response is null, " + responsePayload.code
                    : "AOA init failed: response is null");
            InitFailureHandler.markFailed(paramsCallback);
        } catch (Throwable e) {
            Logger2.logException(e);
            e.getMessage();
            InitFailureHandler.markFailed(paramsCallback);
        }
    }

    /**
     * Builds the same body and compression as doInit, adds "tag" and "eid", and posts to "/aoa/e".
     * The reply is discarded and exceptions are only logged, so a failed event is not retried
     * here.
     */
    public static void doReportEvent(Map map, String tag, String eventId, Map data) {
        try {
            JSONObject buildCommonParams = buildCommonParams(map);
            buildCommonParams.put("tag", tag);
            buildCommonParams.put("eid", eventId);
            if (data != null && !data.isEmpty()) {
                buildCommonParams.put("data", new JSONObject(data));
            }
            HashMap hashMap = new HashMap();
            hashMap.put("Content-Type", "application/json");
            hashMap.put("Content-Encoding", "gzip");
            byte[] bytes = buildCommonParams.toString().getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(bytes);
                gZIPOutputStream.close();
            } catch (IOException e) {
                Logger2.logException(e);
            }
            HttpClient.post(HostConfig.host + "/aoa/e", hashMap, byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    /**
     * Without a host, this logs and drops the request. Otherwise doInit runs later on the shared
     * executor, so this method returns before any network work.
     */
    public static void initSdkAsync(String key, String value, Map<String, Object> map, AppEventReporter.ParamsCallback paramsCallback) {
        if (TextUtils.isEmpty(HostConfig.host)) {
            Logger2.logWarn("init failed: please call setHost() first!");
        } else {
            WorkExecutor.getInstance().executor.execute(() -> doInit(key, value, map, paramsCallback));
        }
    }

    /**
     * Same host check as initSdkAsync: with no host set, the event is dropped.
     */
    public static void reportEventAsync(Map<String, String> map, String tag, String eventId, Map<String, Object> data) {
        if (TextUtils.isEmpty(HostConfig.host)) {
            Logger2.logWarn("upload event failed: please call setHost() first!");
        } else {
            WorkExecutor.getInstance().executor.execute(() -> doReportEvent(map, tag, eventId, data));
        }
    }
}
