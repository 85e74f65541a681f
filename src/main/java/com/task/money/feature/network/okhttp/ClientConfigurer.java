/*
 * Callback that lets the app adjust the OkHttp builder before the client is built.
 */
package com.task.money.feature.network.okhttp;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
