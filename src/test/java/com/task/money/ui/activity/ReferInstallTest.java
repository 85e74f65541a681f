package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.data.bean.InviteInfoBean;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import server.StubServer;
import server.Users;

/**
 * The invite code's automatic bind: an install the store reports as coming from a "refer" link
 * carries the inviter's code (its campaign), and Main binds it while the user can still be
 * invited. The features keep the install's channel for the process, so each test has a sandbox of
 * its own (the instrumentedPackages names are only its key).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ReferInstallTest {

    /**
     * Installs the app with the given store referrer (the INSTALL_REFERRER broadcast the store
     * sends once the app is on the device), then launches it (Splash, then Main) and returns Main
     * once its invite info is in.
     */
    private static MainActivity install(String referrer) throws Exception {
        StartHost.installPlayServices();
        Application app = StartHost.launchProcess();
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
        StartHost.startLauncher(app);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = StartHost.nextStarted(app)) != null);
        MainActivity main = (MainActivity) StartHost.start(next[0]);
        await(() -> main.getViewModel().getInviteInfo().getValue() != null);
        return main;
    }

    private static Users.User me(StubServer server) {
        return server.users.byUid(UserSession.INSTANCE.getUid());
    }

    @Test
    @Config(instrumentedPackages = "install.refer")
    public void aReferInstallBindsTheInvitersCodeOnMain() throws Exception {
        StubServer server = StartHost.server();
        Users.User inviter = server.users.login("inviter-device");
        install("utm_source=refer&utm_campaign=" + inviter.inviteCode);
        await(() -> inviter.uid.equals(me(server).invitedBy));
    }

    @Test
    @Config(instrumentedPackages = "install.organic")
    public void anInstallFromAnotherSourceBindsNothing() throws Exception {
        StubServer server = StartHost.server();
        Users.User inviter = server.users.login("inviter-device");
        MainActivity main = install("utm_source=google-play&utm_campaign=" + inviter.inviteCode);
        InviteInfoBean info = main.getViewModel().getInviteInfo().getValue();
        assertEquals("the user can still be invited", 1, info.getCanInvited());
        StartHost.waitFor(Duration.ofSeconds(3), () -> false);
        assertNull(me(server).invitedBy);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("timed out", StartHost.waitFor(Duration.ofSeconds(30), done));
    }
}
