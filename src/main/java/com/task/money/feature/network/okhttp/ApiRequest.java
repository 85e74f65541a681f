/*
 * Builds an HTTP request for an API endpoint from a fluent Builder and leaves sending, caching and
 * callbacks to HttpRequest. The constructor copies cache settings from the builder's CacheConfig,
 * merges common params into params2, and then builds the URL. For method 2 the URL has no query,
 * because sendRequest posts params2 as a form body instead. The request body is built lazily from
 * the body string: it is gzipped if asked, then passed through encrypt.
 */
package com.task.money.feature.network.okhttp;

import com.task.money.library.base.utils.GzipUtils;

import java.util.Map;

public abstract class ApiRequest<T> extends HttpRequest<T> {

    private byte[] bodyBytes;
    private boolean encrypted;
    private boolean gzip;
    private String body;
    private String url2;

    /**
     * setDefaults must be called on the builder first, because builder.callback is read here with
     * no null check. The URL starts empty in the superclass and is replaced once params2 exists.
     */
    public ApiRequest(Builder<T> builder) {
        super(builder.method, "", builder.client, builder.callback2);
        cacheControl = builder.callback.getCacheControl();
        forceRefresh = builder.forceRefresh;
        fallbackToNetwork = builder.callback.fallbackToNetwork;

        //call before build url
        params2 = RequestHelper.wrapParams(builder.headers, builder.wrapData);
        encrypted = builder.encrypted;
        url = buildUrl(builder);
        setHeaders(RequestHelper.getDefaultHeaders());
    }

    /**
     * Built on the first call and then reused, so flags changed afterwards do not alter the bytes
     * returned.
     */
    @Override
    public byte[] getBody() {
        if (bodyBytes != null) return bodyBytes;
        this.bodyBytes = buildBody(body, gzip, encrypted);
        return bodyBytes;
    }

    /**
     * Method 2 keeps params out of the URL; any other method appends params2 as the query, which
     * is why params2 must already be filled.
     */
    public String buildUrl(Builder<T> builder) {
        return 2 == type ?
                RequestHelper.buildUrl(builder.baseUrl, builder.path)
                :
                RequestHelper.buildUrlWithParams(builder.baseUrl, builder.path, params2);
    }

    /**
     * Compression comes before encryption, so encrypt receives the gzipped bytes. A null body
     * gives null, and getBytes uses the platform default charset.
     */
    public byte[] buildBody(String body, boolean gzip, boolean encrypted) {
        byte[] bodyBytes = body != null ? body.getBytes() : null;
        if (gzip && body != null) {
            bodyBytes = GzipUtils.compress(bodyBytes);
        }
        if (encrypted && bodyBytes != null) {
            bodyBytes = encrypt(bodyBytes);
        }
        return bodyBytes;
    }

    /**
     * Returns its input unchanged; a subclass can override it to transform the bytes.
     */
    public byte[] encrypt(byte[] data) {
        return data;
    }

    public int getMethod() {
        return type;
    }

    public String getUrl2() {
        return url2;
    }

    public boolean isGzip() {
        return gzip;
    }

    public static class Builder<T> {

        public String path = "";
        public String baseUrl = "";
        /**
         * The default client is fetched when the builder is created, not when the request is
         * built.
         */
        public ApiClient client = ClientManager.getInstance().getClient();
        /**
         * Method 1 is the default; method 2 switches sendRequest to a form POST with the params in
         * the body.
         */
        public int method = 1;
        public Map<String, String> headers;
        public boolean wrapData;
        public boolean encrypted;
        public boolean logEnabled;
        public HttpDefaults.CacheConfig callback;
        public boolean forceRefresh;
        public HttpRequest.Callback2<T> callback2;

        public static Builder create() {
            return new Builder();
        }

        public Builder<T> setDefaults(HttpDefaults.CacheConfig callback) {
            this.callback = callback;
            return this;
        }

        public Builder<T> setForceRefresh(boolean forceRefresh) {
            this.forceRefresh = forceRefresh;
            return this;
        }

        public Builder<T> setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder<T> setClient(ApiClient client) {
            this.client = client;
            return this;
        }

        public Builder setCallback(HttpRequest.Callback2<T> callback) {
            this.callback2 = callback;
            return this;
        }

        public Builder<T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> setWrapData(boolean wrapData) {
            this.wrapData = wrapData;
            return this;
        }

        public Builder<T> setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder<T> setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder<T> setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder<T> setPath(String path) {
            this.path = path;
            return this;
        }
    }
}
