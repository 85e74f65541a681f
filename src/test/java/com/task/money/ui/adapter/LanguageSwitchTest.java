package com.task.money.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.task.money.StartHost;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.view.PullDownTextSpinnerView;
import com.task.money.utils.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The profile's language item (ProfileListAdapter) in MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
// MoneyApp initialises process-wide parts once: each class that starts it runs in its own sandbox.
@Config(instrumentedPackages = "com.task.money.ui.adapter.ProfileListAdapter")
public class LanguageSwitchTest {

    /** Picking another language saves it and restarts Main in a new task. */
    @Test
    public void pickingAnotherLanguageRestartsMain() throws Exception {
        StartHost.server();
        AppPrefs.INSTANCE.setFirstOpenFalse();
        AppPrefs.INSTANCE.setUserCountry("in");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getRewardTab().onClick(-1, null);
        PullDownTextSpinnerView[] spinner = new PullDownTextSpinnerView[1];
        assertTrue(StartHost.waitFor(Duration.ofSeconds(30), () -> (spinner[0] = visible(main.getWindow().getDecorView())) != null));
        spinner[0].performClick();
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(com.moneychalo.chalo.R.id.title_list);
        shadowOf(menu).performItemClick(1);

        assertEquals("hi", AppPrefs.INSTANCE.getLanguagesKey());
        Application app = RuntimeEnvironment.getApplication();
        Intent restart = null;
        for (Intent next; (next = StartHost.nextStarted(app)) != null; ) {
            if (next.getBooleanExtra("chooseLanguage", false)) restart = next;
        }
        assertTrue(restart != null);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, restart.getFlags() & flags);
    }

    private static PullDownTextSpinnerView visible(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof PullDownTextSpinnerView) return (PullDownTextSpinnerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                PullDownTextSpinnerView found = visible(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
