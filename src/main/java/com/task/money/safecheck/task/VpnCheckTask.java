/*
 * Passes only when DualAppDetector.checkEmulator returns false, so a positive answer from the
 * detector fails the check.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.DualAppDetector;

public final class VpnCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = false;
        if (!DualAppDetector.INSTANCE.checkEmulator()) {
            result = true;
        }
        return result;
    }
}
