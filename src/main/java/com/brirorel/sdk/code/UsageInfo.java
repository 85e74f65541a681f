package com.brirorel.sdk.code;

/**
 * A package's time in the foreground over a period, in milliseconds.
 */
public class UsageInfo {

    public final String pkg;
    public final long time;

    public UsageInfo(String pkg, long time) {
        this.pkg = pkg;
        this.time = time;
    }
}
