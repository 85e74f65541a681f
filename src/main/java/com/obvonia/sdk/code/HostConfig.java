/*
 * Holds the server host. It stays empty until AoaManager.setHost sets it, and init refuses to run
 * while it is empty.
 */
package com.obvonia.sdk.code;

public final class HostConfig {
    public static String host = "";
}
