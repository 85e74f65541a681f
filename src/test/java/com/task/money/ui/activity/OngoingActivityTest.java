package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.databinding.ActivityOngoingBinding;
import com.task.money.ui.frag.HomeFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;


/**
 * Through Splash, Main and Home against the stand-in server: Home's withdraw ticker opens the
 * ongoing tasks, which lists the user's in-progress offers; back from it after an invite reward
 * sends Main to the Invite tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
@Config(instrumentedPackages = "ongoing.j19", qualifiers = "w400dp-h4000dp")
public class OngoingActivityTest {

    @Test
    public void homeOpensTheOngoingTasksAndTheirResultOpensInvite() throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        Application app = StartHost.launchProcess();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> splashType = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(splashType, launch).setup();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = StartHost.nextStarted(app)) != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        await(() -> !UserSession.INSTANCE.getUid().isEmpty() && home(main) != null && home(main).getContentView() != null);

        // A new user's Block Puzzle screenshot waits for review (the server's first_login state): it is in progress.
        home(main).getContentView().findViewById(R.id.text_switcher).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main.get()).getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals(20000, started.requestCode);
        assertEquals(OngoingActivity.class.getName(), started.intent.getComponent().getClassName());

        ActivityController<OngoingActivity> ongoing = Robolectric.buildActivity(OngoingActivity.class, started.intent).setup();
        await(() -> !names(ongoing.get()).isEmpty());
        assertEquals(List.of("Block Puzzle"), names(ongoing.get()));

        // The receive-invite dialog's button in Ongoing asks for it; back then returns RESULT_OK.
        ongoing.get().setNeedRefresh(true);
        ((ActivityOngoingBinding) ongoing.get().getBinding()).ivBack.performClick();
        assertTrue(ongoing.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ongoing.get()).getResultCode());
        shadowOf(main.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(ongoing.get()).getResultIntent());
        assertEquals(Integer.valueOf(1), main.get().getViewModel().getTabIndex().getValue());
    }

    private static HomeFragment home(ActivityController<MainActivity> main) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) return (HomeFragment) f;
        }
        return null;
    }

    private static List<String> names(OngoingActivity ongoing) {
        List<String> names = new ArrayList<>();
        List<HomeTaskOfferBean> offers = ongoing.getViewModel().getOfferData().getValue();
        if (offers != null) {
            for (HomeTaskOfferBean bean : offers) names.add(bean.getOffer().getOfferName());
        }
        return names;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(StartHost.waitFor(Duration.ofSeconds(10), done));
    }
}
