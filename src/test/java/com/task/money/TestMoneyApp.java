package com.task.money;

import com.task.money.feature.statistics.StatisticsManager;

import java.lang.reflect.Field;

/**
 * Robolectric starts this in place of MoneyApp (it looks for the "Test" name first). Each test is a
 * new process for the app, but classes loaded in one sandbox keep their statics from test to test:
 * the statistics take their config once per process, so the last test's flag is let go first.
 */
public class TestMoneyApp extends MoneyApp {
    @Override
    public void onCreate() {
        try {
            Field initialized = StatisticsManager.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
