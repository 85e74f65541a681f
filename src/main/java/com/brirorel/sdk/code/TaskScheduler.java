package com.brirorel.sdk.code;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's repeating check (SpinService's task watch): a new schedule replaces the earlier
 * one, and shutdown drops it.
 */
public class TaskScheduler {

    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private ScheduledExecutorService executor;
    private ScheduledFuture<?> current;

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void schedule(Runnable task, long periodMillis) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        if (current != null) {
            current.cancel(false);
        }
        current = executor.scheduleWithFixedDelay(task, 0, periodMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
            current = null;
        }
    }
}
