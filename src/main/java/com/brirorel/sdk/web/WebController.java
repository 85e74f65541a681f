/*
 * Wraps one SpinWebView for a placement id and exposes a JsBridge to page script under the name
 * "sdk". Host lifecycle calls set an integer state, and once the page is marked ready they forward
 * lifecycle and download events to the page as sdk.onMessage(...) scripts. Content loads through
 * postLoadUrl, which posts loadPlacement; that resolves the placement, prefers a cached HTML copy
 * of the chosen URL and otherwise loads it over the network. The WebViewClient records load errors
 * as state 4, notifies the bridge callback, logs a wv.error event and can schedule delayed pool
 * refreshes. The constructor registers with DownloadManager2, and only destroy unregisters.
 */
package com.brirorel.sdk.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brirorel.sdk.code.AoaManager;
import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.BannerCallback;
import com.brirorel.sdk.code.BridgeCallback;
import com.brirorel.sdk.code.DownloadInfo;
import com.brirorel.sdk.code.DownloadListener;
import com.brirorel.sdk.code.DownloadManager2;
import com.brirorel.sdk.code.ErrorReporter;
import com.brirorel.sdk.code.FileUtil;
import com.brirorel.sdk.code.ImageChooserChromeClient;
import com.brirorel.sdk.code.IoUtil;
import com.brirorel.sdk.code.JsBridge;
import com.brirorel.sdk.code.Logger2;
import com.brirorel.sdk.code.Placement2;
import com.brirorel.sdk.code.RequestUtil;
import com.brirorel.sdk.code.SdkLog;
import com.brirorel.sdk.code.SpinWebView;
import com.brirorel.sdk.code.UrlHandler;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Receives download callbacks from DownloadManager2 from construction until destroy, and turns
 * each into a dl.* message for the page.
 */
public class WebController implements DownloadListener {

    private final String placementId;
    private final SpinWebView webView;
    private final JsBridge jsBridge;
    private Placement2 placement = null;
    private ImageChooserChromeClient chromeHandler;

    /**
     * hasError, isResumed and isDestroyed read only this field; setState lets the WebViewClient
     * and outside callers write any value without a range check.
     */
    private int state = 1; // 1: initialized  2: resumed  3: paused  4: error  5: destroyed
    private boolean useFallbackUrl = false;
    /**
     * Gates lifecycle forwarding: back, pause and resume events are dropped while false, but
     * fragment visibility is kept in fragmentPending and replayed by onShow.
     */
    private boolean ready = false;
    /**
     * Only stored and returned here, and independent of state 4.
     */
    private boolean errored = false;
    private boolean closeVisible = true;

    /**
     * True once wv.resume has been sent for the current resume; onResume leaves it false when not
     * ready so onShow can send the missed event later.
     */
    private final AtomicBoolean resumed =  new AtomicBoolean(false);
    /**
     * Makes initialize run its body once, until setInitialized(false) clears it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final AtomicBoolean fragmentPending = new AtomicBoolean(false);
    /**
     * Counts consecutive load-error retries and sets the retry delay; it is cleared by
     * setReady(true) or after more than three retries.
     */
    private int retryCount = 0;
    /**
     * Copied from the retry argument of the last loadUrl call, and read by the error handler and
     * retryRefresh.
     */
    private boolean retryLoad = false;

    public WebController(Context context, String placementId) {
        this.placementId = placementId;
        webView = new SpinWebView(context);
        jsBridge = new JsBridge(this);
        // Page script reaches this bridge as the global sdk, the same global that the generated
        // event scripts call.
        webView.addJavascriptInterface(jsBridge, "sdk");
        initWebView();
        // Pairs with the unregister in destroy; without that call this controller keeps receiving
        // download callbacks.
        DownloadManager2.register(this);
    }

    // ========================================
    //  lifecycle
    // ========================================

    public void onFragmentVisible() {
        // Sends the event now if the page is ready, otherwise remembers it for onShow.
        if (ready) {
            reportEvent("app.fragment");
        } else {
            fragmentPending.set(true);
        }
    }

