/*
 * Always passes; when RootFlagUtils yields an instance for the app context, it also sets that flag
 * to true.
 */
package com.task.money.safecheck.task;

import com.task.money.safecheck.utils.RootFlagUtils;

import lib.basic.AppGlobals;

public final class MarkSafeTask extends SafeCheckTask {

    @Override
    public boolean check() {
        RootFlagUtils utils = RootFlagUtils.Companion.getInstance(AppGlobals.getAppContext());
        if (utils != null) {
            utils.setFlag(true);
        }
        return true;
    }
}
