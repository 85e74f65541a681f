package com.task.money.ui.frag;

import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.task.money.ui.dialog.DownloadProgressDialog;

import com.task.money.StartHost;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.state.MainTabViewModel;
import com.task.money.utils.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import server.StubServer;

/**
 * The profile tab (ProfileFragment in MainActivity's pager) against the stand-in server. The
 * device has opened the app before (no first-open hint bubble).
 */
@RunWith(RobolectricTestRunner.class)
// MoneyApp initialises process-wide parts once: each class that starts it runs in its own sandbox.
@Config(instrumentedPackages = "com.task.money.ui.frag.ProfileFragment")
public class ProfileJobsTest {

    MainActivity main;
    private ProfileFragment profile;

    StubServer open() throws Exception {
        StubServer server = StartHost.server();
        AppPrefs.INSTANCE.setFirstOpenFalse();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabViewModel tabs = new ViewModelProvider(main).get(MainTabViewModel.class);
        assertTrue(StartHost.waitFor(Duration.ofSeconds(30), () -> tabs.getInviteInfo().getValue() != null));
        main.getRewardTab().onClick(-1, null);
        StartHost.waitFor(Duration.ofSeconds(1), () -> false);
        profile = (ProfileFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfileFragment).findFirst().get();
        return server;
    }

    /** The profile items are listed, with the user's own friend code. */
    @Test
    public void profileListsItemsWithFriendCode() throws Exception {
        StubServer server = open();
        String uid = profile.getViewState().getUserData().getValue().getUid();
        String screen = StartHost.screen(main);
        assertTrue(screen, screen.contains(server.users.byUid(uid).inviteCode + "\n"));
        assertTrue(screen, screen.contains("Friend code\n") && screen.contains("Privacy policy\n") && screen.contains("Language\n"));
    }
}
