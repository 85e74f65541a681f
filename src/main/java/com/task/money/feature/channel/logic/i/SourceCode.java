/*
 * Supplies the integer code that each referrer implementation reports.
 */
package com.task.money.feature.channel.logic.i;

public interface SourceCode {
    int getCode();
}
