/*
 * Fixed version number, version name and debug flag for the network feature.
 */
package com.task.money.feature.network;

/**
 * 常量信息
 * **/

public final class NetworkConstants {

    public final static int VERSION_CODE = 1;

    public final static String VERSION_NAME = "1.0";

    public final static boolean DEBUG = false;
}
