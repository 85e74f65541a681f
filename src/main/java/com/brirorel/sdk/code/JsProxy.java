package com.brirorel.sdk.code;

import android.text.TextUtils;
import android.webkit.WebView;

import com.brirorel.sdk.JsConsumer;
import com.brirorel.sdk.JsContext;
import com.brirorel.sdk.web.WebController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The page-callable methods the host app adds (BriroRel.addJsMethod), and the way answers go back
 * to a page: sdk.onCallback(callbackId, text), where text is the result's JSON text ("" for none).
 */
public class JsProxy {

    private static final Map<String, JsConsumer> consumers = new ConcurrentHashMap<>();

    public static void registerConsumer(String name, JsConsumer consumer) {
        if (TextUtils.isEmpty(name) || consumer == null) {
            return;
        }
        consumers.put(name, consumer);
    }

    /**
     * Runs the consumer added under the name on the main thread; an unknown name answers the
     * callback with "" at once.
     */
    public static void invoke(WebView webView, String name, String params, String callbackId) {
        JsConsumer consumer = consumers.get(name);
        if (consumer == null) {
            SdkLog.warn("JsProxy, no method: " + name);
            executeJs(webView, callbackId, "");
            return;
        }
        AppContextHolder.Singleton.runOnMain(() -> consumer.accept(new JsContext(webView, callbackId, params)));
    }

    public static void executeJs(WebView webView, String callbackId, String text) {
        if (TextUtils.isEmpty(callbackId)) {
            return;
        }
        WebController.postEvaluate(webView, "sdk.onCallback(" + JSONObject.quote(callbackId) + ", "
                + JSONObject.quote(text == null ? "" : text) + ")");
    }

    public static void invokeJSCallbackWithData(WebView webView, String callbackId, Object data) {
        executeJs(webView, callbackId, data == null ? "" : data.toString());
    }
}
