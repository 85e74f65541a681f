/*
 * Receives one check result; SafeCheckTask always sets isFinal to true after its single check.
 */
package com.task.money.safecheck.listener;

import com.task.money.safecheck.SafeCheckResult;

public interface SafeCheckResultListener {
    void onResult(@org.jetbrains.annotations.NotNull SafeCheckResult result, boolean isFinal);
}
