/*
 * Maps a request path to headers to add for it.
 */
package com.task.money.feature.network.okhttp;

import java.util.Map;

public interface HeaderResolver {
    Map<String, String> resolve(String path);
}
