package com.task.money;

import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The start (./start): the app launched through its manifest and MoneyApp against the stand-in
 * server, from Splash to Main, and what the screen then shows. Not part of the normal test run
 * (its name is no test's); ./start runs it by name.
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
        System.out.println(StartHost.screen(main));
    }
}
