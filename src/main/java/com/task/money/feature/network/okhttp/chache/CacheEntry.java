package com.task.money.feature.network.okhttp.chache;

/**
 * One cached response body and when it was stored.
 */
public class CacheEntry {
    public byte[] data;
    public final long savedAt;

    public CacheEntry(byte[] data, long savedAt) {
        this.data = data;
        this.savedAt = savedAt;
    }

    /**
     * Older than maxAgeMillis since it was stored.
     */
    public boolean isExpired(long maxAgeMillis) {
        return System.currentTimeMillis() - savedAt > maxAgeMillis;
    }
}
