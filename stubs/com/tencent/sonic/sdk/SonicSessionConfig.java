/*
 * Stand-in for VasSonic's SonicSessionConfig (com.tencent.sonic.sdk, not served here): a session's
 * settings, made by its Builder. The plain sessions of this stand-in have none to set.
 */
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {
        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