    public void destroy() {
        // Set first so download callbacks that arrive later return early through isDestroyed.
        state = 5;
        DownloadManager2.unregister(this);
        if (jsBridge != null) {
            jsBridge.destroy();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    public void onBackPressed() {
        if(ready) {
            reportEvent("wv.onBackPress");
        }
    }

    public void onResume() {
        // State 2 is set even when not ready. Example: onResume before ready gives state 2 with
        // resumed false, and a later onShow then sends wv.resume once.
        state = 2;
        boolean isLegal = false;
        if (ready) {
            reportEvent("wv.resume");
            isLegal = true;
        }
        resumed.set(isLegal);
        AoaManager.onResume(placementId);
    }

    public void onShow() {
        if (fragmentPending.get()) {
            reportEvent("app.fragment");
            fragmentPending.set(false);
        }
        if (isResumed() && !resumed.get()) {
            reportEvent("wv.resume");
            resumed.set(true);
        }
    }

    public void initialize() {
        // Repeated calls do nothing until setInitialized(false).
        if (initialized.get()) {
            return;
        }
        state = 1;
        ready = false;
        errored = false;
        // placement stays null until loadPlacement has run, so an early initialize skips the show
        // notification and the pool refresh.
        if (placement != null) {
            BannerCallback.notifyShow(placement.getId(), placement.getName());
            WebViewPool.PoolHolder.getInstance().refreshIfPresent(placement.getId(), false);
        }
        initialized.set(true);
    }

    public void reset() {
        // Unlike initialize, this leaves the initialized flag untouched, so a following initialize
        // still returns at once.
        state = 1;
        ready = false;
        errored = false;
    }

    public void onPause() {
        state = 3;
        if (ready) {
            reportEvent("wv.pause");
        }
        AoaManager.onPause(placementId);
    }

    // ========================================
    //  lifecycle ends
    // ========================================

    public void load() {
        // initialize leaves initialized set to true on both of its paths.
        initialize();
        if (initialized.get()) {
            return;
        }
        if (placement != null) {
            BannerCallback.notifyShow(placement.getId(), placement.getName());
        }
        initialized.set(true);
    }

    /**
     * Runs from postLoadUrl's posted task; any exception is logged and reported rather than
     * thrown.
     */
    private void loadPlacement(String placementId, boolean retryLoad) {
        try {
            placement = AppContextHolder.Singleton.placementManager.getPlacements().get(placementId);
            if (placement == null) {
                SdkLog.debug("loadPlacement error, placementId not exists: " + placementId);
                return;
            }
            // A new load attempt clears error state 4 back to 1, so hasError stops reporting the
            // earlier failure; other states are kept.
            if (state == 4) {
                state = 1;
            }
            if (placement.getBackgroundType() == 1) {
                if (webView != null) {
                    webView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            // setUseFallbackUrl chooses between the primary and fallback address before the cache
            // lookup.
            String url = (useFallbackUrl == false ? placement.getUrl() : placement.getFallbackUrl());

            File cachedUrl =  FileUtil.getCachedFile(url);

            if (cachedUrl.exists()) {
                String html = IoUtil.readText(cachedUrl);
                if (html != null) {
                    // The original url is the base, so relative links in the cached page resolve
                    // against it; this path does not call loadUrl, so retryLoad keeps its earlier
                    // value.
                    webView.loadDataWithBaseURL(url, html, "text/html", "UTF-8", null);
                } else {
                    loadUrl(url, retryLoad);
                }
            }else {
                loadUrl(url, retryLoad);

            }
        } catch (Exception e) {
            SdkLog.error("loadPlacement error", e);
            ErrorReporter.getInstance().report(e);
        }
    }

    /**
     * Acts only when not resumed, the placement is known, state is 4 and retry is true; it then
     * resets the state and asks the pool to refresh with retry on.
     */
    public void reload(boolean retry) {
        if (isResumed()) {
            return;
        }
        if (placement == null) {
            return;
        }
        if (hasError() && retry) {
            state = 1;
            WebViewPool.PoolHolder.getInstance().refreshIfPresent(placement.getId(), true);
        }
    }


    private void initWebView() {
        chromeHandler = new ImageChooserChromeClient();
        webView.setWebChromeClient(chromeHandler);
        webView.setWebViewClient(new WebViewClient() {
            private void retryRefresh() {
                // Reads retryLoad when it runs, not when it was scheduled.
                WebViewPool.PoolHolder.getInstance().refreshIfPresent(placement.getId(), retryLoad);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                try {
                    SdkLog.debug("SpinWebView onReceivedError : " + description);
                    // State 4 makes hasError true, which lets reload(true) refresh the view.
                    WebController.this.setState(4);
                    if (jsBridge != null) {
                        jsBridge.setCloseVisible(true);

                        BridgeCallback bridgeCallback = jsBridge.mCallback;
                        if (null != bridgeCallback) {
                            bridgeCallback.onError(description);
                        }
                    }

                    if (view != null) {
                        try {
                            // Replaces the error page with a blank one, and any failure doing so
                            // is ignored.
                            view.loadUrl("about:blank");
                        }
                        catch (Exception e) {}
                    }
                    JSONObject errorObj = new JSONObject();
                    errorObj.put("url", failingUrl);
                    errorObj.put("errorCode", errorCode);
                    errorObj.put("des", description);
                    RequestUtil.logEventAsync(placement.getId(), RequestUtil.buildSdkMessage("wv.error", null, errorObj));

                    // Retries only for placement type 1 with retry enabled. Delays grow as
                    // retryCount times 5000 ms: 5000, 10000 and 15000. The fourth error resets the
                    // count and clears retryLoad, so no further retry happens until loadUrl is
                    // called with retry again.
                    if (placement.getType() == 1) {
                        if (retryLoad) {
                            retryCount++;
                            // give up after three retries
                            if (retryCount > 3) {
                                retryCount = 0;
                                retryLoad = false;
                                return;
                            }
                            // An error for a URL other than the view's current one schedules
                            // nothing.
                            if (TextUtils.equals(webView.getCurrentUrl(), failingUrl)) {
                                AppContextHolder.Singleton.postDelayed(() -> retryRefresh(), retryCount * 5000L);
                            }
                        }
                    }
                } catch (Exception e) {
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // URLs that UrlHandler accepts are consumed; both overloads route the same way, so
                // behaviour does not depend on which one the system calls.
                if (UrlHandler.handle(jsBridge, request.getUrl())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (UrlHandler.handle(jsBridge, url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void loadUrl(String url, boolean retry) {
        Logger2.debug("LoadUrl:" + url + ", retry: " + retry);
        // Stored before loading so the error handler sees the flag for this load.
        retryLoad = retry;
        if (webView != null) {
            webView.loadUrl(url);

        }
    }

    public void setCloseVisible2(boolean closeVisible) {
        this.closeVisible = closeVisible;
    }

    public boolean getCloseVisible() {
       return closeVisible;
    }

    public boolean hasError() {
        return this.state == 4;
    }

    /**
     * Returns an empty string when there is no manager, the id is empty, or the lookup throws,
     * which includes an unknown id whose null result is dereferenced.
     */
    public String getPlacementTitle() {
        if (AppContextHolder.Singleton.placementManager == null) {
            return "";
        }
        if (TextUtils.isEmpty(placementId)) {
            return "";
        }
        try {
            return AppContextHolder.Singleton.placementManager.getPlacements().get(placementId).getTitle();
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * synchronized only serialises the post; evaluation runs later wherever AppContextHolder
     * posts. A null view or empty script is dropped.
     */
    public static synchronized void postEvaluate(final WebView view, final String js) {
        if (view == null || TextUtils.isEmpty(js)) {
            return;
        }
        AppContextHolder.Singleton.post(() -> evaluateJs(view, js));
    }

    private static void evaluateJs(final WebView view, final String js) {
        view.evaluateJavascript(js, null);
    }

    public void setUseFallbackUrl(boolean use) {
        this.useFallbackUrl = use;
    }

    public void reportEvent(String name) {
        // "%1s" is %s with a minimum width of 1, so a name like wv.pause gives sdk.onMessage({
        // type: "wv.pause"}).
        String js = String.format("sdk.onMessage({ type: \"%1s\"})", name);
        postEvaluate(webView, js);
        Logger2.info("WebController, reportWvEvent: " + name);
    }

    public void onActivityResult(int requestCode, Intent intent) {
        if (null != chromeHandler) {
            chromeHandler.handleActivityResult(requestCode, intent);
        }
    }

    public void attachActivity(Activity activity) {
        if (null == chromeHandler) {
            return;
        }
        chromeHandler.setActivity(activity);
    }

    public void setBridgeCallback(BridgeCallback bridgeCallback) {
        jsBridge.setJsBridgeCallback(bridgeCallback);
    }

    public void postLoadUrl(String placementId, boolean retry) {
        if (webView == null) {
            return;
        }
        AppContextHolder.Singleton.post(() -> loadPlacement(placementId, retry));
    }

    //=================================================
    // DownloadListener 回调，继续传递给前端，由前端来决定后续做法
    //=================================================
    @Override
    public void onStarted(DownloadInfo info) {
        if (isDestroyed()) {
            return;
        }
        // "%2d" pads to width 2, so status 1 is written as " 1", which is still a valid number in
        // the script.
        String js = String.format(Locale.getDefault(),
                "sdk.onMessage({ type: \"dl.start\", app: { id: \"\", appId: \"%1s\", status: %2d } })",
                info.getAppId(), info.getStatus());
        postEvaluate(webView, js);
    }

    @Override
    public void onInstalled(DownloadInfo info) {
        if (isDestroyed()) {
            return;
        }
        String js = String.format(Locale.getDefault(),
                "sdk.onMessage({ type: \"dl.installed\", app: { id: \"\", appId: \"%1s\", status: %2d } })",
                info.getAppId(), info.getStatus());
        postEvaluate(webView, js);
    }

    public void callJs(String jsCode) {
        // Goes through BannerCallback by placement id rather than evaluating on this controller's
        // own view.
        BannerCallback.evaluate(placementId, jsCode);
    }

    @Override
    public void onSuccess(DownloadInfo info) {
        // Wrapped so a failure is reported rather than thrown back to the download manager;
        // onFailed has no such wrapper.
        try {
            if (isDestroyed()) {
                return;
            }
            String js = String.format(Locale.getDefault(),
                    "sdk.onMessage({ type: \"dl.success\", app: { id: \"\", appId: \"%1s\", status: %2d } })",
                    info.getAppId(), info.getStatus());
            postEvaluate(webView, js);

            // The app id leaves the shared downloading set only after the page has been notified.
            if (DownloadManager2.getDownloading() != null && DownloadManager2.getDownloading().contains(info.getAppId())) {
                DownloadManager2.getDownloading().remove(info.getAppId());
            }
        }catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
    }

    @Override
    public void onFailed(DownloadInfo info) {
        if (isDestroyed()) {
            return;
        }
        String js = String.format(Locale.getDefault(),
                "sdk.onMessage({ type: \"dl.failed\", app: { id: \"\", appId: \"%1s\", status: %2d } })",
                info.getAppId(), info.getStatus());
        postEvaluate(webView, js);
        if (DownloadManager2.getDownloading() != null && DownloadManager2.getDownloading().contains(info.getAppId())) {
            DownloadManager2.getDownloading().remove(info.getAppId());
        }
    }

    @Override
    public void onProgress(DownloadInfo info) {
        if (isDestroyed()) {
            return;
        }
        // received and size come from the DownloadInfo as reported; the page computes any
        // percentage.
        String js = String.format(Locale.getDefault(),
                "sdk.onMessage({ type: \"dl.progress\", app: { id: \"\", appId: \"%1s\", received: %2d, size: %3d, status: %4d } })",
                info.getAppId(), info.getReceived(), info.getSize(), info.getStatus());
        postEvaluate(webView, js);
    }

    public SpinWebView getWebView() {
        return this.webView;
    }

    public boolean isDestroyed() {
        return this.state == 5;
    }

    public boolean isResumed() {
        return this.state == 2;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setReady(boolean readyFlag) {
        // Resetting retryCount on a successful ready means a later error starts again at the 5000
        // ms delay.
        this.ready = readyFlag;
        if (readyFlag) {
            retryCount = 0;
        }
    }

    public void setInitialized(boolean init) {
        // Clearing this lets the next initialize run its body again.
        this.initialized.set(init);
    }

    public boolean isUseFallbackUrl() {
        return useFallbackUrl;
    }

    public void setErrored(boolean errored) {
        this.errored = errored;
    }

    public boolean isErrored() {
        return this.errored;
    }

}
