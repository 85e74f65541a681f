/*
 * Build-time constants: a debug flag off, plus version code and version name.
 */
package com.task.money;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 10014001;
    public static final String VERSION_NAME = "1.00.14.001";
}
