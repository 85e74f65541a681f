package com.brirorel.sdk.web;

import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.ConfigStore;
import com.brirorel.sdk.code.TaskScheduler;

/**
 * Process-wide holder of a single bridge WebController, created lazily through ManagerHolder.
 */
public class WebBridgeManager {
    private WebController webView = null;

    private WebBridgeManager() {
    }

    public static WebBridgeManager getInstance() {
        return ManagerHolder.getInstance();
    }

    public void executeMow(String param) {
        // The param is inserted as raw script, so it must already be a valid expression. For
        // example, {"cb":"7"} gives window.executeM({"cb":"7"}).
        String script = String.format("window.executeM(%s)", param);
        WebController.postEvaluate(webView.getWebView(), script);
    }

    public void onScreenStateChanged() {
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        WebController.postEvaluate(webView.getWebView(), "window.adj.screenStateChanged()");
    }

    public void recreateWebViewAsync(String value) {
        AppContextHolder.Singleton.runInBackground(() -> recreateWebView(value));
    }

    /**
     * Runs on a background thread. The previous controller is destroyed and the scheduler shut
     * down before the replacement starts loading.
     */
    private void recreateWebView(String value) {
        if (webView != null) {
            webView.destroy();
        }
        TaskScheduler.getInstance().shutdown();
        webView = new WebController(AppContextHolder.Singleton.getApplication(), null);
        webView.loadUrl(value, true);
    }

    public void onAppResume() {
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        webView.reportEvent("app.resume");
    }

    public void onAppPause() {
        if (webView == null || webView.getWebView() == null) {
            return;
        }
        webView.reportEvent("app.pause");
        // The timestamp is stored as a millisecond string, and only while a bridge view exists.
        ConfigStore.getInstance().put("last_session_time", String.valueOf(System.currentTimeMillis()));
    }

    public static class ManagerHolder {
        private static final WebBridgeManager INSTANCE = new WebBridgeManager();

        public static WebBridgeManager getInstance() {
            return INSTANCE;
        }
    }
}
