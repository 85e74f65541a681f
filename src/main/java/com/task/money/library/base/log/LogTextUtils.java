package com.task.money.library.base.log;

public final class LogTextUtils {

    private LogTextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
