package com.task.money;

import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.moneychalo.chalo.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start (./start): the app launched through its manifest and MoneyApp against the stand-in
 * server, from Splash to Main; then each tab of Main is tapped in turn, with the page it opens,
 * and back on Home what the screen shows. Not part of the normal test run (its name is no test's);
 * ./start runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class StartApp {

    @Test
    public void start() throws Exception {
        StartHost.server();
        StartHost.installPlayServices();
        Application app = StartHost.launchProcess();
        StartHost.insertSim(app, "in");
        Activity splash = StartHost.startLauncher(app);
        System.out.println(StartHost.screen(splash));

        Intent[] next = new Intent[1];
        StartHost.waitFor(Duration.ofSeconds(5), () -> (next[0] = StartHost.nextStarted(app)) != null);
        if (next[0] == null) {
            System.out.println("(" + splash.getClass().getSimpleName() + " opened nothing)");
            return;
        }
        Activity main = StartHost.start(next[0]);
        // Login, remote config and the home data arrive from the server meanwhile.
        StartHost.waitFor(Duration.ofSeconds(5), () -> false);
        ViewGroup tabs = main.findViewById(R.id.ll_bottom);
        View pager = main.findViewById(R.id.view_pager);
        System.out.println("== tabs");
        // From the second tab on, so that the last one tapped is Home again.
        for (int i = 1; i <= tabs.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i % tabs.getChildCount());
            tab.performClick();
            StartHost.waitFor(Duration.ofSeconds(2), () -> false);
            TextView label = (TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1);
            for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                View view = page.getView();
                if (page.isResumed() && view != null && view.getParent() == pager) {
                    System.out.println(label.getText() + ": " + page.getClass().getSimpleName());
                }
            }
        }
        System.out.println(StartHost.screen(main));
    }
}
