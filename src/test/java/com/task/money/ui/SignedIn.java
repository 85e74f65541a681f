package com.task.money.ui;

import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;

import com.task.money.MoneyApp;
import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.data.bean.user.UserData;
import com.task.money.ui.state.UserViewModel;
import com.task.money.utils.AppPrefs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.Users;

/**
 * Test setup for the screens behind Main: MoneyApp started against the stand-in server and its
 * user signed in with the session saved, as Splash and Main leave them. For a test class marked
 * {@code @LazyApplication(ON)}.
 */
public final class SignedIn {

    private SignedIn() {
    }

    /** The signed-in user as the server holds it, with no coins, card or orders. */
    public static Users.User user() throws Exception {
        StubServer server = StartHost.server();
        MoneyApp app = (MoneyApp) RuntimeEnvironment.getApplication();
        UserViewModel state = new ViewModelProvider(app).get(UserViewModel.class);
        state.fetchUserInfo();
        await(state::isLoggedIn);
        UserData data = state.getUserData().getValue();
        UserSession.INSTANCE.setUid(data.getUid());
        UserSession.INSTANCE.setToken(data.getToken());
        AppPrefs.INSTANCE.saveUid();
        AppPrefs.INSTANCE.saveToken();
        // The device keeps its user from test to test: it starts each one with nothing.
        Users.User user = server.users.byUid(data.getUid());
        user.state.clear();
        user.ledger.clear();
        user.credited.clear();
        user.coin = 0;
        user.diamond = 0;
        return user;
    }

    /** Lets the app and the server work until the condition holds (10 s at most). */
    public static void await(BooleanSupplier done) {
        try {
            assertTrue("timed out", StartHost.waitFor(Duration.ofSeconds(10), done));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
