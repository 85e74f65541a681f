/*
 * Implemented by sources that accept a referrer string pushed in from outside.
 */
package com.task.money.feature.channel.logic.i;

public interface ReferrerReceiver {
    void onReferrer(String referrer);
}
