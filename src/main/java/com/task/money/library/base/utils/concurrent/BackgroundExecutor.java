package com.task.money.library.base.utils.concurrent;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for small, ordered jobs.
 */
public final class BackgroundExecutor {

    private static volatile BackgroundExecutor instance;

    private final Handler handler;

    private BackgroundExecutor() {
        HandlerThread thread = new HandlerThread("background_executor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    public static void execute(Runnable task) {
        getInstance().handler.post(task);
    }

    /**
     * Drops the jobs queued under this token (a page id) that have not started yet.
     */
    public static void cancelAll(Object token) {
        getInstance().handler.removeCallbacksAndMessages(token);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
