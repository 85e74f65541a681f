/*
 * Abstract base for requests that act as their own OkHttp Callback. Each carries a type, URL,
 * params and headers, plus the ApiClient used to cancel it. Subclasses supply parsing and body
 * building through HttpRequest2.
 */
package com.task.money.feature.network.okhttp;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.Headers;

public abstract class BaseRequest<T> implements Callback, HttpRequest2<T> {

    public interface Marker {
    }

    public int type;
    /**
     * 请求地址
     */
    public String url;

    public Map<String, String> params;

    /**
     * 请求头
     */
    public Map<String, String> headers;

    public BaseRequest self;
    public ApiClient client;

    public BaseRequest(int type, String url, ApiClient client) {
        this.type = type;
        this.url = url;
        self = this;
        headers = new HashMap<>();
        params = new HashMap<>();
        this.client = client;
    }

    @Override
    public void cancel() {
        // Cancelling matches calls whose request tag equals this object, so the request must be
        // sent with itself as the tag.
        this.client.cancelByTag(this);
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Returns null instead of an empty Headers when no headers are set, so callers must check. The
     * map is locked while it is copied, so writers that lock on it cannot change it mid-copy.
     */
    public Headers buildHeaders() {

        Headers.Builder builder = new Headers.Builder();

        // 请求头
        if (headers != null && !headers.isEmpty()) {

            synchronized (headers) {
                Set<String> keys = headers.keySet();
                for (String key : keys) {
                    builder.add(key, headers.get(key));
                }
            }

        } else {
            return null;
        }

        return builder.build();
    }
}
