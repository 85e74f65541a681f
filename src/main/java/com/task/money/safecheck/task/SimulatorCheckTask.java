/*
 * Passes exactly when SignatureCheck.isSignatureValid returns true, passing that result through
 * unchanged.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.SignatureCheck;

public final class SimulatorCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = false;
        result = SignatureCheck.INSTANCE.isSignatureValid();
        return result;
    }
}
