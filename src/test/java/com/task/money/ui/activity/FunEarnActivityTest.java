package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.moneychalo.chalo.R;
import com.task.money.MoneyApp;
import com.task.money.StartHost;
import com.task.money.ui.SignedIn;
import com.task.money.data.bean.JumpFunBean;
import com.task.money.data.bean.TimerData;
import com.task.money.data.web.bridge.JsBridge;
import com.task.money.ui.state.TimerViewModel;
import com.task.money.ui.view.MyCircleProgress;
import com.task.money.utils.OfferNavigator;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import server.StubServer;
import server.Users;

/** The fun-earn page and its coin timer against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FunEarnActivityTest {

    /** Opens the page the way an entrance does, with a timer of the given seconds. */
    private static FunEarnActivity open(StubServer server, TimerData timerData, int seconds) throws Exception {
        JumpFunBean bean = new JumpFunBean();
        bean.setUrl(server.url("page/fun_earn"));
        bean.setType(1);
        bean.setId("timer");
        bean.setTitle("Free coins");
        bean.setPlacement("home");
        bean.setCanGet(1);
        bean.setCoinTimerDurationSec(seconds);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OfferNavigator.INSTANCE.openFunEarnPage(host, bean, timerData, null);
        return (FunEarnActivity) StartHost.start(shadowOf(host).getNextStartedActivity());
    }

    /** The WebView finishing the page the activity loaded. */
    private static WebView load(FunEarnActivity page) {
        WebView web = page.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        return web;
    }

    /** Opens the page with a 2 s timer, lets it load, and lets its timer run out. */
    private static FunEarnActivity openAndWait(StubServer server, TimerData timerData) throws Exception {
        FunEarnActivity page = open(server, timerData, 2);
        assertEquals(server.url("page/fun_earn"), shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        load(page);
        StartHost.waitFor(Duration.ofSeconds(4), () -> page.getStateViewModel().getTimerRewardLive().getValue() != null);
        return page;
    }

    @Test
    public void timerClaimsItsRewardOnceAndASecondClaimInTheCooldownGetsNothing() throws Exception {
        Users.User user = SignedIn.user();
        StubServer server = StartHost.server();

        // The timer data the app's entrances share (Main's appState).
        TimerData timerData = new ViewModelProvider((MoneyApp) RuntimeEnvironment.getApplication()).get(TimerViewModel.class).getTimerData();
        FunEarnActivity first = openAndWait(server, timerData);
        assertTrue(first.getStateViewModel().getRewarded());
        assertEquals(20, user.coin);
        // The server's answer closes the timer for the next page the app opens.
        assertEquals(Boolean.FALSE, timerData.isShowCountDown());

        FunEarnActivity second = openAndWait(server, new TimerData());
        assertEquals(0, second.getStateViewModel().getTimerRewardLive().getValue().getCoin());
        assertFalse(second.getStateViewModel().getRewarded());
        assertEquals(20, user.coin);
    }

    @Test
    public void pageDeeplinkOpensTheIntentItNames() throws Exception {
        SignedIn.user();
        FunEarnActivity page = open(StartHost.server(), new TimerData(), 2);
        JsBridge bridge = (JsBridge) shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("sdk_browser");
        bridge.deeplink("quiz://open", "market://details?id=com.example.quizmaster", "https://play.example.com/quizmaster");
        StartHost.waitFor(Duration.ofMillis(200), () -> false);
        Intent opened = StartHost.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("quiz://open", opened.getDataString());
    }

    @Test
    public void timerPausesWhenThePageIsLeftUntouchedAndGoesOnAtATouch() throws Exception {
        SignedIn.user();
        FunEarnActivity page = open(StartHost.server(), new TimerData(), 30);
        WebView web = load(page);
        MyCircleProgress progress = page.findViewById(R.id.progress);
        StartHost.waitFor(Duration.ofSeconds(16), () -> false);
        int paused = progress.getCurrent();
        assertTrue(paused > 0);
        StartHost.waitFor(Duration.ofSeconds(3), () -> false);
        assertEquals(paused, progress.getCurrent());
        long now = SystemClock.uptimeMillis();
        web.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        StartHost.waitFor(Duration.ofSeconds(3), () -> false);
        assertTrue(progress.getCurrent() > paused);
    }
}
