package com.task.money.feature.network.okhttp.chache;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Set-up of the app-level cache: which params stay out of cache keys, and clearing it.
 */
public final class CacheHelper {

    private static final CacheHelper INSTANCE = new CacheHelper();

    private final Set<String> whitelist = new HashSet<>();

    private CacheHelper() {
    }

    public static CacheHelper getInstance() {
        return INSTANCE;
    }

    public void clear() {
        CacheManager.getInstance().getCache().clear();
    }

    /**
     * Params whose values change per call (uuid, sign, ...) and so must not split the key.
     */
    public synchronized void setWhitelist(List<String> keys) {
        whitelist.clear();
        whitelist.addAll(keys);
    }

    synchronized boolean isLeftOut(String key) {
        return whitelist.contains(key);
    }
}
