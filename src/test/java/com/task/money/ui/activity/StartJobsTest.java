package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.moneychalo.chalo.R;
import com.task.money.StartHost;
import com.task.money.constants.SessionState;
import com.task.money.data.bean.user.UserData;
import com.task.money.databinding.ActivityMainBinding;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.frag.InviteFragment;
import com.task.money.ui.frag.ProfileFragment;
import com.task.money.ui.frag.WithdrawFragment;
import com.task.money.ui.state.UserViewModel;
import com.task.money.utils.AppPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import server.StubServer;
import server.Users;

/**
 * The start and the session jobs, each through a start of the app as the host makes it
 * (StartHost): MoneyApp, then Splash or Main, against the stand-in server. MoneyApp's set-up runs
 * once per process, so each test has a sandbox of its own (the instrumentedPackages names are only
 * its key; no such packages exist).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class StartJobsTest {

    /** The device (Play services, a SIM of the given country) and the app process on it. */
    private static Application device(String simCountry) throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        Application app = StartHost.launchProcess();
        StartHost.insertSim(app, simCountry);
        return app;
    }

    private static MainActivity startMain(Application app) throws Exception {
        MainActivity main = (MainActivity) StartHost.start(new Intent(app, MainActivity.class));
        assertTrue("no user", StartHost.waitFor(Duration.ofSeconds(30), () -> main.userViewModel().getUserData().getValue() != null));
        return main;
    }

    /** The start (launcher, Splash, Main with its tabs): the user is signed in and kept. */
    @Test
    @Config(instrumentedPackages = "process.start")
    public void launcherStartReachesMainWithItsTabsAndASignedInUser() throws Exception {
        StubServer server = StartHost.server();
        Application app = device("in");
        Activity splash = StartHost.startLauncher(app);
        assertTrue(splash instanceof SplashActivity);
        Intent[] next = new Intent[1];
        assertTrue(StartHost.waitFor(Duration.ofSeconds(15), () -> (next[0] = StartHost.nextStarted(app)) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = (MainActivity) StartHost.start(next[0]);
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        assertTrue(tabs.toString(), tabs.containsAll(Arrays.asList(HomeFragment.class, InviteFragment.class,
                ProfileFragment.class, WithdrawFragment.class)));
        ActivityMainBinding binding = binding(main);
        assertEquals(0, binding.viewPager.getCurrentItem());

        // Signed in on the server; uid and token kept for the session.
        assertTrue("no user", StartHost.waitFor(Duration.ofSeconds(30), () -> main.userViewModel().getUserData().getValue() != null));
        UserData user = main.userViewModel().getUserData().getValue();
        Users.User signedIn = server.users.check(user.getUid(), user.getToken());
        assertEquals(signedIn.uid, AppPrefs.INSTANCE.getUid());
        assertEquals(signedIn.token, AppPrefs.INSTANCE.getToken());
        assertTrue(AppPrefs.INSTANCE.isTokenValid());
        assertEquals(View.GONE, binding.errorCountryView.getVisibility());

        // A tab's click switches the pager to its page.
        binding.rlTopBar.performClick();
        StartHost.waitFor(Duration.ofMillis(200), () -> false);
        assertEquals(3, binding.viewPager.getCurrentItem());
    }

    /** The remote config from the server is applied to SessionState. */
    @Test
    @Config(instrumentedPackages = "process.remote")
    public void remoteConfigFillsSessionState() throws Exception {
        StubServer server = StartHost.server();
        startMain(device("in"));
        JsonObject remote = server.data("remote_config.json").getAsJsonObject();
        String customerService = remote.getAsJsonObject("config_profile").getAsJsonObject("customer_service").get("data").getAsString();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(30), () -> customerService.equals(SessionState.accountId)));
        assertEquals(remote.getAsJsonObject("update").getAsJsonObject("switch").getAsJsonObject("target_version").get("max_verc").getAsLong(),
                SessionState.updateInfo.getMaxVersion());
    }

    /** A user whose country (the SIM's) is outside India gets the wrong-country view. */
    @Test
    @Config(instrumentedPackages = "process.geo")
    public void aCountryOutsideIndiaGetsTheWrongCountryView() throws Exception {
        MainActivity main = startMain(device("vn"));
        ActivityMainBinding binding = binding(main);
        assertEquals(View.VISIBLE, binding.errorCountryView.getVisibility());
        assertFalse(UserViewModel.Companion.getVisibleFlag());
        // Going back to Home keeps it up.
        binding.rlTopBar.performClick();
        StartHost.waitFor(Duration.ofMillis(200), () -> false);
        main.getHomeTab().onClick(0, binding.viewPager);
        assertEquals(View.VISIBLE, binding.errorCountryView.getVisibility());
    }

    private static ActivityMainBinding binding(Activity main) {
        return DataBindingUtil.findBinding(main.findViewById(R.id.view_pager));
    }
}
