/*
 * Returns checkPackageManagerProxy's answer unchanged, so here a true detector result means the
 * check passes.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.DualAppDetector;

public final class HookCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = DualAppDetector.INSTANCE.checkPackageManagerProxy();
        return result;
    }
}
