package com.task.money;

import com.task.money.feature.statistics.StatisticsManager;

import lib.basic.utils.RequestGuard;

import java.io.IOException;
import java.lang.reflect.Field;

import server.StubServer;

/**
 * Robolectric starts this in place of MoneyApp (it looks for the "Test" name first). Each test is a
 * new process for the app, but classes loaded in one sandbox keep their statics from test to test:
 * the statistics take their config once per process, so the last test's flag is let go first, and
 * the request guard forgets the last test's request (its clock, elapsedRealtime, starts again). The
 * sandbox's stand-in server is up before the app reads its address (api.base.url is JVM-wide and
 * may still name an earlier sandbox's server).
 */
public class TestMoneyApp extends MoneyApp {
    @Override
    public void onCreate() {
        try {
            Field initialized = StatisticsManager.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
            Field guardUsed = RequestGuard.class.getDeclaredField("used");
            guardUsed.setAccessible(true);
            guardUsed.setBoolean(null, false);
            StubServer.shared();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
