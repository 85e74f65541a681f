/*
 * Converts between Date, text, Calendar and epoch milliseconds. The text methods build a new
 * SimpleDateFormat with the default locale on every call, so no formatter state is shared between
 * calls or threads. Parsing reports failure as null rather than as an exception.
 */
package com.task.money.utils.ktx;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DateUtils {
    /**
     * 日期格式化
     */
    @NotNull
    public static final String formatDate(@NotNull Date date, @NotNull String pattern) {
        // An invalid pattern throws IllegalArgumentException here, unlike in parseDate.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 将Date转为Calendar
     *
     * @return
     */
    @NotNull
    public static final Calendar toCalendar(@NotNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 按格式解析日期，失败时返回null
     */
    @Nullable
    public static final Date parseDate(@NotNull String text, @NotNull String pattern) {
        Date date = null;
        try {
            // Any Throwable, including a ParseException or an invalid pattern, leaves date null.
            date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (Throwable e) {
        }
        return date;
    }

    /**
     * 将Date转为long
     *
     * @return
     */
    public static final long toMillis(@NotNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }
}
