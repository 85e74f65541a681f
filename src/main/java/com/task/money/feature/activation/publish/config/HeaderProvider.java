/*
 * Supplies three string maps: request headers, query parameters and form parameters.
 */
package com.task.money.feature.activation.publish.config;

import java.util.Map;

public interface HeaderProvider {

    Map<String, String> getHeaders();

    Map<String, String> getQueryParams();

    Map<String, String> getFormParams();

}
