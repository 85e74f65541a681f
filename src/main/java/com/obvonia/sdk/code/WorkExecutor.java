/*
 * Supplies the thread pool for background SDK tasks, cached behind a soft reference so that a new
 * pool is built whenever the old one has been cleared. The pool keeps five core threads, and
 * rejected tasks are logged and then discarded.
 */
package com.obvonia.sdk.code;

import java.lang.ref.SoftReference;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WorkExecutor {

    public ScheduledThreadPoolExecutor executor;
    public ThreadPoolExecutor.DiscardPolicy discardPolicy;

    public WorkExecutor(){
        discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        executor = new ScheduledThreadPoolExecutor(5);
        executor.setKeepAliveTime(30, TimeUnit.SECONDS);
        executor.setMaximumPoolSize(30);
        executor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            @Override
            public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                Logger2.logError("Executor Rejected");
                // DiscardPolicy drops the task without throwing, so callers of execute never see a
                // rejection.
                discardPolicy.rejectedExecution(r, executor);
            }
        });
    }

    public static WorkExecutor getInstance(){
        if (cachedInstance == null || cachedInstance.get() == null) {
            cachedInstance = new SoftReference<>(new WorkExecutor());
        }
        return cachedInstance.get();
    }

    public static SoftReference<WorkExecutor> cachedInstance;
}
