/*
 * Contract for a settings holder that accepts a RequestConfig and reports a Tier, initialization
 * state, version and headers.
 */
package com.task.money.feature.network.publish;

import com.task.money.feature.network.publish.config.RequestConfig;

import java.util.Map;

public interface NetworkSettings {

    enum Tier {
        S1, S2, S3, S4, S5, S6, S7, S8, S9, S10,
        L1, L2, L3, L4, L5, L6, L7, L8, L9
    }

    void setConfig(RequestConfig config);

    Tier getTier();

    boolean isInitialized();

    int getVersion();

    Map<String, String> getHeaders();
}
