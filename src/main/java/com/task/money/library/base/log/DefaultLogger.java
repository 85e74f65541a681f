package com.task.money.library.base.log;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs to logcat under the current tag, honouring a level per tag (or one level for all when the
 * tag is null). file() also writes the line to the shared log file.
 */
public class DefaultLogger implements Logger2 {

    private static final String FILE_NAME = "vlog.txt";

    private final LogConfig config = new LogConfig();
    private final Map<String, Integer> tagLevels = new HashMap<>();
    private String tag = "VLog";

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void setTagLevel(String tag, int level) {
        if (tag == null) {
            config.setLevel(level);
        } else {
            tagLevels.put(tag, level);
        }
    }

    @Override
    public LogConfig getConfig() {
        return config;
    }

    @Override
    public LogBuilder newBuilder(String tag) {
        setTag(tag);
        return new LogBuilder();
    }

    @Override
    public void verbose(String message, Object... args) {
        println(Log.VERBOSE, tag, format(message, args), null);
    }

    @Override
    public void info(String message, Object... args) {
        println(Log.INFO, tag, format(message, args), null);
    }

    @Override
    public void warn(String message, Object... args) {
        println(Log.WARN, tag, format(message, args), null);
    }

    @Override
    public void warnAlt(String message, Object... args) {
        warn(message, args);
    }

    @Override
    public void fatal(String message, Object... args) {
        println(Log.ASSERT, tag, format(message, args), null);
    }

    @Override
    public void logWithThrowable(Throwable throwable, String message, Object... args) {
        println(Log.ERROR, tag, format(message, args), throwable);
    }

    @Override
    public void println(int priority, String tag, String message, Throwable throwable) {
        Integer tagLevel = tagLevels.get(tag);
        if (priority < (tagLevel != null ? tagLevel : config.getLevel())) {
            return;
        }
        String line = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, tag, line == null ? "null" : line);
    }

    @Override
    public void rawLog(String message) {
        println(Log.DEBUG, tag, message, null);
    }

    @Override
    public void file(String message, Object... args) {
        String line = format(message, args);
        println(Log.DEBUG, tag, line, null);
        fileOnly(line);
    }

    @Override
    public void fileOnly(String message) {
        try {
            LogConfig.writeLog(FILE_NAME, tag + ":" + message, false, System.currentTimeMillis());
        } catch (java.io.IOException e) {
            Log.e(tag, "write log error", e);
        }
    }

    @Override
    public void clear(Object source) {
        tagLevels.remove(LogFacade.getLogTag(source));
    }

    @Override
    public void flush() {
        LogConfig.flush();
    }

    @Override
    public void reset() {
        tagLevels.clear();
        config.setLevel(Log.VERBOSE);
        tag = "VLog";
    }

    @Override
    public void close() {
        tagLevels.clear();
    }

    private static String format(String message, Object[] args) {
        return args == null || args.length == 0 || message == null ? message : String.format(message, args);
    }
}
