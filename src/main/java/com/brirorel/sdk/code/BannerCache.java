package com.brirorel.sdk.code;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the banner loads found: when each pid was last loaded, and when its server last had no
 * creative for it. A no-fill answer is kept for ten minutes, so loads in that time don't ask again.
 */
public class BannerCache {

    private static final long NO_FILL_TTL = 10 * 60 * 1000L;

    private static final Map<String, Long> loadTimes = new ConcurrentHashMap<>();
    private static final Map<String, Long> noFillTimes = new ConcurrentHashMap<>();

    /**
     * The placement lists no creative files at all.
     */
    public static boolean isNoFill(Placement placement) {
        return placement.getFiles() == null || placement.getFiles().isEmpty();
    }

    public static boolean isNoFillCached(Placement placement) {
        Long time = noFillTimes.get(placement.getId());
        return time != null && System.currentTimeMillis() - time < NO_FILL_TTL;
    }

    public static void recordNoFill(String pid) {
        noFillTimes.put(pid, System.currentTimeMillis());
    }

    public static void record(String pid) {
        noFillTimes.remove(pid);
        loadTimes.put(pid, System.currentTimeMillis());
    }
}
