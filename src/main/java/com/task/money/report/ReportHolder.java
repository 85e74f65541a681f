/*
 * Eager singleton with a private constructor; INSTANCE is its only instance and it has no other
 * members.
 */
package com.task.money.report;

import org.jetbrains.annotations.NotNull;

public final class ReportHolder {
    private ReportHolder() {}
    @NotNull
    public static final ReportHolder INSTANCE =  new  ReportHolder();
}
