package com.task.money.library.base.log;

/**
 * One-line info logging for the library's own helpers.
 */
public final class Logger {

    private Logger() {
    }

    public static void logInfo(String message) {
        LogFacade.logInfo(message);
    }
}
