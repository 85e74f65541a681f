/*
 * Request contract: URL, header and param setters, body bytes, a prepare step and parsing of a
 * Response into T.
 */
package com.task.money.feature.network.okhttp;

import androidx.annotation.NonNull;

import java.util.Map;

import okhttp3.Response;

public interface HttpRequest2<T> {
    void cancel();

    String getUrl();

    void setUrl(String url);

    void setHeaders(Map<String, String> headers);

    void setParams(Map<String, String> params);

    T parseResponse(Response response, @NonNull String cacheKey) throws Exception;

    void prepare();

    byte[] getBody();
}
