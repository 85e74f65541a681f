package com.task.money.library.base.utils;

public final class TextFormatUtils {

    private TextFormatUtils() {
    }

    /**
     * Null equals null only.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return a == null ? b == null : b != null && a.toString().contentEquals(b);
    }
}
