/*
 * Passes exactly when DualAppDetector.checkSuBinary returns false, turning the detector's answer
 * around into a pass flag.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.DualAppDetector;

public final class DebuggerCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = false;
        if (!DualAppDetector.INSTANCE.checkSuBinary()) {
            result = true;
        }
        return result;
    }
}
