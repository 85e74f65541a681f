package com.task.money.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.task.money.StartHost;
import com.task.money.data.UserSession;
import com.task.money.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The privacy page the profile tab opens. */
@RunWith(RobolectricTestRunner.class)
// MoneyApp initialises process-wide parts once: each class that starts it runs in its own sandbox.
@Config(instrumentedPackages = "com.task.money.ui.activity.PrivacyActivity")
public class PrivacyActivityTest {

    /** The privacy page loads its fixed URL in a WebView. */
    @Test
    public void privacyPageLoadsItsUrl() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView web = find(privacy.getWindow().getDecorView(), WebView.class);
        assertEquals("http://www.site-alpha.example/privacy", shadowOf(web).getLastLoadedUrl());
    }

    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
