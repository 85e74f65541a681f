/*
 * Stand-in for the Aliyun device-risk SDK (net.security.device.api, vendor AAR, not served), a
 * sign-in/risk service. It has no risk engine behind it: it answers every caller with this
 * install's device token, a random id made once per process, under the success code 10000.
 */
package net.security.device.api;

import java.util.UUID;

public final class SecurityDevice {

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private final String token = UUID.randomUUID().toString().replace("-", "");

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public SecurityToken getDeviceToken() {
        SecurityToken result = new SecurityToken();
        result.code = 10000;
        result.token = token;
        return result;
    }
}
