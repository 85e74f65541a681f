package com.task.money.library.base.utils.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks by type: TYPE_UI (2) on the main thread, any other type on the shared worker pool.
 */
public final class TaskExecutor {

    public static final int TYPE_UI = 2;

    private static final ExecutorService workers = Executors.newCachedThreadPool();
    private static Handler mainHandler;

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        execute(0, task);
    }

    /**
     * A UI task already on the main thread runs at once.
     */
    public static void execute(int type, Runnable task) {
        if (type == TYPE_UI && Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(type, task);
        }
    }

    /**
     * Always queues the task, also when the caller is on its thread already.
     */
    public static void post(int type, Runnable task) {
        if (type == TYPE_UI) {
            getMainHandler().post(task);
        } else {
            workers.execute(task);
        }
    }

    private static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
