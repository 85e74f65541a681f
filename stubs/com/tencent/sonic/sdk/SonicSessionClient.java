/*
 * Stand-in for VasSonic's SonicSessionClient (com.tencent.sonic.sdk, not served here): the host's
 * side of a session, which loads the page into its WebView. The plain session has nothing cached,
 * so requestResource answers null (the WebView fetches it).
 */
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The host's view is ready: the session loads its page now. */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    /** A cached answer for url, or null to let the WebView load it. */
    public Object requestResource(String url) {
        return null;
    }

    public void pageFinish(String url) {
    }

    /** Loads url into the host's view. */
    public abstract void loadUrl(String url, Bundle extraData);
}
