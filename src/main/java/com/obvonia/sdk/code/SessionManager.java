/*
 * Keeps the session id and foreground timing as a listener on ActivityTracker, and reports resume
 * and pause events through the shared reporter. Going to the background stamps pausedAt and
 * reports the foreground time as "dur". Returning after more than timeoutMs starts a new session
 * id. The single instance lives in SessionManagerHolder, and AoaManager gives it its first id and
 * start time.
 */
package com.obvonia.sdk.code;

import android.app.Activity;

import java.util.HashMap;
import java.util.UUID;

public final class SessionManager implements ActivityTracker.ActivityStateListener {

    public String sessionId;
    public long pausedAt = 0;
    public long resumedAt = 0;
    public long timeoutMs = 30000;
    public long lastDuration = 0;

    @Override
    public final void onForeground(Activity activity) {
        Logger2.logWarn("SessionManager onForeground: " + activity);
        if (pausedAt > 0) {
            // For example, pausedAt 100000 and a return at 140000 gives 40000 > 30000, so a new id
            // is made; a return at 120000 keeps the old id.
            if (System.currentTimeMillis() - this.pausedAt > timeoutMs) {
                sessionId = UUID.randomUUID().toString();
            }
            pausedAt = 0;
        }

        // Set only when zero, so a start time already stamped by init is kept.
        if (resumedAt == 0) {
            resumedAt = System.currentTimeMillis();
        }

        AppEventReporter.InstanceHolder.INSTANCE.reportAppEvent("resume", null);
    }

    @Override
    public final void onBackground(Activity activity) {
        Logger2.logWarn("SessionManager onBackground: " + activity);
        pausedAt = System.currentTimeMillis();
        // For example, resumed at 10000 and backgrounded at 25000 reports dur 15000; resumedAt is
        // then cleared for the next foreground.
        lastDuration = pausedAt - resumedAt;
        resumedAt = 0;
        Logger2.logWarn("SessionManager EVENT_PAUSE dur: " + lastDuration);

        final HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("dur", lastDuration);
        AppEventReporter.InstanceHolder.INSTANCE.reportAppEvent("pause", data);
    }

    public static final class SessionManagerHolder {
        public static final SessionManager instance = new SessionManager();
    }
}
