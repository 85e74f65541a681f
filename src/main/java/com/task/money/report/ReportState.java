/*
 * Holds the set of sent keys in a static field that starts as null, so every instance reads and
 * writes the same value.
 */
package com.task.money.report;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportState {
    private ReportState() {}
    @NotNull
    public static final String REPORT_VERSION_KEY = "verc";
    /**
     * The setter replaces the whole reference and does not merge sets; a caller that changes the
     * returned set changes the shared state.
     */
    @Nullable
    private static Set<String> sentKeys = null;

    @Nullable
    public final Set<String> getSentKeys() {
        return sentKeys;
    }

    public final void setSentKeys(@Nullable Set<String> sentKeys) {
        ReportState.sentKeys = sentKeys;
    }

    @NotNull
    public static final ReportState INSTANCE =  new  ReportState();
}
