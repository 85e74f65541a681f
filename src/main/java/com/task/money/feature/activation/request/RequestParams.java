/*
 * Collects the device, app and country values that every activation call sends, then adds the
 * per-call extras from the configured HeaderProvider. buildCommonParams starts a new map each
 * time, so callers own the result and may change it. The three public getters differ only in which
 * provider map they merge: query params for code 50000, headers for 50001 and form params for
 * 50002. Those extras overwrite common keys of the same name.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.activation.data.ActivationDataReader;
import com.task.money.feature.activation.logic.ActivationController;
import com.task.money.feature.activation.publish.config.HeaderProvider;
import com.task.money.feature.activation.utils.AdIdParams;
import com.task.money.feature.activation.utils.ContextUtils;
import com.task.money.feature.activation.utils.CountryUtils;
import com.task.money.feature.activation.utils.CpuMemoryInfo;
import com.task.money.feature.network.publish.JsonResponseCallback;
import com.task.money.library.base.utils.DeviceUtils;
import com.task.money.library.base.utils.DisplayUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class RequestParams {
    private static Map<String, String> buildCommonParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        Map<String, String> commonHeaders = JsonResponseCallback.getCommonHeaders();
        // Country keys are added only when the network layer has common headers and the config
        // enables reporting; "country" is added only if those headers already have that key.
        if (commonHeaders != null && !commonHeaders.isEmpty() && ActivationController.getInstance().getConfig().getReportingEnabled()) {
            hashMap.put("cou", ActivationDataReader.getInstance().getCountry());
            if (commonHeaders.containsKey("country")) {
                hashMap.put("country", ActivationDataReader.getInstance().getCountry());
            }
        }
        putParam(hashMap, "di", AdIdParams.formatParam(ActivationDataReader.getInstance().getVersionName(), ActivationDataReader.getInstance().getModel()));
        putParam(hashMap, "sw", getScreenWidth());
        putParam(hashMap, "sh", getScreenHeight());
        putParam(hashMap, "cpu", getCpuName());
        putParam(hashMap, "cpuf", getCpuFreq());
        putParam(hashMap, "ram", getRamSize());
        putParam(hashMap, "brd", getBrand());
        putParam(hashMap, "mod", getModel());
        putParam(hashMap, "pkg", getPackageName());
        putParam(hashMap, "lastver", ActivationDataReader.getInstance().getAppId());
        putParam(hashMap, "fstopen", String.valueOf(ActivationDataReader.getInstance().getInstallTime()));
        putParam(hashMap, "instinfo", ActivationDataReader.getInstance().getOsVersion());
        putParam(hashMap, "sub", ActivationDataReader.getInstance().getScreenSize());
        // The key "insttime" carries the version code; the install time goes out under "fstopen"
        // above.
        putParam(hashMap, "insttime", String.valueOf(ActivationDataReader.getInstance().getVersionCode()));
        putParam(hashMap, "who", ActivationDataReader.intToString(ActivationDataReader.getInstance().getWho()));
        // sim_country comes from the SIM alone, with no network or locale fallback, and is "" when
        // there is none.
        putParam(hashMap, "sim_country", CountryUtils.getSimCountry(ContextUtils.getContext()));
        return hashMap;
    }

    private static String getBrand() {
        return DeviceUtils.getBrand();
    }

    private static String getCpuFreq() {
        // Divides the value from readMaxCpuFreq by 1000 before turning it into text.
        return String.valueOf(CpuMemoryInfo.readMaxCpuFreq() / 1000);
    }

    private static String getCpuName() {
        return CpuMemoryInfo.readCpuInfoField();
    }

    public static Map<String, String> getDidParams() {
        Map<String, String> params = buildCommonParams();
        addExtraParams(params, 50000);
        return params;
    }

    public static Map<String, String> getUpdateParams() {
        Map<String, String> params = buildCommonParams();
        addExtraParams(params, 50001);
        return params;
    }

    private static String getModel() {
        return DeviceUtils.getModel();
    }

    private static String getPackageName() {
        return DeviceUtils.getPackageName(ContextUtils.getContext());
    }

    private static String getRamSize() {
        return CpuMemoryInfo.getTotalMemoryMb();
    }

    private static String getScreenHeight() {
        return String.valueOf(DisplayUtils.getScreenHeight(ContextUtils.getContext()));
    }

    private static String getScreenWidth() {
        return String.valueOf(DisplayUtils.getScreenWidth(ContextUtils.getContext()));
    }

    public static Map<String, String> getSigninParams() {
        Map<String, String> params = buildCommonParams();
        addExtraParams(params, 50002);
        return params;
    }

    /**
     * Leaves params unchanged when the config has no HeaderProvider or the chosen map is null;
     * unknown codes add nothing.
     */
    private static void addExtraParams(Map<String, String> params, int apiCode) {
        HeaderProvider headers = ActivationController.getInstance().getConfig().getHeaders();
        if (headers != null) {
            Map<String, String> map;
            switch (apiCode) {
                case 50000:
                    map = headers.getQueryParams();
                    break;
                case 50001:
                    map = headers.getHeaders();
                    break;
                case 50002:
                    map = headers.getFormParams();
                    break;
                default:
                    map = null;
                    break;
            }
            if (map != null) {
                // putAll runs after the common values, so a provider entry replaces any common
                // value with the same key.
                params.putAll(map);
            }
        }
    }

    private static void putParam(Map<String, String> map, String key, String value) {
        // A null value is stored as is in the map; nothing is filtered here.
        map.put(key, value);
    }

    public static Type getType(Object value) {
        return null;
    }
}
