package com.brirorel.sdk.code;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;

import java.util.Map;

/**
 * Reads foreground time from UsageStatsManager (needs the usage-access permission; without it the
 * time is 0).
 */
public class UsageTimeQuery {

    public static UsageInfo queryUsageTime(Context context, long beginTime, long endTime, String pkg) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, UsageStats> stats = manager.queryAndAggregateUsageStats(beginTime, endTime);
        UsageStats usage = stats == null ? null : stats.get(pkg);
        return new UsageInfo(pkg, usage == null ? 0 : usage.getTotalTimeInForeground());
    }
}
