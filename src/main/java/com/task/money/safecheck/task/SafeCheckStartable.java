/*
 * Entry point for any check that SafeCheckQueue stores; start accepts a null listener.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.listener.SafeCheckResultListener;

public interface SafeCheckStartable {
    void start(@org.jetbrains.annotations.Nullable SafeCheckResultListener listener);
}
