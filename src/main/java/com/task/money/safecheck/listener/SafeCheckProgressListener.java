/*
 * Callbacks for the start of a check run, for each step with its action and result, and for the
 * end; the interface imposes no order on the calls.
 */
package com.task.money.safecheck.listener;

import com.task.money.safecheck.SafeCheckAction;
import com.task.money.safecheck.SafeCheckResult;

public interface SafeCheckProgressListener {

    void onStart();

    void onProgress(@org.jetbrains.annotations.NotNull SafeCheckAction action, @org.jetbrains.annotations.NotNull SafeCheckResult result);

    void onComplete();
}
