/*
 * Contract for a referrer source: callers push a raw referrer through setReferrer, read
 * ReferrerInfo through getClient, and register or unregister ClientCallback listeners.
 */
package com.task.money.feature.channel.publish;

import com.task.money.feature.channel.logic.i.ReferrerInfo;

public interface ClientProvider {

    void registerCallback(ClientCallback callback);

    void unregisterCallback(ClientCallback callback);

    void setReferrer(String referrer);

    ReferrerInfo getClient();
}
