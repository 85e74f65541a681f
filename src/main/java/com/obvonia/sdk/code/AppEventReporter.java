/*
 * Process-wide holder of SDK state and of the parameters for app events. An event is sent only
 * when appParams is non-empty, with commonParams merged under the event's own data.
 */
package com.obvonia.sdk.code;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.Map;

public final class AppEventReporter {
    /**
     * Starts at 1; doInit sets it to 3 after an init reply parses.
     */
    public int sdkState = 1;
    public final ConcurrentHashMap appParams = new ConcurrentHashMap();
    public final ConcurrentHashMap commonParams = new ConcurrentHashMap();

    public static final class InstanceHolder {
        public static final AppEventReporter INSTANCE = new AppEventReporter();
    }

    public interface ParamsCallback {
    }

    /**
     * Caller keys win on duplicates: common {"a":1} with map {"a":2} sends "a":2.
     */
    public final Map<String, Object> mergeParams(Map<String, Object> map) {
        HashMap hashMap = new HashMap();
        if (!commonParams.isEmpty()) {
            hashMap.putAll(commonParams);
        }
        if (map != null) {
            hashMap.putAll(map);
        }
        return hashMap;
    }

    public final void reportAppEvent(String eventId, Map<String, Object> map) {
        if (TextUtils.isEmpty(eventId) || appParams.isEmpty()) {
            return;
        }
        RequestDispatcher.upload(appParams, "app", eventId, mergeParams(map));
    }
}
