package com.task.money.feature.activation.data;

import android.os.Handler;
import android.os.Looper;

/**
 * process a task with delay
 */
public class DelayedTask implements Runnable {

    private Callback2 callback;

    //time delay, only milliseconds are supported
    private long delayMillis = 5000;

    private boolean cancelled;

    public DelayedTask(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {

        if (cancelled) {
            return;
        }

        if (this.callback != null) {
            this.callback.onTimeout();
        }
    }

    /**
     * Only sets a flag, and the post stays queued. The callback is suppressed only if this happens
     * before the delay ends.
     */
    public void cancel() {
        this.cancelled = true;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    /**
     * post this task to the main looper after the delay
     */
    public void schedule() {
        // Each call posts again; the callback runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(this, this.delayMillis);
    }

    public interface Callback2 {
        void onTimeout();
    }
}
