/*
 * Immutable pass/fail value that SafeCheckTask builds from the boolean returned by check.
 */
package com.task.money.safecheck;

public final class SafeCheckResult {
    private final boolean passed;

    public SafeCheckResult(boolean isPassed) {
        super();
        this.passed = isPassed;
    }

    public final boolean isPassed() {
        return this.passed;
    }
}
