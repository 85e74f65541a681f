/*
 * Writes log lines to a file away from the caller's thread and flushes once output goes quiet.
 * Each print call queues a format-and-write task on a single-thread scheduled executor, so writes
 * keep call order. It then swaps the pending flush for a new one 5 seconds out, so a burst of
 * calls ends in one LogConfig.flush about 5 seconds after the last call.
 */
package com.task.money.feature.base.publish.log.impl;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.task.money.feature.base.publish.log.LogDispatcher;
import com.task.money.feature.base.publish.log.LogUtils;
import com.task.money.library.base.log.LogConfig;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 文件log输出
 */
public class FileLogPrinter implements LogDispatcher.LogPrinter {

    /**
     * One worker thread runs both writes and flushes, so a flush never overlaps a write.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private File logFile;
    private ScheduledFuture flushFuture;

    /**
     * Creates the parent directory up front; later writes pass only logFile.getName() to
     * LogConfig.writeLog.
     */
    public FileLogPrinter(File logFile) {
        this.logFile = logFile;
        LogConfig.createDir(logFile.getParent());
    }

    @Override
    public void print(int level, @NonNull final String tag,
                      @NonNull final String msg, @Nullable final Throwable throwable) {
        // Taken on the calling thread, so the time is when print was called, not when the queued
        // write runs.
        final long time = System.currentTimeMillis();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds "tag:msg", e.g. tag "Net" and msg "timeout" give "Net:timeout", with
                    // " error=" and the stack trace added when a throwable is given.
                    StringBuilder value = new StringBuilder(tag);
                    value.append(":");
                    value.append(msg);
                    if (throwable != null) {
                        value.append(" error=");
                        value.append(LogUtils.stackTraceToString(throwable));
                    }
                    LogConfig.writeLog(logFile.getName(), value.toString(), false, time);
                } catch (IOException e) {
                    Log.e("LoggerPrinter", e.toString());
                }
            }
        });
        if (flushFuture != null) {
            // cancel(false) stops a flush that has not started but lets one already running
            // finish.
            flushFuture.cancel(false);
        }
        flushFuture = executor.schedule(new Runnable() {
            @Override
            public void run() {
                LogConfig.flush();
            }
        }, 5000, TimeUnit.MILLISECONDS);
    }
}
