/*
 * Fills a caller's string map with the form parameters that network requests carry. addNoParams
 * adds nothing, addCommonParams adds the NetworkManager set plus a release marker, and
 * addUserParams adds the session's uid and token, a timestamp, a country code and a device risk
 * score. Each method writes straight into the map it is given, so a caller can apply more than one
 * to the same map.
 */
package com.task.money.data;

import com.task.money.feature.network.NetworkManager;
import com.task.money.safecheck.utils.DualAppDetector;
import com.task.money.safecheck.utils.SecurityCheck;
import com.task.money.utils.AppPrefs;

import java.util.Map;

import lib.basic.AppGlobals;
import lib.basic.utils.NetworkUtil;
import lib.basic.utils.OSUtil;

import org.jetbrains.annotations.NotNull;

/**
 * 统一处理所有网络请求的参数
 */
public final class RequestParams {

    public static final RequestParams INSTANCE = new RequestParams();

    private RequestParams() {
    }

    public void addNoParams(@NotNull Map<String, String> paramsMap) {
    }

    public void addCommonParams(@NotNull Map<String, String> paramsMap) {
        // Copied first so that the "rel" entry put next wins over any same key in that set.
        paramsMap.putAll(NetworkManager.getRequestParams());
        paramsMap.put("rel", "apk");
    }

    public void addUserParams(@NotNull Map<String, String> paramsMap) {
        paramsMap.put("uid", UserSession.INSTANCE.getUid());
        paramsMap.put("token", UserSession.INSTANCE.getToken());
        // Whole seconds since the epoch, truncated: 1234567890123 ms becomes "1234567890".
        long time = System.currentTimeMillis() / 1000;
        paramsMap.put("s_time", String.valueOf(time));
        // A set India flag in AppPrefs forces "IN"; otherwise the country id from OSUtil is sent.
        if (AppPrefs.INSTANCE.getIndiaChecked()) {
            paramsMap.put("cou", "IN");
        } else {
            paramsMap.put("cou", OSUtil.INSTANCE.getCountryId());
        }

        int riskScore = 0;
        // Either VPN check counts, but only once: it adds 1 even when both are true.
        boolean isDualApp = DualAppDetector.INSTANCE.isVpnConnected() || DualAppDetector.INSTANCE.checkVpnInterface();
        if (isDualApp) {
            riskScore++;
        }
        Boolean isNoNet = !NetworkUtil.INSTANCE.isNetworkAvailable(AppGlobals.getAppContext()); // 是否连接到网络
        if (isNoNet) {
            riskScore += 10;
        }
        Boolean isNativeSuspicious = SecurityCheck.isSuspicious();
        if (isNativeSuspicious) {
            riskScore += 100;
        }
        Boolean isProxySet = DualAppDetector.hasProxySet(AppGlobals.getAppContext()); // 是否开启代理
        if (isProxySet) {
            riskScore += 1000;
        }

        // Each check adds its own power of ten, so each decimal digit records one check; a VPN
        // plus a proxy gives 1 + 1000 = "1001".
        paramsMap.put("suspect", String.valueOf(riskScore));

    }

}
