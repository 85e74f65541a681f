package com.task.money.feature.base.publish.log;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class LogUtils {

    private LogUtils() {
    }

    public static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
