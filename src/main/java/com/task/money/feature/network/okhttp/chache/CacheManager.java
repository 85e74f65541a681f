package com.task.money.feature.network.okhttp.chache;

import android.util.LruCache;

import com.task.money.feature.network.NetworkManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * The app-level response cache of the feature requests, in memory, on once the network is set
 * up; a request uses it only when its cache control asks for caching. Keys are the URL plus the sorted params, without the params that
 * CacheHelper leaves out (those that change on every call).
 */
public final class CacheManager {

    private static final CacheManager INSTANCE = new CacheManager();

    private final LruCache<String, CacheEntry> cache = new LruCache<String, CacheEntry>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, CacheEntry value) {
            return value.data == null ? 1 : value.data.length + 1;
        }
    };

    private final Cache view = new Cache();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return NetworkManager.getConfig() != null;
    }

    public Cache getCache() {
        return view;
    }

    public void put(String key, String body, long ttlMillis) {
        // Readers check the entry's age against their own max age, so the ttl is not kept.
        cache.put(key, new CacheEntry(body.getBytes(), System.currentTimeMillis()));
    }

    public String buildCacheKey(String url, Map<String, String> params) {
        StringBuilder key = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
                if (!CacheHelper.getInstance().isLeftOut(param.getKey())) {
                    key.append('&').append(param.getKey()).append('=').append(param.getValue());
                }
            }
        }
        return key.toString();
    }

    /**
     * The entries, by key.
     */
    public final class Cache {
        public CacheEntry get(String key) {
            return cache.get(key);
        }

        public void remove(String key) {
            cache.remove(key);
        }

        public void clear() {
            cache.evictAll();
        }
    }
}
