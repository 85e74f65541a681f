/*
 * Stand-in for the Aliyun device-risk SDK (net.security.device.api, vendor AAR, not served). A
 * risk service with nothing behind it: it has no device token to give.
 */
package net.security.device.api;

public final class SecurityDevice {

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** The token, or null while the SDK has none (always, here). */
    public SecurityToken getDeviceToken() {
        return null;
    }
}
