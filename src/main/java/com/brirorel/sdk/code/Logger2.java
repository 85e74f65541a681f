package com.brirorel.sdk.code;

/**
 * The second name the web layer uses for the SDK log; everything is in SdkLog.
 */
public class Logger2 extends SdkLog {
}
