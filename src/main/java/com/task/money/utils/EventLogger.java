/*
 * Offers one shared instance with a log method that takes an event name.
 */
package com.task.money.utils;

import org.jetbrains.annotations.NotNull;

public final class EventLogger {
    @NotNull
    public static final EventLogger instance = new EventLogger();

    private EventLogger() {
    }

    public final void log(@NotNull String eventName) {
    }
}
