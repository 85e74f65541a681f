/*
 * Stand-in for the Tapjoy connect callbacks (not served).
 */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
