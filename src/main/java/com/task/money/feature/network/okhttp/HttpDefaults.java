package com.task.money.feature.network.okhttp;

import okhttp3.CacheControl;

/**
 * What a request gets when its builder sets nothing else: no cache control (so neither cache is
 * used), no network fallback, and the shared client.
 */
public final class HttpDefaults {

    /**
     * How one request uses the caches.
     */
    public static class CacheConfig {
        public boolean fallbackToNetwork;
        private final CacheControl cacheControl;

        public CacheConfig(CacheControl cacheControl, boolean fallbackToNetwork) {
            this.cacheControl = cacheControl;
            this.fallbackToNetwork = fallbackToNetwork;
        }

        public CacheControl getCacheControl() {
            return cacheControl;
        }
    }

    private static final CacheConfig DEFAULTS = new CacheConfig(null, false);

    private HttpDefaults() {
    }

    public static CacheConfig getDefaults() {
        return DEFAULTS;
    }

    public static ApiClient getDefaultClient() {
        return ClientManager.getInstance().getClient();
    }
}
