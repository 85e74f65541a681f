/*
 * Fixed build constants for this module: a deprecated package name, version name and code, and
 * debug turned off.
 */
package com.task.money.feature.channel_walle;

public final class WalleConfig {
    @Deprecated
    public static final String PACKAGE_NAME = "com.task.money.feature.channel_walle";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
}
