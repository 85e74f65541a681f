/*
 * Contract for an attribution source: it takes a callback and exposes its current referrer info.
 */
package com.task.money.feature.channel.logic.i;

import com.task.money.feature.channel.publish.ClientCallback;

public interface Attribution {
    void dispatch(ClientCallback callback);
    ReferrerInfo getInfo();
}
