package com.task.money.ui.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.moneychalo.chalo.R;
import com.task.money.MoneyApp;
import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.dialog.ExitDialogFragment;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.ui.state.UserViewModel;
import com.task.money.utils.AppPrefs;

import java.time.Duration;
import java.util.Base64;
import java.util.List;

import lib.basic.ui.view.list.SRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home's jobs through HomeFragment in an activity, against the stand-in server: the user signed
 * in as Main does it, the package signed with a certificate that is not the pinned one. The app
 * starts once per process (its statistics refuse a second start), so each test names its own
 * instrumented package to run in a sandbox of its own.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(qualifiers = "w400dp-h4000dp")
public class HomeFragmentTest {

    /** A self-signed certificate that is not the pinned one. */
    private static final String OTHER_CERTIFICATE = "MIIBvTCCASagAwIBAgIJAI2/dthPxLnTMA0GCSqGSIb3DQEBCwUAMA8xDTALBgNVBAMTBHRlc3QwHhcNMjYxMjE2MDcwNjM3WhcNMzYxMjEzMDcwNjM3WjAPMQ0wCwYDVQQDEwR0ZXN0MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCTIsMXYWi0sDGDR7NwpSq9WzwTQOuQS6riJqVxdqTVWgvvBxApljhm6h+lgHPdVy8kGL2hkIUpGel7jp6kjAMiJIU4GI+1JvE7wSmp8ffwefi1h0bsGnNTIN5FObnBbXTOjX15Ka2VUj0eLrR+bkPoNwZhNY5/SC3aTh0r843cQQIDAQABoyEwHzAdBgNVHQ4EFgQUXwanL+HHt/GHsGqbw7pDlZbHmFMwDQYJKoZIhvcNAQELBQADgYEAYQjeyG6pR1hbh9E2R3o5gSnXmdoFrGrtCQDFCTe28LLAbuJ9VDv1VGxaa5NQbycvY/uBvUDttuqtEmm4XdXFqJZckIQqGgT5n6eoR8t+hkyxoeWlWr6IG5hq7NHqBSVwQll2RDBF0sClGdFTq+cpD4JUKiC8XXyseT25hcIV+5s=";

    private Application app;
    private AppCompatActivity activity;
    private HomeFragment home;

    @Before
    public void openHome() throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        app = StartHost.launchProcess();
        SigningInfo signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[]{new Signature(Base64.getDecoder().decode(OTHER_CERTIFICATE))});
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signingInfo = signingInfo;

        UserViewModel user = new ViewModelProvider((MoneyApp) app).get(UserViewModel.class);
        user.refreshIfDue();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(5), user::isLoggedIn));
        // What Main does with the signed-in user.
        UserSession.INSTANCE.setUid(user.getUserData().getValue().getUid());
        AppPrefs.INSTANCE.saveUid();
        UserSession.INSTANCE.setToken(user.getUserData().getValue().getToken());
        AppPrefs.INSTANCE.saveToken();

        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(8), () -> home.getTaskAdapter().getCount() > 0));
    }

    @Test
    @Config(instrumentedPackages = "home.j06")
    public void theOfferListLoadsAndPages() throws Exception {
        assertEquals(offerNames(), List.of("Quiz Master", "Shop Daily", "News Now", "Block Puzzle", "Easy Wallet"));
        System.out.println(StartHost.screen(activity));
    }

    @Test
    @Config(instrumentedPackages = "home.j07")
    public void anOfferWithoutDetailOpensItsPageAndOneWithDetailOpensTheDetailDialog() throws Exception {
        HomeTaskOfferBean first = home.getTaskAdapter().getItem(0);
        first.getOffer().getGoalContent().get(0).getGoalDetail().setShowDetail(0);
        row(0).performClick();
        Intent browser = StartHost.nextStarted(app);
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://play.example.com/quizmaster", browser.getDataString());

        StartHost.waitFor(Duration.ofSeconds(1), () -> false);
        row(1).performClick();
        StartHost.waitFor(Duration.ofSeconds(1), () -> false);
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("NewOfferDetailDialog");
        assertTrue(detail instanceof OfferDetailDialog);
        assertEquals("1002", home.getDailyOfferLive().getValue().getOffer().getOfferId());
    }

    @Test
    @Config(instrumentedPackages = "home.j22")
    public void aCertificateOtherThanThePinnedOneShowsTheExitDialogWhichEndsTheActivity() throws Exception {
        Fragment exit = activity.getSupportFragmentManager().findFragmentByTag("ErrorDialog");
        assertTrue(exit instanceof ExitDialogFragment);
        TextView confirm = findText(((DialogFragment) exit).getDialog().getWindow().getDecorView(), activity.getString(R.string.confirm));
        confirm.performClick();
        assertTrue(activity.isFinishing());
    }

    private List<String> offerNames() {
        List<String> names = new java.util.ArrayList<>();
        for (HomeTaskOfferBean bean : home.getTaskAdapter().getDataList()) names.add(bean.getOffer().getOfferName());
        return names;
    }

    /** The list row of the offer at this position (the list's first row is the header). */
    private View row(int position) {
        SRecycleView list = activity.findViewById(R.id.home_all_offer_lv);
        RecyclerView recycler = list.getScrollable();
        recycler.scrollToPosition(position + 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position + 1);
        assertNotNull("row " + position, holder);
        return holder.itemView.findViewById(R.id.rl_item);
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
