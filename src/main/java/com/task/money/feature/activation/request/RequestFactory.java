/*
 * Turns an activation api code into a ready ApiRequest builder. The code picks both the path on
 * the configured api host and the parameter map from RequestParams. Codes 50000, 50001 and 50002
 * each have their own path, while any other code gets an empty path and an empty map. The
 * controller's config is read each time a builder is made, so it must be set before any request is
 * created.
 */
package com.task.money.feature.activation.request;

import com.task.money.feature.activation.logic.ActivationController;
import com.task.money.feature.activation.publish.config.ActivationConfig;
import com.task.money.feature.network.okhttp.ApiRequest;
import com.task.money.feature.network.okhttp.HttpDefaults;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.feature.network.utils.RetryCallback;

import java.util.HashMap;
import java.util.Map;

public class RequestFactory {
    /**
     * Shared by every builder this factory makes; each RetryCallback wraps the caller's callback
     * with this count.
     */
    private static int maxRetries = 3;

    private static String getPathFor(ActivationConfig config, int apiCode) {
        switch (apiCode) {
            case 50000:
                return config.getDidPath();
            case 50001:
                return config.getInstallPath();
            case 50002:
                return config.getSigninPath();
            default:
                // Unknown codes get an empty path.
                return "";
        }
    }

    /**
     * "headers" is the full param map for the code. Caller params are merged last and win on key
     * clashes. Every activation call uses method 2, unwrapped data, the default cache settings
     * (which ApiRequest needs) and a RetryCallback built with maxRetries (3).
     */
    public static ApiRequest.Builder create(int apiCode, Map<String, String> params, HttpRequest.Callback2 callback) {
        ActivationConfig config = ActivationController.getInstance().getConfig();
        // RequestParams builds a new map on each call, so merging caller params into it does not
        // affect other requests.
        Map<String, String> headers = getParams(apiCode);
        if (!(params == null || params.isEmpty())) {
            headers.putAll(params);
        }
        ApiRequest.Builder builder = new ApiRequest.Builder<>();
        builder.setBaseUrl(config.getApiHost()).setPath(getPathFor(config, apiCode)).setMethod(2).setHeaders(headers).setCallback(new RetryCallback<>(maxRetries, callback)).setWrapData(false).setClient(HttpDefaults.getDefaultClient()).setDefaults(HttpDefaults.getDefaults());
        return builder;
    }

    private static Map<String, String> getParams(int apiCode) {
        switch (apiCode) {
            case 50000:
                return RequestParams.getDidParams();
            case 50001:
                return RequestParams.getUpdateParams();
            case 50002:
                return RequestParams.getSigninParams();
            default:
                return new HashMap<>();
        }
    }
}
