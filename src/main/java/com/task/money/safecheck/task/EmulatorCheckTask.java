/*
 * Passes when DualAppDetector.hasProxySet returns false for the application context; unlike the
 * other detectors, this one is called statically with a Context.
 */
package com.task.money.safecheck.task;

import android.content.Context;

import com.task.money.safecheck.utils.DualAppDetector;

import lib.basic.AppGlobals;

public final class EmulatorCheckTask extends SafeCheckTask {

    @Override
    public boolean check() {
        boolean result = false;
        Context context = AppGlobals.getAppContext();
        result = !DualAppDetector.hasProxySet(context);
        return result;
    }
}
