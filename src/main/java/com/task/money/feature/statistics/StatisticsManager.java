/*
 * Process-wide state for the statistics module. A lazily created singleton keeps the application
 * context, the host info service, an identity string and the LogRequest config. init() stores the
 * config once and opens initLatch so waiting threads can go on; getConfig() throws until then. The
 * identity starts as the current network type name and can be replaced through setIdentity(); both
 * of its accessors are synchronized on the instance.
 */
package com.task.money.feature.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.task.money.feature.base.host.AppEnvironment;
import com.task.money.feature.base.host.AppInfoProvider;
import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.statistics.publish.LogRequest;
import com.task.money.feature.statistics.utils.StatisticsUtils;
import com.task.money.library.base.utils.UrlUtils;

import io.github.prototypez.appjoint.AppJoint;

/**
 * 统计模块的入口类，使用单例模式，确保初始化一次
 */
public class StatisticsManager {

    private LogRequest config;

    private AppInfoProvider hostInfo;

    private String identity;

    /**
     * Static and volatile so that isInitialized() sees the result of init() from any thread
     * without locking.
     */
    private static volatile boolean initialized = false;

    /**
     * Closed until init() opens it. A thread calling block() on it waits for the config to be set,
     * and the latch stays open afterwards.
     */
    public static final ConditionVariable initLatch = new ConditionVariable();

    /**
     * Read while the singleton is being constructed, so AppEnvironment must already be available
     * the first time getInstance() is called.
     */
    private Context   context = ImplFinder.getImpl(AppEnvironment.class).getContext();

    private StatisticsManager() {
        hostInfo = AppJoint.service(AppInfoProvider.class);
        identity = UrlUtils.getNetworkTypeName(context);
    }

    /**
     * The instance is created when this holder class is first loaded, which the JVM does once and
     * with thread-safe class initialization.
     */
    public static class InstanceHolder {

        private static StatisticsManager instance = new StatisticsManager();

        private InstanceHolder() {

        }

        public static StatisticsManager getInstance() {
            return instance;
        }
    }

    public static StatisticsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static Context getContext(){
        return getInstance().context;
    }

    public static LogRequest getConfig() {
        // Throws instead of returning null when init() has not run yet.
        if (getInstance().config == null) {
            throw new RuntimeException("config is Null");
        }
        return getInstance().config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public AppInfoProvider getHostInfo() {
        return hostInfo;
    }

    public void sendRetravelBroadcast(Context context) {
        Intent intent = new Intent("action_retravel_net");
        context.sendBroadcast(intent);
    }

    public synchronized String getIdentity() {
        return identity;
    }

    /**
     * Treats the host as ready when there is no host info service at all. Otherwise both brand and
     * device id must be non-empty.
     */
    public boolean isHostReady() {
        if (hostInfo == null) {
            return true;
        }
        if (TextUtils.isEmpty(hostInfo.getBrand()) || TextUtils.isEmpty(hostInfo.getDeviceId())) {
            return false;
        }
        return true;
    }

    public void init(LogRequest config) {
        // A second init() throws instead of replacing the stored config.
        if (initialized) {
            throw new RuntimeException("Statistics is already init, can't be re-init!");
        }
        this.config = config;
        initialized = true;
        initLatch.open();
    }

    public synchronized void setIdentity(String data) {
        StatisticsUtils.logDebug("设置值--"+data);
        this.identity = data;
    }
}
