package com.task.money.ui.activity;

import androidx.lifecycle.ViewModelProvider;

import com.task.money.MoneyApp;
import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.data.bean.user.UserData;
import com.task.money.feature.statistics.StatisticsManager;
import com.task.money.ui.state.UserViewModel;
import com.task.money.utils.AppPrefs;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import server.StubServer;
import server.Users;

/**
 * A started app whose user has signed in, as Main leaves it: MoneyApp, the user the app's
 * UserViewModel logged in, with its uid and token kept in the session and the login preferences,
 * and that user on the stand-in server, starting with nothing.
 */
public final class SignedIn {
    public final StubServer server;
    public final MoneyApp app;
    public final Users.User user;

    private SignedIn(StubServer server, MoneyApp app, Users.User user) {
        this.server = server;
        this.app = app;
        this.user = user;
    }

    public static SignedIn start() throws Exception {
        StubServer server = StartHost.server();
        // A process starts MoneyApp once; each test starts it anew in the same class loader, so
        // the statistics' once-only init is let go first.
        Field initialized = StatisticsManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        MoneyApp app = (MoneyApp) RuntimeEnvironment.getApplication();
        UserViewModel state = new ViewModelProvider(app).get(UserViewModel.class);
        state.fetchUserInfo();
        StartHost.waitFor(Duration.ofSeconds(5), state::isLoggedIn);
        UserData data = state.getUserData().getValue();
        UserSession.INSTANCE.setUid(data.getUid());
        UserSession.INSTANCE.setToken(data.getToken());
        AppPrefs.INSTANCE.saveUid();
        AppPrefs.INSTANCE.saveToken();
        Users.User user = server.users.byUid(data.getUid());
        user.state.clear();
        user.coin = 0;
        user.diamond = 0;
        return new SignedIn(server, app, user);
    }
}
