package com.task.money.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.brirorel.sdk.BriroRel;
import com.brirorel.sdk.activity.WebActivity;
import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.DownloadManager2;
import com.brirorel.sdk.code.JsBridge;
import com.brirorel.sdk.code.SpinWebView;
import com.brirorel.sdk.model.SpinReward;
import com.brirorel.sdk.utils.Error;
import com.brirorel.sdk.web.WebViewPool;

import com.google.gson.JsonObject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import server.AoaRoutes;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BriroRelManagerTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void initReportsReadyAndTheOfferWallOpensWithTheBridge() throws Exception {
        start("u-open");
        assertTrue(BriroRel.isOfferWallReady(BriroRelManager.OFFER_WALL_CODE));

        BriroRelManager.INSTANCE.showOfferWall();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<WebActivity> activity = Robolectric.buildActivity(WebActivity.class, intent).setup();
        idle();

        ViewGroup root = (ViewGroup) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView webView = shadowOf((SpinWebView) root.getChildAt(0));
        assertTrue(webView.getJavascriptInterface("sdk") instanceof JsBridge);
        assertEquals(server.url("/brirorel/page/offerwall.html"), webView.getLastLoadedUrl());
        activity.pause().stop().destroy();
    }

    /**
     * Both SDKs keep their state and workers in statics, which other tests' apps reach too: listing
     * their packages as instrumented gives this test a sandbox (and so statics) of its own.
     */
    @Test
    @Config(instrumentedPackages = {"com.brirorel.sdk", "com.obvonia.sdk"})
    public void timeOnTheGSpaceReachesTheAnalyticsServer() throws Exception {
        // No Play services here: the analytics SDK's advertising-id service can't be bound.
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        start("u-gspace");
        BriroRelManager.INSTANCE.showBriroRel();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ActivityController<WebActivity> activity = Robolectric.buildActivity(WebActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.pause().stop().destroy();

        waitFor(() -> gsTime() != null);
        JsonObject data = gsTime().getAsJsonObject("data");
        long dur = data.get("dur").getAsLong();
        assertTrue("dur " + dur, dur >= 5000 && dur < 6000);
        assertEquals("chalo-brirorel-key", gsTime().getAsJsonObject("cnl").get("oks").getAsString());
    }

    private static JsonObject gsTime() {
        List<JsonObject> events = AoaRoutes.events(server);
        synchronized (events) {
            for (JsonObject e : events) {
                if (e.get("eid").getAsString().equals("gstime")
                        && e.getAsJsonObject("data").get("pid").getAsString().equals(BriroRelManager.GSPACE_CODE)) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void thePageBridgeOpensAppsAndDownloadsAndInstallsThem() throws Exception {
        start("u-bridge");
        SpinWebView webView = WebViewPool.getInstance().getWebView(BriroRelManager.OFFER_WALL_CODE).getWebView();
        JsBridge bridge = (JsBridge) shadowOf(webView).getJavascriptInterface("sdk");

        ComponentName launcher = new ComponentName("com.example.puzzle", "com.example.puzzle.Main");
        PackageInfo puzzle = new PackageInfo();
        puzzle.packageName = launcher.getPackageName();
        shadowOf(app().getPackageManager()).installPackage(puzzle);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(launcher, filter);
        bridge.openApp(launcher.getPackageName());
        assertEquals(launcher, shadowOf(app()).getNextStartedActivity().getComponent());

        String appId = "com.example.runner";
        bridge.download(new JSONObject().put("appId", appId).put("name", "City Runner")
                .put("url", server.url("/brirorel/apk/" + appId + ".apk")).toString());
        waitFor(() -> !DownloadManager2.getDownloading().contains(appId));
        JSONObject state = new JSONArray(bridge.getDownloadApps("{}")).getJSONObject(0);
        assertEquals(DownloadManager2.STATUS_DOWNLOADED, state.getInt("status"));
        assertEquals(48 * 1024, state.getLong("size"));
        assertEquals(state.getLong("size"), state.getLong("received"));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("dl.success"));

        bridge.installApp(appId);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void rewardsArePaidOutOnceAndNeedInit() throws Exception {
        // Statics outlive a test under Robolectric: this is the state of a process not yet started.
        AppContextHolder.Singleton.initialized = false;
        AtomicReference<Object> before = new AtomicReference<>();
        BriroRel.queryRewards(rewardsTo(before));
        assertEquals(105, ((Error) before.get()).getCode());

        start("u-rewards");
        AtomicReference<Object> notified = new AtomicReference<>();
        BriroRel.notifyPubTaskCompleted("task-1", new BriroRel.PubTaskNotifyCallback() {
            public void onPubTaskNotifySuccess(String taskId) { notified.set(taskId); }
            public void onPubTaskNotifyError(String taskId, Error error) { notified.set(error); }
        });
        waitFor(() -> notified.get() != null);
        assertEquals("task-1", notified.get());

        AtomicReference<Object> rewards = new AtomicReference<>();
        BriroRel.queryRewards(rewardsTo(rewards));
        waitFor(() -> rewards.get() != null);
        assertEquals(5, ((SpinReward) rewards.get()).getSpins());
        assertEquals(5, payout());
        assertEquals(0, payout());
    }

    private static int payout() throws Exception {
        AtomicReference<Object> paid = new AtomicReference<>();
        BriroRel.payout(new BriroRel.PayoutCallback() {
            public void onPayout(int spins) { paid.set(spins); }
            public void onPayoutError(Error error) { paid.set(error); }
        });
        waitFor(() -> paid.get() != null);
        return (Integer) paid.get();
    }

    private static BriroRel.QueryRewardsCallback rewardsTo(AtomicReference<Object> result) {
        return new BriroRel.QueryRewardsCallback() {
            public void onGetRewards(SpinReward reward) { result.set(reward); }
            public void onGetRewardsError(Error error) { result.set(error); }
        };
    }

    /** Starts the SDK through the app's manager against the stand-in, as MoneyApp and Main do. */
    private static void start(String uid) throws Exception {
        System.setProperty("api.base.url", server.baseUrl());
        AppContextHolder.Singleton.initialized = false;
        BriroRelManager.INSTANCE.setAuthority(uid);
        BriroRelManager.INSTANCE.init(app());
        waitFor(BriroRel::isInit);
        assertNotNull(WebViewPool.getInstance().getWebView(BriroRelManager.OFFER_WALL_CODE));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
        idle();
    }
}
