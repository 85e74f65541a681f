package com.task.money.ui.activity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.widget.CheckBox;

import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The hidden debug panel the profile header opens. */
@RunWith(RobolectricTestRunner.class)
// MoneyApp initialises process-wide parts once: each class that starts it runs in its own sandbox.
@Config(instrumentedPackages = "com.task.money.ui.activity.BonusActivity")
public class BonusActivityTest {

    /** The debug panel shows the session's uid and token and flips the test/release host setting. */
    @Test
    public void debugPanelShowsSessionAndFlipsHost() {
        // The device's Android id, as a device has one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        UserSession.INSTANCE.setUid("1042");
        UserSession.INSTANCE.setToken("tok-1042");
        BonusActivity bonus = Robolectric.buildActivity(BonusActivity.class).setup().get();
        String screen = StartHost.screen(bonus);
        assertTrue(screen, screen.contains("uid:1042\n") && screen.contains("token:tok-1042\n"));

        boolean before = AppPrefs.INSTANCE.getProductChecked();
        PrivacyActivityTest.find(bonus.getWindow().getDecorView(), CheckBox.class).performClick();
        assertNotEquals(before, AppPrefs.INSTANCE.getProductChecked());
    }

}
