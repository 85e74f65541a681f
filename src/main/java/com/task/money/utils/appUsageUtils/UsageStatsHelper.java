package com.task.money.utils.appUsageUtils;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the usage events of the last days from UsageStatsManager and sums each package's
 * foreground time into an {@link AppUsageRecord}.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class UsageStatsHelper {

    private static UsageStatsHelper instance;

    private final Context context;
    private List<AppUsageRecord> usageList = new ArrayList<>();

    private UsageStatsHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UsageStatsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new UsageStatsHelper(context);
        }
        return instance;
    }

    /**
     * Loads the events from the start of the day daysAgo days back until now. A package's time is
     * the sum of its foreground spans; one still in the foreground counts until now.
     */
    public void loadUsageStats(int daysAgo) {
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -daysAgo);
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = manager.queryEvents(start.getTimeInMillis(), now);
        Map<String, ArrayList<UsageEvents.Event>> byPackage = new LinkedHashMap<>();
        Map<String, Long> totals = new HashMap<>();
        Map<String, Long> resumedAt = new HashMap<>();
        while (events != null && events.hasNextEvent()) {
            UsageEvents.Event event = new UsageEvents.Event();
            events.getNextEvent(event);
            String pkg = event.getPackageName();
            int type = event.getEventType();
            if (type == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                resumedAt.put(pkg, event.getTimeStamp());
            } else if (type == UsageEvents.Event.MOVE_TO_BACKGROUND) {
                Long from = resumedAt.remove(pkg);
                if (from != null) {
                    totals.put(pkg, totals.getOrDefault(pkg, 0L) + event.getTimeStamp() - from);
                }
            } else {
                continue;
            }
            ArrayList<UsageEvents.Event> list = byPackage.get(pkg);
            if (list == null) {
                list = new ArrayList<>();
                byPackage.put(pkg, list);
            }
            list.add(event);
        }
        for (Map.Entry<String, Long> open : resumedAt.entrySet()) {
            totals.put(open.getKey(), totals.getOrDefault(open.getKey(), 0L) + now - open.getValue());
        }
        List<AppUsageRecord> list = new ArrayList<>();
        for (Map.Entry<String, ArrayList<UsageEvents.Event>> e : byPackage.entrySet()) {
            list.add(new AppUsageRecord(e.getKey(), totals.getOrDefault(e.getKey(), 0L), e.getValue()));
        }
        usageList = list;
    }

    public List<AppUsageRecord> getUsageList() {
        return usageList;
    }
}
