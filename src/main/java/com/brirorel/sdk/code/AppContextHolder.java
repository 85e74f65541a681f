package com.brirorel.sdk.code;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.brirorel.sdk.BriroRel;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's process-wide state: init flags, app key, listener, config, user and the threads it
 * works on. BriroRel takes no Context, so the application is looked up from the running process.
 */
public enum AppContextHolder {
    Singleton;

    public volatile boolean initialized = false;
    public volatile boolean ready = false;
    public volatile String appId;
    public volatile BriroRel.SpinListener adListener;
    public volatile InitConfig config;
    public volatile InitConfig placementManager;

    private volatile String userId;
    private volatile boolean debug = false;
    private volatile boolean foregroundEnabled = false;
    private Handler handler;
    private Worker worker;
    private ExecutorService taskExecutor;

    /**
     * A background thread that takes work both as an Executor and as a Handler (post).
     */
    public static class Worker extends Handler implements Executor {

        Worker(Looper looper) {
            super(looper);
        }

        @Override
        public void execute(Runnable command) {
            post(command);
        }
    }

    /**
     * The process's application, as the running ActivityThread holds it.
     */
    public Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
            return null;
        }
    }

    public Context getContext() {
        return getApplication();
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public synchronized Worker getExecutor() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread("BriroRel-worker");
            thread.start();
            worker = new Worker(thread.getLooper());
        }
        return worker;
    }

    public synchronized ExecutorService getTaskExecutor() {
        if (taskExecutor == null) {
            taskExecutor = Executors.newSingleThreadExecutor();
        }
        return taskExecutor;
    }

    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public void post(Runnable task) {
        getHandler().post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }

    /**
     * WebView work that may wait: it is queued on the main thread, the only thread a WebView may
     * be built and driven on, behind what is already there.
     */
    public void runInBackground(Runnable task) {
        post(task);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setForegroundEnabled(boolean enabled) {
        this.foregroundEnabled = enabled;
    }

    public boolean isForegroundEnabled() {
        return foregroundEnabled;
    }
}
