package com.brirorel.sdk.web;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.BridgeCallback;
import com.brirorel.sdk.code.DownloadInfo;
import com.brirorel.sdk.code.DownloadManager2;
import com.brirorel.sdk.code.ErrorReporter;
import com.brirorel.sdk.code.JsProxy;
import com.brirorel.sdk.code.Logger2;

import org.json.JSONObject;

/**
 * The part of the page's "sdk" bridge every SDK WebView has: its controller and screen callback,
 * and the calls that carry a callback id ({"fun": name, "param": {..}, "cb": id} to invoke):
 * "saveImage", "executeM" (to the hidden bridge page) and "mowResponse" (its answer), else a
 * method the host app added. Answers come back as sdk.onCallback(id, text).
 */
public class BaseJsInterface {

    protected WebController mWebController;
    protected volatile BridgeCallback mCallback;

    public BaseJsInterface(WebController controller) {
        mWebController = controller;
    }

    public WebView getWebView() {
        return mWebController == null ? null : mWebController.getWebView();
    }

    public void setJsBridgeCallback(BridgeCallback callback) {
        mCallback = callback;
    }

    public void destroy() {
        mCallback = null;
    }

    @JavascriptInterface
    public void invoke(String json) {
        Logger2.info("JsBridge, invoke: " + json);
        try {
            JSONObject object = new JSONObject(json);
            String fun = object.optString("fun");
            String cb = object.optString("cb");
            if ("saveImage".equals(fun)) {
                AppContextHolder.Singleton.getExecutor().execute(new SaveImageTask(object, this, cb));
            } else if ("executeM".equals(fun)) {
                CallbackRouter.RouterHolder.getInstance().sendRequest(getWebView(), object, cb);
            } else if ("mowResponse".equals(fun)) {
                CallbackRouter.RouterHolder.getInstance().handleResponse(object);
            } else {
                JSONObject param = object.optJSONObject("param");
                JsProxy.invoke(getWebView(), fun, param == null ? "" : param.toString(), cb);
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Starts downloading an app: {"appId": package, "url": apk, "name", "title", "icon"}. Its
     * progress comes back as sdk.onMessage({type: "dl.*"}).
     */
    @JavascriptInterface
    public void download(String json) {
        Logger2.info("JsBridge, download: " + json);
        if (TextUtils.isEmpty(json)) {
            return;
        }
        DownloadManager2.start(new DownloadInfo(json));
    }
}
