package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.databinding.AppUsagePermissionDialogBinding;
import com.task.money.databinding.DailyOfferDialogBinding;
import com.task.money.databinding.LayoutNewBannerBinding;
import com.task.money.databinding.NewItemOfferBinding;
import com.task.money.ui.SignedIn;
import com.task.money.ui.activity.FunEarnActivity;
import com.task.money.ui.dialog.DailyOfferDialog;
import com.task.money.ui.dialog.ExitDialogFragment;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.ui.dialog.WebDialogFragment;

import java.time.Duration;
import java.util.List;

import lib.basic.ui.view.list.SRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Home's jobs through HomeFragment in an activity, against the stand-in server: the user signed
 * in and the session kept as Main does it; the package carries the host's certificate, not the
 * pinned one. The app
 * starts once per process (its statistics refuse a second start), so each test names its own
 * instrumented package to run in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeFragmentTest {

    private Application app;
    private AppCompatActivity activity;
    private HomeFragment home;

    @Before
    public void signIn() throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        app = StartHost.launchProcess();
        SignedIn.user();
    }

    private ActivityController<AppCompatActivity> openHome() throws Exception {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(8), () -> home.getTaskAdapter().getCount() > 0));
        return host;
    }

    @Test
    @Config(instrumentedPackages = "home.j06", qualifiers = "w400dp-h700dp")
    public void theOfferListPagesToItsEndAndTheTickerShowsRecentWithdrawals() throws Exception {
        openHome();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> StartHost.screen(activity).contains("R7K2Q")));
        // The end of the first page of ten asks for the second.
        SRecycleView list = activity.findViewById(R.id.home_all_offer_lv);
        list.getScrollable().scrollBy(0, 100000);
        assertTrue(StartHost.waitFor(Duration.ofSeconds(5), () -> offerNames().size() == 12));
        assertEquals(List.of("Quiz Master", "Shop Daily", "News Now", "Block Puzzle", "Easy Wallet", "Word Link", "Fit Steps",
                "Photo Fix", "Cricket Live", "Recipe Box", "Music Go", "Offer Wall"), offerNames());
        // A card shows its coin reward although the offer pays no diamonds.
        assertEquals(View.VISIBLE, ((NewItemOfferBinding) DataBindingUtil.findBinding(row(0))).rewardLayout.getVisibility());
        list.getScrollable().scrollBy(0, 100000);
        assertTrue(StartHost.waitFor(Duration.ofSeconds(2), () -> StartHost.screen(activity).contains(activity.getString(R.string.sr_list_footer_end))));
        // The partner's offer (click type 6) opens its offer wall.
        row(11).performClick();
        assertEquals(com.brirorel.sdk.activity.WebActivity.class.getName(), StartHost.nextStarted(app).getComponent().getClassName());
    }

    @Test
    @Config(instrumentedPackages = "home.j06pull")
    public void aPullReloadsTheList() throws Exception {
        openHome();
        assertEquals("", offer("1001").getStatus());
        // Meanwhile the user installed Quiz Master.
        StartHost.server().users.byUid(com.task.money.data.UserSession.INSTANCE.getUid()).state.put("goals", new java.util.HashMap<>(java.util.Map.of("1001:plat_nm_install", "1")));
        SRecycleView list = activity.findViewById(R.id.home_all_offer_lv);
        pull((android.view.ViewGroup) list.getChildAt(0));
        assertTrue(StartHost.waitFor(Duration.ofSeconds(5), () -> offer("1001") != null && "inprogress".equals(offer("1001").getStatus())));
    }

    @Test
    @Config(instrumentedPackages = "home.j07")
    public void anOfferWithoutDetailOpensItsPageAndOneWithDetailOpensTheDetailDialog() throws Exception {
        openHome();
        HomeTaskOfferBean first = home.getTaskAdapter().getItem(0);
        first.getOffer().getGoalContent().get(0).getGoalDetail().setShowDetail(0);
        row(0).performClick();
        Intent browser = StartHost.nextStarted(app);
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.example.com/quizmaster", browser.getDataString());

        // Home drops a click within 500 ms of the last one (wall-clock time).
        Thread.sleep(600);
        row(1).performClick();
        StartHost.waitFor(Duration.ofSeconds(5), () -> activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog") != null);
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog");
        assertTrue(detail instanceof OfferDetailDialog);
        assertEquals("1002", home.getDailyOfferLive().getValue().getOffer().getOfferId());
    }

    @Test
    @Config(instrumentedPackages = "home.j12")
    public void theHeadersEntrancesOpenTheirPages() throws Exception {
        openHome();
        RecyclerView entrances = ((SRecycleView) home.chestView().findViewById(R.id.entrance_list)).getScrollable();
        item(entrances, 0).performClick();
        Intent[] page = {StartHost.nextStarted(app)};
        assertEquals(FunEarnActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals(StartHost.server().url("/page/fun_earn"), page[0].getStringExtra("url"));
        assertEquals("flexenterance", page[0].getStringExtra("placement"));
        Thread.sleep(600);
        item(entrances, 1).performClick();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> (page[0] = StartHost.nextStarted(app)) != null));
        assertEquals(com.brirorel.sdk.activity.WebActivity.class.getName(), page[0].getComponent().getClassName());
        Thread.sleep(600);
        item(entrances, 2).performClick();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog") instanceof OfferDetailDialog));
    }

    @Test
    @Config(instrumentedPackages = "home.j12banner")
    public void eachBannerPictureOpensItsPage() throws Exception {
        openHome();
        // The double banner's two pictures open the coin and the diamond games.
        LayoutNewBannerBinding games = banner(R.id.layout_one, 0);
        assertFalse(games.banner1.isShown());
        games.banner2.performClick();
        assertEquals("coin", StartHost.nextStarted(app).getStringExtra("type"));
        Thread.sleep(600);
        games.banner3.performClick();
        assertEquals("diamond", StartHost.nextStarted(app).getStringExtra("type"));
        // A plain banner shows one picture, an offer's: its detail opens.
        LayoutNewBannerBinding offer = banner(R.id.layout_two, 0);
        assertFalse(offer.banner2.isShown());
        assertFalse(offer.banner3.isShown());
        offer.banner1.performClick();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog") != null));
    }

    @Test
    @Config(instrumentedPackages = "home.j13")
    public void theQueuedPopupsShowOnceTheUsagePromptIsAnsweredAndTheEncouragePopupOnTheNextVisit() throws Exception {
        ActivityController<AppCompatActivity> host = openHome();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(8), () -> home.getTaskDialog() != null
                && Boolean.TRUE.equals(home.getAppSession().getLoadingFlagC().getValue())));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("DailyOfferDialog"));
        // "Not now" answers the prompt: the daily offer queued meanwhile shows.
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AppUsagePermissionDialog");
        ((AppUsagePermissionDialogBinding) DataBindingUtil.getBinding(prompt.requireView())).firstTextView.performClick();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(2), () -> activity.getSupportFragmentManager().findFragmentByTag("DailyOfferDialog") != null));
        DialogFragment daily = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DailyOfferDialog");
        ((DailyOfferDialogBinding) DataBindingUtil.getBinding(daily.requireView())).imageView.performClick();
        // The user leaves and comes back: the encourage popup shows, once.
        host.pause().stop();
        host.start().resume();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(2), () -> activity.getSupportFragmentManager().findFragmentByTag("EncourgeDialog") instanceof WebDialogFragment));
        WebDialogFragment encourage = (WebDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("EncourgeDialog");
        assertEquals(StartHost.server().url("/page/popup"), shadowOf(encourage.getBinding().webView).getLastLoadedUrl());
        // An offer tapped in it opens that offer's detail.
        ((WebDialogFragment.JsBridge) shadowOf(encourage.getBinding().webView).getJavascriptInterface("money_browser")).clickOfferWall(0);
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog") != null));
    }

    @Test
    @Config(instrumentedPackages = "home.j22")
    public void aCertificateOtherThanThePinnedOneShowsTheExitDialogWhichEndsTheActivity() throws Exception {
        openHome();
        Fragment exit = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExitDialogFragment) exit = fragment;
        }
        assertNotNull(exit);
        TextView confirm = findText(((DialogFragment) exit).getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm));
        confirm.performClick();
        assertTrue(activity.isFinishing());
    }

    private List<String> offerNames() {
        List<String> names = new java.util.ArrayList<>();
        for (HomeTaskOfferBean bean : home.getTaskAdapter().getDataList()) {
            if (bean.getItemType() == 0) names.add(bean.getOffer().getOfferName());
        }
        return names;
    }

    private com.task.money.data.bean.offer.Offer offer(String id) {
        for (HomeTaskOfferBean bean : home.getTaskAdapter().getDataList()) {
            if (bean.getItemType() == 0 && id.equals(bean.getOffer().getOfferId())) return bean.getOffer();
        }
        return null;
    }

    /** The banner page at this position in the header's holder (layout_one or layout_two). */
    private LayoutNewBannerBinding banner(int holder, int position) throws InterruptedException {
        com.zhpan.bannerview.BannerViewPager<?> pager = home.chestView().findViewById(holder).findViewById(R.id.banner_view);
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> pager.getData().size() > position));
        View page = item((RecyclerView) pager.getViewPager().getChildAt(0), position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return DataBindingUtil.getBinding(page);
    }

    /** A finger pulls the list down from its top. */
    private static void pull(android.view.ViewGroup swipe) throws Exception {
        long t = android.os.SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 1200; y += 30) {
            swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1300, android.view.MotionEvent.ACTION_UP, 100, 1200, 0));
        // The spinner's animation ends as the screen is drawn, and its end starts the refresh;
        // Robolectric draws nothing, so the end comes here.
        android.view.View spinner = swipe.getChildAt(0) instanceof android.widget.ImageView ? swipe.getChildAt(0) : swipe.getChildAt(1);
        java.lang.reflect.Method end = android.view.View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The offer at this position: its row's clickable card. */
    private View row(int position) throws InterruptedException {
        return listItem(position).findViewById(R.id.rl_item);
    }

    /** The list's item at this position (the list's first row is the header). */
    private View listItem(int position) throws InterruptedException {
        SRecycleView list = activity.findViewById(R.id.home_all_offer_lv);
        return item(list.getScrollable(), position + 1);
    }

    private static View item(RecyclerView recycler, int position) throws InterruptedException {
        recycler.scrollToPosition(position);
        assertTrue("item " + position, StartHost.waitFor(Duration.ofSeconds(1), () -> recycler.findViewHolderForAdapterPosition(position) != null));
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
