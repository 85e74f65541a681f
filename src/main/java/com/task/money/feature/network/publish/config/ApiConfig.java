/*
 * Contract for the base URL, headers, signing key, API key and params behind API calls.
 */
package com.task.money.feature.network.publish.config;

import java.util.Map;

public interface ApiConfig {
    String getBaseUrl();
    Map<String, String> getHeaders();
    String getSignKey();
    String getApiKey();
    Map<String, String> getParams();
}
