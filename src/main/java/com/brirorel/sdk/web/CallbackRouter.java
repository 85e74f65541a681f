package com.brirorel.sdk.web;

import android.text.TextUtils;
import android.webkit.WebView;

import com.brirorel.sdk.code.JsProxy;
import com.brirorel.sdk.code.Logger2;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Matches requests sent into the bridge page with their responses by callback id, remembering
 * which WebView asked.
 */
public class CallbackRouter {
    public static final int DEFAULT_TYPE = 0;
    private final Map pendingViews = new ConcurrentHashMap();

    private CallbackRouter() {
    }

    public void sendRequest(WebView webView, JSONObject jsObject, String callbackId) throws JSONException {
        // Requests lacking a callback id, data or param are dropped with only a debug log, and
        // nothing is stored.
        if (TextUtils.isEmpty(callbackId)) {
            Logger2.debug("ʼ, executeMow return: callbackId is null");
            return;
        }
        if (jsObject == null) {
            Logger2.debug("ʼ, executeMow return: data is null");
            return;
        }
        JSONObject params = jsObject.optJSONObject("param");
        if (params == null) {
            Logger2.debug("ʼ, executeMow return: params is null");
            return;
        }
        // The view is stored before sending so the response can find it. Reusing an id replaces
        // the earlier view.
        pendingViews.put(callbackId, webView);
        params.put("cb", callbackId);
        WebBridgeManager.ManagerHolder.getInstance().executeMow(params.toString());
    }

    public void handleResponse(JSONObject data) {
        String cb;
        if (data == null) {
            Logger2.debug("ʼ, mowResponse return: data is null");
            return;
        }
        JSONObject param = data.optJSONObject("param");
        if (param == null) {
            Logger2.debug("ʼ, mowResponse return: params is null");
            return;
        }
        cb = param.optString("cb");
        if (TextUtils.isEmpty(cb)) {
            Logger2.debug("ʼ, mowResponse return: callbackId is null");
            return;
        }
        // Removing the entry answers each id at most once, so a repeated response is dropped.
        WebView webView = (WebView) pendingViews.remove(cb);
        if (webView == null) {
            Logger2.debug("ʼ, mowResponse return: WebView is null");
            return;
        }
        JsProxy.invokeJSCallbackWithData(webView, cb, param.optJSONObject("data"));
    }

    public static class RouterHolder {
        private static final CallbackRouter INSTANCE = new CallbackRouter();

        public static CallbackRouter getInstance() {
            return INSTANCE;
        }
    }
}
