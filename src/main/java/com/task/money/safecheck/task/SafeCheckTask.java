/*
 * Base for synchronous checks: start stores the listener, runs check on the caller's thread and
 * reports exactly one final result. With a null listener check still runs but nothing is reported,
 * and any exception from check propagates to start's caller.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.SafeCheckResult;
import com.task.money.safecheck.listener.SafeCheckResultListener;

public abstract class SafeCheckTask implements SafeCheckStartable {
    /**
     * Replaced on every start, so a task restarted with a new listener stops reporting to the old
     * one.
     */
    private SafeCheckResultListener listener;

    public abstract boolean check();

    private final void notifyResult() {
        boolean ok = check();
        SafeCheckResultListener l = listener;
        if (l != null) {
            l.onResult(new SafeCheckResult(ok), true);
        }
    }

    @Override
    public void start(@org.jetbrains.annotations.Nullable SafeCheckResultListener listener) {
        this.listener = listener;
        notifyResult();
    }
}
