package com.obvonia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.obvonia.sdk.code.AppEventReporter;
import com.obvonia.sdk.code.InitStates;
import com.obvonia.sdk.code.SessionManager;
import com.obvonia.sdk.code.WorkExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import server.AoaRoutes;
import server.StubServer;

/**
 * The SDK keeps its state in statics, which BriroRel's tests reach too: listing the package as
 * instrumented gives this class a sandbox (and so statics) of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.obvonia.sdk")
public class AoaManagerTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // No Play services here: the advertising-id service can't be bound.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void initSendsEventsOfInitialisedChannelsAndSessionsRenewAfterTimeout() {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class);
        AoaManager.setHost(server.baseUrl().replaceAll("/$", ""));
        AoaManager.trackEvent("oks", "GSpace", "early");
        AoaManager.init("key1", "oks");
        AoaManager.trackEvent("oks", "GSpace", "gstime", Collections.singletonMap("dur", 3000));
        AoaManager.trackEvent("other", "GSpace", "gstime");

        List<JsonObject> events = awaitEvents(2);
        assertEquals(InitStates.STATE_INIT_SUCCESS, AppEventReporter.InstanceHolder.INSTANCE.sdkState);
        List<String> ids = new ArrayList<>();
        for (JsonObject e : events) {
            ids.add(e.get("tag").getAsString() + "/" + e.get("eid").getAsString());
            assertEquals("{\"oks\":\"key1\"}", e.getAsJsonObject("cnl").toString());
            if (e.get("tag").getAsString().equals("GSpace")) {
                assertEquals(3000, e.getAsJsonObject("data").get("dur").getAsInt());
            }
        }
        Collections.sort(ids);
        assertEquals("[GSpace/gstime, app/init]", ids.toString());

        // Foreground, 5 s, background: one session; back after more than the 30 s timeout: a new one.
        activity.setup();
        JsonObject resume = awaitEvents(3).get(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.pause().stop();
        JsonObject pause = awaitEvents(4).get(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        activity.start().resume();
        JsonObject resumeAgain = awaitEvents(5).get(4);

        assertEquals("resume", resume.get("eid").getAsString());
        assertEquals("pause", pause.get("eid").getAsString());
        long dur = pause.getAsJsonObject("data").get("dur").getAsLong();
        assertTrue("dur " + dur, dur >= 5000 && dur < 6000);
        assertEquals(resume.get("session"), pause.get("session"));
        assertEquals("resume", resumeAgain.get("eid").getAsString());
        assertNotEquals(pause.get("session"), resumeAgain.get("session"));
        assertEquals(resumeAgain.get("session").getAsString(), SessionManager.SessionManagerHolder.instance.sessionId);
    }

    /** Waits until the server holds n events and the SDK's workers are idle; fails on more. */
    private List<JsonObject> awaitEvents(int n) {
        ThreadPoolExecutor workers = WorkExecutor.getInstance().executor;
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            List<JsonObject> events = AoaRoutes.events(server);
            synchronized (events) {
                if (events.size() >= n && workers.getActiveCount() == 0 && workers.getQueue().isEmpty()) {
                    assertEquals(n, events.size());
                    return new ArrayList<>(events);
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("events: " + AoaRoutes.events(server));
    }
}
