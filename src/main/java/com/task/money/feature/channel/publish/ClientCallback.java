/*
 * Listener that ClientProvider implementations register so they can be handed ReferrerInfo.
 */
package com.task.money.feature.channel.publish;

import com.task.money.feature.channel.logic.i.ReferrerInfo;

public interface ClientCallback {

    void onReferrer(ReferrerInfo referrerInfo);
}
