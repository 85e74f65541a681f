package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.ui.SignedIn;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.ui.dialog.ReceiveCoinDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import lib.basic.ui.view.list.SRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import server.Users;

/**
 * Offer goals against the stand-in server: Home's usage check of in-progress offers and
 * the offer detail dialog's goal claim with its reward popup. Each test runs in a
 * sandbox of its own (the app starts once per process).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(qualifiers = "w400dp-h4000dp")
public class OfferGoalJobsTest {

    private Application app;
    private Users.User user;
    private AppCompatActivity activity;
    private HomeFragment home;

    @Before
    public void signIn() throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        app = StartHost.launchProcess();
        user = SignedIn.user();
    }

    @Test
    @Config(instrumentedPackages = "offer.j14")
    public void homeReportsAnInstallGoalOnceItsAppWasUsedLongEnough() throws Exception {
        // Quiz Master is installed (in progress, its install goal open); the user lets Home
        // read app usage, and has used the app for 2 s of the 5 the goal asks.
        goals().put("1001:plat_nm_install", "0");
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        used("com.example.quizmaster", now - 4000, now - 2000);
        openHome();
        StartHost.waitFor(Duration.ofSeconds(1), () -> false);
        assertEquals("0", goals().get("1001:plat_nm_install"));
        assertFalse(user.hasCredit("goal:1001:plat_nm_install"));

        // 7 s more: the next load reports the goal, and the server pays it.
        used("com.example.quizmaster", now - 12000, now - 5000);
        home.reloadOffers();
        SignedIn.await(() -> "1".equals(goals().get("1001:plat_nm_install")));
        assertTrue(user.hasCredit("goal:1001:plat_nm_install"));
        // Home marks the goal done and the next one open.
        SignedIn.await(() -> "1".equals(home.getTaskAdapter().getItem(0).getOffer().getGoalContent().get(0).getStatus()));
        assertEquals("0", home.getTaskAdapter().getItem(0).getOffer().getGoalContent().get(1).getStatus());
    }

    @Test
    @Config(instrumentedPackages = "offer.j15")
    public void theDetailDialogClaimsTheInstallGoalAndShowsItsReward() throws Exception {
        // Shop Daily's app is on the device.
        installApp("com.example.shopdaily");
        openHome();
        row(1).performClick();
        SignedIn.await(() -> detail() != null && detail().getBinding() != null);
        OfferDetailDialog detail = detail();
        assertEquals(2, detail.getAdapter().getItemCount());

        // Go opens the installed app; the install goal is claimed, flips and pays 300.
        detail.getBinding().llMoney.performClick();
        Intent opened = StartHost.nextStarted(app);
        assertEquals("com.example.shopdaily", opened.getComponent().getPackageName());
        SignedIn.await(() -> activity.getSupportFragmentManager().findFragmentByTag("OfferReceiveDialog") != null);
        assertTrue(user.hasCredit("goal:1002:plat_nm_install"));
        assertEquals("1", goals().get("1002:plat_nm_install"));
        assertEquals("1", detail.getOfferData().getValue().getOffer().getGoalContent().get(0).getStatus());
        ReceiveCoinDialog popup = (ReceiveCoinDialog) activity.getSupportFragmentManager().findFragmentByTag("OfferReceiveDialog");
        SignedIn.await(() -> popup.getBinding() != null);
        assertEquals("+300", popup.getBinding().rewardText.getText().toString());
    }

    private void openHome() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        SignedIn.await(() -> home.getTaskAdapter().getCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> goals() {
        return (Map<String, String>) user.state.computeIfAbsent("goals", k -> new HashMap<String, String>());
    }

    /** The package was in the foreground from one time to the other. */
    private void used(String pkg, long from, long to) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usage).addEvent(pkg, from, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(usage).addEvent(pkg, to, UsageEvents.Event.MOVE_TO_BACKGROUND);
    }

    /** Puts an app with a launcher activity on the device. */
    private void installApp(String pkg) {
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    private OfferDetailDialog detail() {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog");
        return f instanceof OfferDetailDialog ? (OfferDetailDialog) f : null;
    }

    /** The offer at this position: its row's clickable card. */
    private View row(int position) throws InterruptedException {
        SRecycleView list = activity.findViewById(R.id.home_all_offer_lv);
        RecyclerView recycler = list.getScrollable();
        recycler.scrollToPosition(position + 1);
        SignedIn.await(() -> recycler.findViewHolderForAdapterPosition(position + 1) != null);
        return recycler.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(R.id.rl_item);
    }
}
