/*
 * Stand-in for VasSonic's SonicSession (com.tencent.sonic.sdk, not served here): one page load.
 * This one is plain and uncached: when its client is ready it has the client load the url itself,
 * and it serves no resource from a cache.
 */
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient sessionClient;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    /** Binds the client that shows this session's page; a session takes one client. */
    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient != null || destroyed) {
            return false;
        }
        sessionClient = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    void onClientReady() {
        if (!destroyed && sessionClient != null) {
            sessionClient.loadUrl(url, null);
        }
    }

    public void destroy() {
        destroyed = true;
        sessionClient = null;
    }
}
