/*
 * Stand-in for the Tapjoy offerwall SDK entry point (com.tapjoy:tapjoy-android-sdk, not served). An
 * ad service with nothing behind it: connect reports a failure unless a test's own call has made
 * the service available, and a placement has content only when a test says so.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public final class Tapjoy {

    private static boolean available;

    private Tapjoy() {
    }

    /** For a test: lets connect succeed and placements load content. */
    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }

    static boolean isAvailable() {
        return available;
    }

    public static boolean connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        if (listener != null) {
            if (available) {
                listener.onConnectSuccess();
            } else {
                listener.onConnectFailure();
            }
        }
        return available;
    }

    public static void setUserID(String userId) {
    }

    public static void setActivity(Activity activity) {
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
