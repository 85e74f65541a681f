/*
 * Holds one app's usage summary: a package name, an accumulated total time and its list of usage
 * events, with the first and last events' timestamps turned into text by TimeFormatUtils. The list
 * is stored as passed and is not copied, so changes made to it elsewhere show up here.
 */
package com.task.money.utils.appUsageUtils;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.os.Build;

import java.util.ArrayList;

public class AppUsageRecord {
    private String packageName;
    private long totalTime;
    private ArrayList<UsageEvents.Event> events;

    public AppUsageRecord(String packageName, long totalTime, ArrayList<UsageEvents.Event> events) {
        super();
        this.packageName = packageName;
        this.totalTime = totalTime;
        this.events = events;
    }

    public ArrayList<UsageEvents.Event> getEvents() {
        return events;
    }

    public String getPackageName() {
        return packageName;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getFirstTimestamp() {
        // An empty list gives null rather than a formatted string; a null list would throw
        // instead.
        if (events.size() > 0) {
            return TimeFormatUtils.formatTime(events.get(0).getTimeStamp());
        } else {
            return null;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getLastTimestamp() {
        if (events.size() > 0) {
            // The last element is treated as the latest event, so this relies on the list being in
            // the order the caller built it.
            return TimeFormatUtils.formatTime(events.get(events.size() - 1).getTimeStamp());
        } else {
            return null;
        }
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setEvents(ArrayList<UsageEvents.Event> events) {
        this.events = events;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
