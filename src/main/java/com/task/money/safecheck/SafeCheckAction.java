/*
 * Callback with no arguments and no result; SafeCheckProgressListener receives one with each
 * result.
 */
package com.task.money.safecheck;

public interface SafeCheckAction {
    void execute();
}
