/*
 * Compile-time constants for the library's debug flag, version code and version name.
 */
package com.task.money.library.base;

/**
 * 版本配置项。
 */
public final class LibraryConfig {
    /**
     * Whether it is a debug version.
     */
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    @Deprecated
    public static final String PACKAGE_NAME = "com.task.money.library.base";
}
