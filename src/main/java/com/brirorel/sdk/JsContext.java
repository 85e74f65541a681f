/*
 * Holds the WebView, callback ID and raw parameter string of one script call; setResult turns the
 * JSONObject into a string and sends it with the callback ID through JsProxy.executeJs, sending ""
 * when the result is null.
 */
package com.brirorel.sdk;

import android.webkit.WebView;

import com.brirorel.sdk.code.JsProxy;

import org.json.JSONObject;

public class JsContext {

    private final String mCallbackId;
    private final WebView mWebView;

    private final String mParams;

    public JsContext(WebView webView, String callbackId, String params) {
        mWebView = webView;
        mCallbackId = callbackId;
        mParams = params;
    }

    public String getParams() {
        return mParams;
    }

    public void setResult(JSONObject result) {
        JsProxy.executeJs(mWebView, mCallbackId, result != null ? result.toString() : "");
    }
}
