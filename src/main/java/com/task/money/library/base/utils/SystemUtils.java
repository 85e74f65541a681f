package com.task.money.library.base.utils;

public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The empty value sent where a header must be present but say nothing.
     */
    public static String getEmptyString() {
        return "";
    }
}
