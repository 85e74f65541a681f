/*
 * Declares an empty class with only a public no-argument constructor.
 */
package com.task.money.library.base.statistics;

public class StatisticsHelper {
    public StatisticsHelper() {
    }
}
