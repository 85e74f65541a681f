package com.task.money.library.base.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;

/**
 * The log level of a logger, plus the shared log files: one directory, one writer per file name,
 * each line prefixed with the time of the call.
 */
public class LogConfig {

    private static String tag = "VLog";
    private static File logDir;
    private static final Map<String, Writer> writers = new HashMap<>();

    private int level = Log.VERBOSE;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public static void setTag(String tag) {
        LogConfig.tag = tag;
    }

    public static synchronized void createDir(String path) {
        if (path == null) {
            return;
        }
        logDir = new File(path);
        logDir.mkdirs();
    }

    /**
     * Appends one line to the named file in the log directory; overwrite starts the file anew.
     */
    public static synchronized void writeLog(String fileName, String value, boolean overwrite, long time) throws IOException {
        if (logDir == null) {
            throw new IOException("log directory not created");
        }
        Writer writer = writers.get(fileName);
        if (writer == null || overwrite) {
            if (writer != null) {
                writer.close();
            }
            writer = new FileWriter(new File(logDir, fileName), !overwrite);
            writers.put(fileName, writer);
        }
        writer.write(time + " " + value + "\n");
    }

    public static synchronized void flush() {
        for (Writer writer : writers.values()) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.e(tag, "flush log error", e);
            }
        }
    }
}
