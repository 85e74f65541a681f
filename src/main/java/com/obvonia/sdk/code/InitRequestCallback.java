/*
 * Callback given to the async init request, carrying the reporter whose init state is to be
 * updated.
 */
package com.obvonia.sdk.code;

public final class InitRequestCallback implements AppEventReporter.ParamsCallback {
    public final AppEventReporter reporter;

    public InitRequestCallback(AppEventReporter reporter) {
        this.reporter = reporter;
    }
}
