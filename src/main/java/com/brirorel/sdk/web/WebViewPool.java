package com.brirorel.sdk.web;

import android.os.Looper;
import android.webkit.WebView;

import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.ErrorReporter;
import com.brirorel.sdk.code.InitConfig;
import com.brirorel.sdk.code.Logger2;
import com.brirorel.sdk.code.Placement2;
import com.brirorel.sdk.code.PlacementValidator;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Map;
import java.util.Set;

/**
 * webViews is keyed by placement id and namedWebViews by a caller-chosen name. Both are concurrent
 * maps because background tasks write them while other threads read.
 */
public class WebViewPool {
    private final Map webViews;
    private final Map namedWebViews;

    private WebViewPool() {
        webViews = new ConcurrentHashMap();
        namedWebViews = new ConcurrentHashMap();
    }

    public static WebViewPool getInstance() {
        return PoolHolder.getInstance();
    }

    /**
     * Type 1 placements are treated as stream type and loaded at once. Other types only get the
     * blank page from bindWebView.
     */
    private static void initWebViews(Map placementMap) {
        for (Object object : placementMap.values()) {
            Placement2 placement = (Placement2) object;
            if (placement == null) {
                continue;
            }
            String placementId = placement.getId();
            boolean isStreamType = placement.getType() == 1;
            PoolHolder.getInstance().bindWebView(placementId, isStreamType);
            if (isStreamType) {
                PoolHolder.getInstance().refreshWebView(placementId, true);
            }
        }
    }

    /**
     * Builds and discards a throwaway WebView to test that one can be created. Any Throwable is
     * logged, reported and turned into false.
     */
    private boolean canCreateWebView() {
        WebView webView;
        try {
            webView = new WebView(AppContextHolder.Singleton.getApplication());
        } catch (Throwable e) {
            Logger2.error("WebView", e);
            ErrorReporter.getInstance().report(e);
            return false;
        }
        webView.freeMemory();
        webView.destroy();
        return true;
    }

    private void resetWebView(String adId, String key, String url) {
        WebController webController = new WebController(AppContextHolder.Singleton.getApplication(), adId);
        // The entry is stored before loading starts, so getWebViewByName finds it while the page
        // loads. A controller it replaces is destroyed.
        WebController previous = (WebController) namedWebViews.put(key, webController);
        if (previous != null) {
            previous.destroy();
        }
        webController.loadUrl(url, false);
    }

    private void invokeCallback(final ResultCallback callback) {
        final boolean result = canCreateWebView();
        invokeCallbackAsync(callback, result);
    }

    /**
     * The result is always posted to the main handler, so the callback never runs inside the
     * caller's own call stack.
     */
    private void invokeCallbackAsync(final ResultCallback callback, final boolean ready) {
        AppContextHolder.Singleton.getHandler().post(() -> notifyCallback(callback, ready));
    }

    private static void loadBlank(WebController webController) {
        webController.loadUrl("about:blank", false);
    }

    private static void notifyCallback(ResultCallback callback, boolean isReady) {
        callback.onResult(isReady);
    }

    /**
     * Errors while destroying are swallowed, so the map is always cleared afterwards.
     */
    private void resetAllWebViews() {
        try {
            Set<String> keys = namedWebViews.keySet();
            for (String key : keys) {
                WebController webController = (WebController) namedWebViews.get(key);
                if (webController != null) {
                    webController.destroy();
                }
            }
        } catch (Throwable e) {
        }
        namedWebViews.clear();
    }

    public WebController getWebViewByName(String webViewName) {
        return (WebController) namedWebViews.get(webViewName);
    }

    public void preloadWebViews(InitConfig initConfig) {
        Map placementMap = initConfig.getPlacements();
        AppContextHolder.Singleton.runInBackground(() -> initWebViews(placementMap));
    }

    public void callWhenReady(ResultCallback callback) {
        Looper main = Looper.myLooper();
        // On the main thread the probe runs directly. Any other thread hands it to a background
        // task.
        if (main == Looper.getMainLooper()) {
            boolean isReady = canCreateWebView();
            invokeCallbackAsync(callback, isReady);
            return;
        }
        AppContextHolder.Singleton.runInBackground(() -> invokeCallback(callback));
    }

    public void refreshWebView(String placementId, boolean isFirst) {
        Placement2 placement = (Placement2) AppContextHolder.Singleton.config.getPlacements().get(placementId);
        if (placement == null) {
            return;
        }
        WebController webController = (WebController) webViews.get(placementId);
        if (webController != null) {
            // Type 0 placements get about:blank on a background thread instead of their own URL.
            if (placement.getType() != 0) {
                webController.postLoadUrl(placementId, isFirst);
            } else {
                AppContextHolder.Singleton.runInBackground(() -> loadBlank(webController));
            }
        }
    }

    public void setAllPaused(boolean value) {
        if (webViews.isEmpty()) {
            return;
        }
        for (Object object : webViews.values()) {
            WebController webController = (WebController) object;
            if (webController == null) {
                continue;
            }
            webController.reload(value);
        }
    }

    /**
     * True only when a controller is bound, checkPlacement returns null and the placement is in
     * the config. Non-stream types then count as available, while stream types depend on the
     * controller's error state.
     */
    public boolean isWebViewAvailable(String placementId) {
        WebController webController = (WebController) webViews.get(placementId);
        if (webController == null) {
            return false;
        }
        if (PlacementValidator.checkPlacement(placementId) == null) {
            Placement2 placement = (Placement2) AppContextHolder.Singleton.config.getPlacements().get(placementId);
            if (placement == null) {
                return false;
            }
            boolean isStreamType = placement.getType() == 1;
            if (!isStreamType) {
                return true;
            }
            return !webController.isErrored() && !webController.hasError();
        }
        return false;
    }

    public WebController getWebView(String placementId) {
        return (WebController) webViews.get(placementId);
    }

    public void destroyAllAsync() {
        AppContextHolder.Singleton.runInBackground(() -> resetAllWebViews());
    }

    public void putWebViewAsync(String name, String webViewName, String url) {
        AppContextHolder.Singleton.runInBackground(() -> resetWebView(webViewName, name, url));
    }

    void bindWebView(String placementId, boolean isStreamType) {
        try {
            // An existing non-null entry is kept, so repeated preloads don't create a second
            // controller.
            if (webViews.containsKey(placementId) && webViews.get(placementId) != null) {
                return;
            }
            WebController webController = new WebController(AppContextHolder.Singleton.getApplication(), placementId);
            if (!isStreamType) {
                webController.loadUrl("about:blank", false);
            }
            // An exception during creation leaves no entry for the placement.
            webViews.put(placementId, webController);
        } catch (Exception e) {
        }
    }

    /**
     * Refreshes only placements already bound; it never creates a controller.
     */
    public void refreshIfPresent(String placementId, boolean isFirst) {
        if (webViews.containsKey(placementId) && webViews.get(placementId) != null) {
            refreshWebView(placementId, isFirst);
        }
    }

    public interface ResultCallback {
        void onResult(boolean ready);
    }

    public static final class PoolHolder {
        private static final WebViewPool INSTANCE = new WebViewPool();

        public static WebViewPool getInstance() {
            return INSTANCE;
        }
    }
}
