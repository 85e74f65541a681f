/*
 * Routes every static logging call to one shared Logger2 instance held in a static field, so
 * callers never hold a logger of their own. The tagged variants first turn the source object into
 * a tag with getLogTag, set that tag on the shared instance, and then log, so all tagged calls go
 * through the same object. newLogger and setTagLogger swap in a fresh DefaultLogger. Levels set
 * earlier through setLevel or setTagLevel were applied to the replaced instance, not to the new
 * one.
 */
package com.task.money.library.base.log;

import org.json.JSONObject;

public final class LogFacade {
    /**
     * Replaced by newLogger; every other method uses whichever instance is current when it is
     * called.
     */
    private static Logger2 logger = new DefaultLogger();

    private LogFacade() {
    }

    public static void clear(Object source) {
        logger.clear(source);
    }

    public static void logInfo(String message, Object... args) {
        logger.info(message, args);
    }

    public static void logInfoTagged(Object source, String message, Object... args) {
        logger.setTag(getLogTag(source));
        logger.info(message, args);
    }

    public static void logError(String message, Object... args) {
        // Passing a null throwable makes this the message-only form of the error path.
        logger.logWithThrowable(null, message, args);
    }

    public static void logErrorWithThrowable(Throwable throwable, String message, Object... args) {
        logger.logWithThrowable(throwable, message, args);
    }

    public static void logErrorTagged(Object source, String message, Throwable throwable, Object... args) {
        logger.setTag(getLogTag(source));
        logger.logWithThrowable(throwable, message, args);
    }

    public static void logWarnTagged(Object source, String message, Object... args) {
        logger.setTag(getLogTag(source));
        logger.warnAlt(message, args);
    }

    public static void flushLogs() {
        logger.flush();
    }

    public static void logVerbose(String message, Object... args) {
        logger.verbose(message, args);
    }

    public static void logVerboseTagged(Object source, String message, Object... args) {
        logger.setTag(getLogTag(source));
        logger.verbose(message, args);
    }

    /**
     * Stores the tag in LogConfig, then installs a new logger whose builder is created with the
     * fixed tag "VLog" rather than the tag passed in.
     */
    public static LogBuilder setTagLogger(String tag) {
        LogConfig.setTag(tag);

        return newLogger("VLog");
    }

    public static LogBuilder newLogger(String tag) {
        logger = new DefaultLogger();

        return logger.newBuilder(tag);
    }

    public static void logJson(Object source, JSONObject json) {
        // A null object logs nothing and leaves the current tag untouched.
        if (json != null) {
            logger.setTag(getLogTag(source));
            logger.rawLog(json.toString());
        }
    }

    public static void logRaw(String message) {
        logger.rawLog(message);
    }

    public static void logLine(int priority, String tag, String message, Throwable throwable) {
        logger.println(priority, tag, message, throwable);
    }

    public static void resetLogger() {
        logger.reset();
    }

    public static void setLevel(int level) {
        // A null tag is passed as the target, so the level is set without naming any tag.
        logger.setTagLevel((String) null, level);
    }

    public static void logWithStack(String tag) {
        // Gives this tag the level currently held in the logger's config.
        logger.setTagLevel(tag, logger.getConfig().getLevel());
    }

    public static void setTagLevel(String tag, int level) {
        logger.setTagLevel(tag, level);
    }

    /**
     * Null gives "VLog", a String is used as the tag itself, and any other object gives its
     * class's simple name. Anonymous classes have an empty simple name, so the part after the last
     * dot is used instead: for com.example.Foo$1 that yields "Foo$1".
     */
    public static String getLogTag(Object source) {
        String tag;
        if (source == null) {
            tag = "VLog";
        } else if (source instanceof String) {
            tag = (String) source;
        } else {
            String simpleName = source.getClass().getSimpleName();
            // The tag stays empty if the lookup below throws, because the exception is swallowed.
            tag = "";

            try {
                // Fall back to the part of the full class name after the last dot
                if (LogTextUtils.isEmpty(simpleName)) {
                    String className = source.getClass().getName();
                    tag = source.getClass().getName().substring(className.lastIndexOf(".") + 1);
                } else {
                    tag = simpleName;
                }
            } catch (Exception e) {
            }
        }

        return tag;
    }

    public static void closeLogs() {
        // flush runs before close, so pending output is pushed out while the logger is still open.
        logger.flush();
        logger.close();
    }

    public static void logWarn(String message, Object... args) {
        logger.warn(message, args);
    }

    public static void logFatal(String message, Object... args) {
        logger.fatal(message, args);
    }

    public static void logFatalTagged(Object source, String message, Object... args) {
        logger.setTag(getLogTag(source));
        logger.fatal(message, args);
    }

    public static void logToFile(String message, Object... args) {
        logger.file(message, args);
    }

    public static void logToFileOnly(String message) {
        logger.fileOnly(message);
    }
}
