/*
 * Public static entry point for the SDK. A host must be set once before init. Each init stores the
 * channel's appKey in the shared reporter and uploads an init event. On the very first init it
 * also hooks session tracking into activity lifecycle callbacks before the asynchronous init
 * request is queued. trackEvent later uploads events only for channels that init has already
 * stored. State is shared through singletons: the reporter's appParams, commonParams and sdkState,
 * HostConfig.host, and the session and activity trackers.
 */
package com.obvonia.sdk;

import android.text.TextUtils;

import com.obvonia.sdk.code.ActivityTracker;
import com.obvonia.sdk.code.AppContextProvider;
import com.obvonia.sdk.code.AppEventReporter;
import com.obvonia.sdk.code.HostConfig;
import com.obvonia.sdk.code.InitRequestCallback;
import com.obvonia.sdk.code.InitStates;
import com.obvonia.sdk.code.Logger2;
import com.obvonia.sdk.code.RequestDispatcher;
import com.obvonia.sdk.code.SessionManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AoaManager {
    /**
     * Changed only through setDebug and read by isDebug, so logging can still be on while this is
     * false.
     */
    private static boolean debug = false;

    /**
     * 开发者自定义事件上传
     * @param subDomain 已初始化的渠道
     * @param category 分类
     * @param eventId  事件Id
     * @param extData 扩展字段
     */
    public static void trackEvent(String subDomain, String category, String eventId, Map<String, Object> extData){
        AppEventReporter reporter = AppEventReporter.InstanceHolder.INSTANCE;
        // An event is sent only for a channel that init has already stored in appParams. For
        // example, trackEvent("ch", "c", "e") before init("key", "ch") takes the warning branch
        // and uploads nothing. Category is not checked.
        if (!TextUtils.isEmpty(subDomain) && !TextUtils.isEmpty(eventId) && !reporter.appParams.isEmpty()
                && reporter.appParams.containsKey(subDomain)) {
            String appKey = (String) reporter.appParams.get(subDomain);
            // extData is merged through the reporter before upload; it is null when called from
            // the three-argument overload.
            Map<String, Object> params = reporter.mergeParams(extData);
            // The dispatcher takes a channel-to-appKey map, which here holds just this one pair.
            HashMap<String, String> idPairs = new HashMap<>();
            idPairs.put(subDomain, appKey);
            RequestDispatcher.upload(idPairs, category, eventId, params);
        } else {
            // The same warning is logged for an empty channel or eventId, not only for an unknown
            // channel.
            Logger2.logWarn("Channels not contains channel: " + subDomain);
        }
    }

    /**
     * 不带扩展字段的事件上传
     * @param subDomain 已初始化的渠道
     * @param category 分类
     * @param eventId  事件Id
     */
    public static void trackEvent(String subDomain, String category, String eventId){
        trackEvent(subDomain, category, eventId, null);
    }


    /**
     * 带有额外参数的初始化接口
     * @param id appKey
     * @param channel 渠道
     * @param data 额外参数
     */
    public static void init(String id, String channel, Map<String, Object> data) {
        AppEventReporter reporter = AppEventReporter.InstanceHolder.INSTANCE;
        String error;
        // Checks run in order (host, then appKey, then channel), and only the first failure is
        // logged.
        if (TextUtils.isEmpty(HostConfig.host)) {
            error = "init failed: please call AOA.setHost() first!";
        } else if (TextUtils.isEmpty(id)) {
            error = "init failed: appKey is empty!";
        } else if (TextUtils.isEmpty(channel)) {
            error = "init failed: channel is empty!";
        } else {
            if (data != null) {
                // Extra data is copied into the reporter's shared commonParams as well as sent
                // with the init event below.
                reporter.commonParams.putAll(data);
            }
            HashMap<String, String> idPairs = new HashMap<>();
            idPairs.put(channel, id);
            // The init event is queued before any state check, so every valid init call, repeats
            // included, uploads one.
            RequestDispatcher.upload(idPairs, "app", "init", data);
            // Storing the channel here is what lets trackEvent accept it; a second init for the
            // same channel replaces its appKey.
            reporter.appParams.put(channel, id);
            int state = reporter.sdkState;
            // Only states other than success and pending start a new init request, so after a
            // failure, calling init again sends another request.
            if (state == InitStates.STATE_INIT_SUCCESS) {
                Logger2.logDebug("AOA sdk has init");
            } else if (state == InitStates.STATE_INIT_PENDING) {
                Logger2.logDebug("AOA sdk is init pending");
            } else {
                // Lifecycle hooks are installed only from the not-init state; a retry from the
                // failed state skips this block, so the session listener is not added again.
                if (state == InitStates.STATE_NOT_INIT) {
                    // 首次初始化：注册会话监听并开启新会话
                    ActivityTracker tracker = ActivityTracker.instance;
                    SessionManager session = SessionManager.SessionManagerHolder.instance;
                    tracker.listeners.add(session);
                    tracker.register(AppContextProvider.getApplication());
                    // A new session id is made only if none exists yet. resumedAt is stamped now
                    // unless the tracker already saw the app go to the background, so the first
                    // pause can compute a duration.
                    if (TextUtils.isEmpty(session.sessionId)) {
                        session.sessionId = UUID.randomUUID().toString();
                        if (!tracker.wasBackgrounded) {
                            session.resumedAt = System.currentTimeMillis();
                        }
                    }
                }
                // State turns pending before the request is queued, so init calls made in the
                // meantime only log "pending". The callback carries the reporter so that failure
                // handling can set its state.
                reporter.sdkState = InitStates.STATE_INIT_PENDING;
                RequestDispatcher.initAsync(id, channel, data, new InitRequestCallback(reporter));
            }
            return;
        }
        Logger2.logWarn(error);
    }

    /**
     * setHost设置完成后，再调用此初始化
     * @param id appKey
     * @param channel 渠道
     */
    public static void init(String id, String channel){
        init(id, channel, null);
    }

    /**
     * 是否输出调试日志
     * @return 返回调试日志是否打开
     */
    public static boolean isDebug() {
        // True if setDebug(true) was called or Logger2 found its system property equal to "true".
        return (debug || Logger2.enabled);
    }

    /**
     * 设置Debug
     * @param debug 是否打开DEBUG
     */
    public static void setDebug(boolean debug) {
        AoaManager.debug = debug;
    }

    /**
     * 设置Host，仅首次设置生效
     * @param host 域名
     */
    public static void setHost(String host){
        // The host is logged on every call but stored only while none is set, so setHost("a")
        // followed by setHost("b") keeps "a".
        Logger2.logWarn("AOAManager setHost: " + host);
        if (TextUtils.isEmpty(HostConfig.host)) {
            HostConfig.host = host;
        }
    }
}
