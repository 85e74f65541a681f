/*
 * Marks SDK initialization as failed by setting sdkState on the reporter carried by the init
 * callback; a null callback is ignored.
 */
package com.obvonia.sdk.code;

public final class InitFailureHandler {
    public static void markFailed(AppEventReporter.ParamsCallback callback) {
        if (callback != null) {
            InitRequestCallback racb = (InitRequestCallback) callback;
            racb.reporter.sdkState = InitStates.STATE_INIT_FAILED;
        }
    }
}
