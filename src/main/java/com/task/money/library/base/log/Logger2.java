package com.task.money.library.base.log;

/**
 * The logger behind LogFacade. Messages with args are String.format patterns.
 */
public interface Logger2 {
    void setTag(String tag);

    void setTagLevel(String tag, int level);

    LogConfig getConfig();

    LogBuilder newBuilder(String tag);

    void verbose(String message, Object... args);

    void info(String message, Object... args);

    void warn(String message, Object... args);

    void warnAlt(String message, Object... args);

    void fatal(String message, Object... args);

    void logWithThrowable(Throwable throwable, String message, Object... args);

    void println(int priority, String tag, String message, Throwable throwable);

    void rawLog(String message);

    void file(String message, Object... args);

    void fileOnly(String message);

    void clear(Object source);

    void flush();

    void reset();

    void close();
}
