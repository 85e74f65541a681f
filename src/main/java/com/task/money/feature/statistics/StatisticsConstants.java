/*
 * Fixed version and debug settings for the statistics module, compiled in as constants.
 */
package com.task.money.feature.statistics;

/**
 * 统计的常量类
 */
public final class StatisticsConstants {
    public static final int    VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
}
