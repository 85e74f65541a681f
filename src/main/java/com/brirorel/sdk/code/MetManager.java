package com.brirorel.sdk.code;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brirorel.sdk.BriroRel;

/**
 * "MET" return links: a link into the game whose "met" query parameter holds the page to show
 * again. The page opens in WebActivity; its callback hears when it opened and, on destroy, that
 * it closed.
 */
public class MetManager {

    private static final MetManager INSTANCE = new MetManager();

    private BriroRel.OnOpenMetStatusCallback callback;

    public static MetManager getInstance() {
        return INSTANCE;
    }

    /**
     * False when the intent is no MET link, or the SDK isn't initialised yet (the callback is told
     * why).
     */
    public synchronized boolean open(Intent intent, BriroRel.OnOpenMetStatusCallback callback) {
        Uri data = intent == null ? null : intent.getData();
        String url = data == null || data.isOpaque() ? null : data.getQueryParameter("met");
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!AppContextHolder.Singleton.initialized) {
            if (callback != null) {
                callback.onMetOpenFailed("Config error, cause not initialized or init failed");
            }
            return false;
        }
        this.callback = callback;
        UrlHandler.open(1, "", url);
        if (callback != null) {
            callback.onMetOpened();
        }
        return true;
    }

    public synchronized void destroy() {
        BriroRel.OnOpenMetStatusCallback closed = callback;
        callback = null;
        if (closed != null) {
            closed.onMetClosed();
        }
    }
}
