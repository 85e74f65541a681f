package com.task.money.feature.network.okhttp;

import androidx.annotation.u7a1;

import java.util.Map;

import okhttp3.Response;

/**
 * Request contract; T is the type parseResponse turns the HTTP response into.
 */
public interface HttpRequest2<T> {
    void cancel();

    String getUrl();

    void setTag(String tag);

    void setHeaders(Map<String, String> headers);

    void setParams(Map<String, String> params);

    T parseResponse(Response response, @u7a1 String cacheKey) throws Exception;

    void prepare();

    byte[] getBody();
}
