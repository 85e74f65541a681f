package com.task.money.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.task.money.component.activate.ActivateComponent;
import com.task.money.feature.activation.data.ActivationDataReader;
import com.task.money.report.TaskEventTracker;
import com.task.money.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.DeviceRoutes;
import server.LogRoutes;
import server.StubServer;

/**
 * The background jobs of one app start against the stand-in server, in the order the app meets
 * them: the Play install referrer, activation, event upload, a push. They
 * share one start because the features keep their state for the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.task.money.feature")
public class AppStartJobsTest {
    private StubServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = StubServer.start();
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // What MoneyApp.onCreate does before activation can start.
        lib.basic.AppGlobals.init(app, System.currentTimeMillis());
        AppInitializer.init(app);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    @Test
    public void referrerActivationEventsAndPush() {
        // The store's INSTALL_REFERRER broadcast sets the channel ...
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source=partner_x&utm_campaign=spring_push"));
        shadowOf(Looper.getMainLooper()).idle();

        // Splash starts activation: a did, a sign-in, and (once the store wait is over) an
        // install that reports the referrer's channel.
        ActivateComponent.INSTANCE.activate();
        Map<String, DeviceRoutes.Device> devices = DeviceRoutes.devices(server);
        await(() -> devices.size() == 1 && !first(devices).installs.isEmpty() && !first(devices).signins.isEmpty());
        DeviceRoutes.Device device = first(devices);
        assertEquals(device.did, ActivationDataReader.getInstance().getDidEntity().getDid());
        assertEquals("partner_x", device.installs.get(0).get("cha"));
        assertEquals("spring_push", device.installs.get(0).get("sub"));
        await(() -> "partner_x".equals(ActivationDataReader.getInstance().getInstallChannel()));

        // A tracked event reaches api/log/addlogs, with the common event fields.
        TaskEventTracker.INSTANCE.trackOthersClick();
        List<Map<String, String>> events = LogRoutes.events(server);
        await(() -> find(events, "others_click") != null);
        Map<String, String> event = find(events, "others_click");
        assertNotNull(event.get("log_id"));
        assertNotNull(event.get("logtime"));
        assertNotNull("the activation's own events are reported too", find(events, "invoke_install"));

        // A data message builds the notification; tapping it opens Splash with its extras.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("title", "Bonus").addData("body", "Claim it").addData("message_id", "m1")
                .addData("deeplink", "chalo://invite/page").addData("type", "2").addData("content", "c1")
                .build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> notifications = shadowOf(manager).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Bonus", shadowOf(notifications.get(0)).getContentTitle().toString());
        Intent tap = shadowOf(notifications.get(0).contentIntent).getSavedIntent();
        app.sendBroadcast(tap);
        shadowOf(Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals("com.task.money.ui.activity.SplashActivity", splash.getComponent().getClassName());
        assertEquals("invite", splash.getStringExtra("deeplink"));
        assertEquals("2", splash.getStringExtra("type"));
        assertEquals("c1", splash.getStringExtra("content"));
        assertEquals("Bonus", splash.getStringExtra("title"));
        await(() -> find(events, "news_click") != null);
        assertEquals("m1", find(events, "news_click").get("messageid"));
    }

    private static DeviceRoutes.Device first(Map<String, DeviceRoutes.Device> devices) {
        synchronized (devices) {
            return devices.values().iterator().next();
        }
    }

    private static Map<String, String> find(List<Map<String, String>> events, String action) {
        synchronized (events) {
            for (Map<String, String> event : new ArrayList<>(events)) {
                if (action.equals(event.get("action"))) {
                    return event;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper and moves the clock on (the store wait, the upload batching) while the
     * server answers on its own threads.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
