/*
 * Stand-in for the ironSource mediation SDK's entry class (com.ironsource.sdk:mediationsdk, not
 * served here). Only what the app calls; no ad network is reached, so nothing is ever available.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    private static String appKey;

    private IronSource() {
    }

    /** Keeps the app key; there is no network to start. */
    public static void init(Activity activity, String key) {
        appKey = key;
    }
}
