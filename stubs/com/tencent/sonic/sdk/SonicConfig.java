/*
 * Stand-in for VasSonic's SonicConfig (com.tencent.sonic.sdk, not served here): the engine's
 * settings, made by its Builder. The plain engine of this stand-in has none to set.
 */
package com.tencent.sonic.sdk;

public class SonicConfig {

    private SonicConfig() {
    }

    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
