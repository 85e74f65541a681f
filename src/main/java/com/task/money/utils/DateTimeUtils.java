/*
 * Formats the current date and epoch-second timestamps as strings in the device's default time
 * zone and locale.
 */
package com.task.money.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateTimeUtils {
    @NotNull
    public static final DateTimeUtils instance = new DateTimeUtils();

    /**
     * Shared formatter handed out by getTimeFormat; formatTimestamp makes its own instead.
     */
    @NotNull
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    private DateTimeUtils() {
    }

    @NotNull
    public final String currentDate() {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Today's date as currentDate gives it; callers compare these strings to run a step once a day.
     */
    @NotNull
    public static String today() {
        return instance.currentDate();
    }

    @NotNull
    public final SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    @NotNull
    public final String formatTimestamp(@Nullable String epochSec) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        if (epochSec == null || epochSec.length() == 0) {
            return "00:00:00";
        }

        // The text must be whole seconds, and a non-numeric value throws NumberFormatException.
        // For example, "90" becomes 90000 ms, shown as 00:01:30 when the zone is UTC.
        long seconds = Long.parseLong(epochSec);
        return formatter.format(new Date(seconds * 1000));
    }
}
