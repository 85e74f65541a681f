package com.task.money.feature.channel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    @Deprecated
    public static final String APPLICATION_ID = "com.task.money.feature.channel";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
