package com.task.money.feature.base.publish.log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each log line, with the formatter's suffix, to every printer added.
 */
public class LogDispatcher {

    /**
     * Levels: 1 verbose, 2 debug, 3 info, 4 warn, 5 error.
     */
    public interface LogPrinter {
        void print(int level, String tag, String msg, Throwable throwable);
    }

    public interface ObjectFormatter {
        CharSequence format(StringBuilder value);
    }

    private final List<LogPrinter> printers = new CopyOnWriteArrayList<>();
    private ObjectFormatter formatter;

    public void addPrinter(LogPrinter printer) {
        printers.add(printer);
    }

    public void setFormatter(ObjectFormatter formatter) {
        this.formatter = formatter;
    }

    public void dispatch(int level, String tag, String msg, Throwable throwable) {
        StringBuilder value = new StringBuilder(msg == null ? "null" : msg);
        String line = formatter == null ? value.toString() : formatter.format(value).toString();
        for (LogPrinter printer : printers) {
            printer.print(level, tag, line, throwable);
        }
    }
}
