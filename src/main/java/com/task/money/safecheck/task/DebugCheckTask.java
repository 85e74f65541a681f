/*
 * Passes only when DualAppDetector.isDualEnvironment returns false; a true answer from the
 * detector fails the check.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.DualAppDetector;

public final class DebugCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = false;
        if (!DualAppDetector.INSTANCE.isDualEnvironment()) {
            result = true;
        }
        return result;
    }
}
