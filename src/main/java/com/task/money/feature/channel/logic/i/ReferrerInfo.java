/*
 * Joins referrer parameters with an integer code and an explicit trigger for parsing.
 */
package com.task.money.feature.channel.logic.i;

public interface ReferrerInfo extends ReferrerParams, SourceCode {
    void ensureLoaded();
}
