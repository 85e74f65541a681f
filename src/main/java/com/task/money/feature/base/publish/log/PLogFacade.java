package com.task.money.feature.base.publish.log;

import com.task.money.feature.base.publish.log.impl.AndroidLogPrinter;
import com.task.money.feature.base.publish.log.impl.PLogInfoFormatter;

/**
 * Static log calls of the features; lines go to logcat with the PLog info suffix.
 */
public final class PLogFacade {

    private static final LogDispatcher dispatcher = new LogDispatcher();

    static {
        dispatcher.addPrinter(new AndroidLogPrinter());
        dispatcher.setFormatter(new PLogInfoFormatter());
    }

    private PLogFacade() {
    }

    /**
     * With args, msg is a String.format pattern.
     */
    public static void debug(String tag, String msg, Object... args) {
        dispatcher.dispatch(2, tag, format(msg, args), null);
    }

    public static void info(String tag, String msg) {
        dispatcher.dispatch(3, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        dispatcher.dispatch(4, tag, msg, null);
    }

    public static void error(String tag, String msg, Object... args) {
        dispatcher.dispatch(5, tag, format(msg, args), null);
    }

    private static String format(String msg, Object[] args) {
        return args == null || args.length == 0 || msg == null ? msg : String.format(msg, args);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        dispatcher.dispatch(5, tag, msg, throwable);
    }
}
