package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.SignedIn;
import com.task.money.ui.activity.FunEarnActivity;
import com.task.money.ui.dialog.DailyOfferDialog;
import com.task.money.ui.dialog.ExitDialogFragment;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.utils.AppPrefs;

import java.time.Duration;
import java.util.List;

import lib.basic.ui.view.list.SRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private void openHome() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(8), () -> home.getTaskAdapter().getCount() > 0));
    }

    @Test
    @Config(instrumentedPackages = "home.j06")
    public void theOfferListLoadsAndPages() throws Exception {
        openHome();
        assertEquals(List.of("Quiz Master", "Shop Daily", "News Now", "Block Puzzle", "Easy Wallet"), offerNames());
        // The first page holds fewer offers than a page: the list says it has no more.
        assertTrue(StartHost.screen(activity).contains(activity.getString(R.string.sr_list_footer_end)));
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
    public void anEntranceOpensItsPage() throws Exception {
        openHome();
        // The entrances are the list's last row (the server puts them at position 3), added when
        // the list is loaded after them.
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> home.getAppSession().getEntranceLiveData().getValue() != null));
        home.reloadOffers();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3),
                () -> home.getTaskAdapter().getItem(home.getTaskAdapter().getCount() - 1).getItemType() == 1));
        int last = home.getTaskAdapter().getCount() - 1;
        SRecycleView entrances = (SRecycleView) listItem(last);
        item(entrances.getScrollable(), 0).performClick();
        Intent page = StartHost.nextStarted(app);
        assertNotNull(page);
        assertEquals(FunEarnActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("timer", page.getStringExtra("id"));
        assertEquals("flexenterance", page.getStringExtra("placement"));
    }

    @Test
    @Config(instrumentedPackages = "home.j13")
    public void theDailyOfferPopsUpOnceForAUserWhoHasAnsweredTheUsagePrompt() throws Exception {
        AppPrefs.INSTANCE.setShowPermissions();
        openHome();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("AppUsagePermissionDialog"));
        // The daily offer is queued when it arrives; the queue shows it once Home's loads are in,
        // at the next turn (as when another popup closes).
        assertTrue(StartHost.waitFor(Duration.ofSeconds(3), () -> home.getTaskDialog() != null
                && Boolean.TRUE.equals(home.getAppSession().getLoadingFlagC().getValue())));
        home.showQueuedDialog();
        home.showQueuedDialog();
        StartHost.waitFor(Duration.ofSeconds(1), () -> false);
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DailyOfferDialog) shown++;
        }
        assertEquals(1, shown);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("DailyOfferDialog") instanceof DailyOfferDialog);
    }

    @Test
    @Config(instrumentedPackages = "home.j22")
    public void aCertificateOtherThanThePinnedOneShowsTheExitDialogWhichEndsTheActivity() throws Exception {
        openHome();
        Fragment exit = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        assertTrue(exit instanceof ExitDialogFragment);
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
