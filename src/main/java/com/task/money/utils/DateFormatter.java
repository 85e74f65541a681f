package com.task.money.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Formats ISO date-time strings using the locale of the saved country.
 */
public final class DateFormatter {
    @NotNull
    public static final DateFormatter instance = new DateFormatter();

    private DateFormatter() {
    }

    /**
     * Bits 2 and 4 of the mask select ISO_DATE_TIME for the source and output formatters.
     */
    public static String format$default(DateFormatter dateFormatter, String str, DateTimeFormatter dateTimeFormatter, DateTimeFormatter dateTimeFormatter2, int i, Object obj) {
        if ((i & 2) != 0) {
            dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME;
        }
        if ((i & 4) != 0) {
            dateTimeFormatter2 = DateTimeFormatter.ISO_DATE_TIME;
        }
        return dateFormatter.format(str, dateTimeFormatter, dateTimeFormatter2);
    }

    @NotNull
    public final String format(@Nullable String isoDate, @NotNull DateTimeFormatter sourceFormatter, @NotNull DateTimeFormatter outputFormatter) {
        // A null input gives an empty string, not an exception.
        if (isoDate == null) {
            return "";
        }

        String country = AppPrefs.INSTANCE.getUserCountry();
        Locale locale = LocaleUtils.INSTANCE.localeFromCountry(country);

        // Input is read with sourceFormatter. A date with no time part throws, and any offset
        // is dropped.
        LocalDateTime date = LocalDateTime.parse(isoDate, sourceFormatter);
        // Only the locale changes with the saved country. The pattern comes from outputFormatter.
        return date.format(outputFormatter.withLocale(locale));
    }
}
