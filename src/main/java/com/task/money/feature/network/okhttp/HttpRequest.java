/*
 * Runs one HTTP call through OkHttp with an app-level cache in front of it, and delivers the
 * outcome to a Callback2 through client.post. prepare decides whether a cached entry answers the
 * call, sendRequest builds and enqueues the OkHttp request, and onResponse or onFailure turn the
 * result into onSuccess or onError. parseResponse decodes the body and stores non-null results in
 * the app cache under the key that prepare computed. When the network fails, loadFromCache replays
 * that entry.
 */
package com.task.money.feature.network.okhttp;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.network.okhttp.chache.CacheEntry;
import com.task.money.feature.network.okhttp.chache.CacheManager;
import com.task.money.library.base.utils.GzipUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;

public abstract class HttpRequest<T> extends BaseRequest<T> {

    public static final MediaType HTML_MEDIA_TYPE = MediaType.parse("text/html; charset=utf-8");

    public Request request;

    public Map<String, String> params2;
    /**
     * Read through getCallback inside posted runnables, and each delivery checks it for null again
     * when it runs.
     */
    private Callback2<T> callback;

    public CacheControl cacheControl;

    /**
     * Set only in prepare's cache branch, so it stays empty when the app cache is off or
     * cacheControl is null or no-cache; parseResponse and loadFromCache then skip the app cache.
     */
    private String cacheKey;
    /**
     * Set just before enqueue and cleared in the finally block of onResponse.
     */
    public boolean executing;
    public boolean forceRefresh;
    public boolean fallbackToNetwork;


    public RequestHelper helper = new RequestHelper();

    public final Gson gson = new Gson();
    public final JsonParser jsonParser = new JsonParser();

    public HttpRequest(int type, String url, Callback2<T> callback) {
        this(type, url, ClientManager.getInstance().getClient(), callback);
    }

    public HttpRequest(int type, String url, ApiClient client, Callback2<T> callback) {
        super(type, url, client);
        this.callback = callback;
    }

    /**
     * Parses a cached string and reports it as onSuccess with isFromCache true. A null string or a
     * null parse result still reaches onSuccess, with null data, and the entry is removed so it is
     * not reused. A parse exception goes to onError instead. The finally block sends the network
     * request whenever fallbackToNetwork is set, whatever the cache outcome was.
     */
    private void handleCache(final String cacheKey, final String cache) {
        try {
            final T data = cache != null ? parseResponse(null, cache) : null;
            if (data == null) {
                CacheManager.getInstance().getCache().remove(cacheKey);
            }

            if (callback != null) {
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getCallback(HttpRequest.this) != null) {
                            try {
                                getCallback(HttpRequest.this).onSuccess(data, self, true);
                            } catch (Exception e) {
                                PLogFacade.error("http_log_tag", "cache response exception=" + e);
                            }
                        }
                    }
                });
            }
        } catch (final Exception ef) {
            PLogFacade.error("http_log_tag", "cache response exception=" + ef.getMessage());
            if (callback != null) {
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getCallback(HttpRequest.this) != null) {
                            try {
                                getCallback(HttpRequest.this).onError(ef, self);
                            } catch (Exception e) {
                                PLogFacade.error("http_log_tag", "cache response exception=" + e);
                            }
                        }
                    }
                });
            }
        } finally {
            if (fallbackToNetwork) {
                sendRequest();
            }
        }
    }

    public static Callback2 getCallback(HttpRequest httpRequest) {
        return httpRequest.callback;
    }

    @Override
    public void prepare() {
        PLogFacade.debug("http_log_tag", "getUrl==" + url);
        if (forceRefresh) client.clearCache(self);
        boolean sendReq = true;
        if (CacheManager.getInstance().isEnabled())
            if (cacheControl != null && !cacheControl.noCache()) {

                String baseUrl;
                // The check is greater than zero, so a url beginning with "?" keeps its full text
                // as the key base.
                if (url.indexOf("?") > 0) baseUrl = url.substring(0, url.indexOf("?"));
                else baseUrl = url;

                cacheKey = CacheManager.getInstance().buildCacheKey(baseUrl, params2);
                if (forceRefresh) CacheManager.getInstance().getCache().remove(cacheKey);
                CacheEntry entry = CacheManager.getInstance().getCache().get(cacheKey);
                // Only-if-cached never goes to the network here. A missing, empty or expired entry
                // is handed on as null. Seconds become milliseconds in long arithmetic, e.g. 300 s
                // gives 300000 ms.
                if (cacheControl.onlyIfCached()) {
                    if (entry == null || entry.data == null || entry.data.length == 0
                            || entry.isExpired(cacheControl.maxAgeSeconds() * 1000L)) {
                        handleCache(cacheKey, null);
                        return;
                    }
                    handleCache(cacheKey, new String(entry.data));
                    return;
                }

                // max-stale stands in when max-age is unset: max-age 0 with max-stale 60 accepts
                // entries younger than 60000 ms. A fresh hit skips sendRequest here, although
                // handleCache still sends the request if fallbackToNetwork is set.
                if (cacheControl.maxAgeSeconds() > 0 || cacheControl.maxStaleSeconds() > 0) {
                    int maxAge = cacheControl.maxAgeSeconds() > 0 ?
                            cacheControl.maxAgeSeconds() :
                            cacheControl.maxStaleSeconds();
                    if (entry == null || entry.data == null || entry.data.length == 0 ||
                            entry.isExpired(maxAge * 1000L)) {
                        sendReq = true;
                    } else {
                        sendReq = false;
                        handleCache(cacheKey, new String(entry.data));
                    }
                } else {
                    // With neither max-age nor max-stale set, the app cache is not read and the
                    // request is sent.
                    sendReq = true;
                }
            }
        if (sendReq) {
            sendRequest();
        }
    }

    /**
     * Only method 2 with non-null params2 gets a form body; otherwise OkHttp's builder default,
     * GET, is used. Form entries with a null key or value are dropped.
     */
    public void sendRequest() {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            builder.tag(self);
            if (this.type == 2 && params2 != null) {
                FormBody.Builder reqBody = new FormBody.Builder();
                for (Map.Entry<String, String> param : params2.entrySet()) {
                    if(param.getValue() == null || param.getKey() == null) continue;
                    reqBody.add(param.getKey(), String.valueOf(param.getValue()));
                }
                builder.post(reqBody.build());
            }
            if (buildHeaders() != null)
                builder.headers(buildHeaders());
            // OkHttp's own cache control is applied only while the app cache is disabled, so the
            // two caches never serve the same call.
            if (cacheControl != null && !CacheManager.getInstance().isEnabled())
                builder.cacheControl(cacheControl);

            this.request = builder.build();
            // Set before enqueue, so isExecuting is true as soon as the call is queued.
            executing = true;
            client.enqueue2(request, this);
        } catch (Exception ex) {
            // Any build or enqueue error reaches the callback as onError with that exception.
            onFailure(null, ex instanceof IOException ? (IOException) ex : new IOException(ex));
        }
    }

    /**
     * Replays the stored entry after a failed or non-2xx call without checking its age. This
     * requires the app cache to be on, a key to exist and max-age to be positive; max-stale alone
     * does not qualify. A non-empty cacheKey only arises when prepare saw a non-null cacheControl.
     * Fallback is switched off during the replay so handleCache does not send the request again,
     * and it is restored afterwards.
     */
    public boolean loadFromCache() {
        if (CacheManager.getInstance().isEnabled()
                && !TextUtils.isEmpty(cacheKey)
                && cacheControl.maxAgeSeconds() > 0) {
            CacheEntry entry = CacheManager.getInstance().getCache().get(cacheKey);
            if (entry != null && entry.data != null && entry.data.length != 0) {
                boolean fallback = fallbackToNetwork;
                fallbackToNetwork = false;
                handleCache(cacheKey, new String(entry.data));
                fallbackToNetwork = fallback;
                return true;
            }
        }
        return false;
    }

    /**
     * With no callback set nothing happens, not even the cache replay; otherwise a usable cached
     * entry takes the place of the error.
     */
    @Override
    public void onFailure(Call call, final IOException e) {
        if (callback != null) {
            if (loadFromCache()) {
                return;
            }
            client.post(new Runnable() {
                @Override
                public void run() {
                    if (getCallback(HttpRequest.this) != null) {
                        try {
                            getCallback(HttpRequest.this).onError(e, self);
                        } catch (Exception ex) {
                            PLogFacade.error("http_log_tag", "network onFailure exception=" + ex);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, final okhttp3.Response rawResponse) throws IOException {
        try {
            // A non-2xx status tries the cached entry first and reaches onError only if there is
            // none.
            if (!rawResponse.isSuccessful()) {
                if (loadFromCache()) {
                    return;
                }

                if (callback != null) {
                    client.post(new Runnable() {
                        @Override
                        public void run() {
                            // OkHttp answers only-if-cached with no stored response using a
                            // synthetic 504 carrying this message, which is reported as
                            // NoCacheException. Other failures carry their code, message and
                            // headers in a CustomRequestException.
                            if (rawResponse.code() == 504 && "Unsatisfiable Request (only-if-cached)".equals(rawResponse.message())) {
                                if (getCallback(HttpRequest.this) != null) {
                                    try {
                                        getCallback(HttpRequest.this).onError(new NoCacheException("Unexpected: No local cache"), self);
                                    } catch (Exception ef) {
                                        PLogFacade.error("http_log_tag", "network response exception=" + ef);
                                    }
                                }
                            } else if (getCallback(HttpRequest.this) != null) {
                                try {
                                    getCallback(HttpRequest.this).onError(new CustomRequestException(rawResponse.headers(), rawResponse.code(), rawResponse.message()), self);
                                } catch (Exception ef) {
                                    PLogFacade.error("http_log_tag", "network response exception=" + ef);
                                }
                            }
                        }
                    });
                }
                return;
            }

            final T data = parseResponse(rawResponse);
            if (data == null) {
                client.clearCache(self);
            }

            if (callback != null) {
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getCallback(HttpRequest.this) != null) {
                            try {
                                // isFromCache is true when OkHttp served this response from its
                                // own cache.
                                getCallback(HttpRequest.this).onSuccess(data, self, rawResponse.cacheResponse() != null);
                            } catch (Exception e) {
                                PLogFacade.error("http_log_tag", "network response exception=" + e);
                            }
                        }
                    }
                });
            }
        } catch (final Exception e) {
            // Exceptions from parsing or reading the body reach onError; exceptions thrown by the
            // callback itself are only logged.
            PLogFacade.error("http_log_tag", "network response exception=" + e.getMessage());
            if (callback != null) {
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getCallback(HttpRequest.this) != null) {
                            try {
                                getCallback(HttpRequest.this).onError(e, self);
                            } catch (Exception ef) {
                                PLogFacade.error("http_log_tag", "network response exception=" + ef);
                            }
                        }
                    }
                });
            }
        } finally {
            // Runs on every path, including the early returns, so executing is cleared and the
            // body closed exactly once.
            executing = false;
            if (rawResponse != null) rawResponse.body().close();
        }
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Null or empty maps are ignored; other maps merge into the existing headers, replacing equal
     * keys, under a lock on that map.
     */
    @Override
    public void setHeaders(Map headers) {
        if (headers == null || headers.isEmpty()) return;
        synchronized (this.headers) {
            this.headers.putAll(headers);
        }
    }

    @Override
    public void setParams(Map params) {
        if (params == null || params.isEmpty()) return;
        this.params.putAll(params);
    }

    public Request getRequest() {
        return request;
    }

    public boolean isExecuting() {
        return executing;
    }

    public String getCharset(okhttp3.Response response) {
        return helper.parseCharset(response);
    }

    public CacheControl getCacheControl() {
        return cacheControl;
    }

    /**
     * Returns null when there is no body or when gzip decoding yields null. Reading consumes the
     * body, so this can run only once per response. The charset comes from Content-Type and
     * defaults to UTF-8. Only Errors are caught here; exceptions propagate to onResponse, which
     * reports them through onError.
     */
    public T parseResponse(okhttp3.Response response) throws Exception {
        byte[] rawData = null;

        if (response == null || response.body() == null) return null;

        if ("gzip".equals(response.headers().get("Content-Encoding"))) {
            rawData = GzipUtils.uncompress(response.body().bytes());
            if (rawData == null) return null;
        } else {
            rawData = response.body().bytes();
        }
        if (rawData == null) return null;

        try {
            String responseAsString = new String(rawData, getCharset(response));
            PLogFacade.debug("http_log_tag", responseAsString);
            T result = parseResponse(response, responseAsString);
            // Stores only non-null results, and only when no-store is off, a key exists and the
            // app cache is enabled. The TTL is max-age if positive, otherwise max-stale.
            if (cacheControl != null && !cacheControl.noStore() && result != null && !TextUtils.isEmpty(cacheKey) && CacheManager.getInstance().isEnabled()) {
                int ttlSeconds = cacheControl.maxAgeSeconds() > 0 ? cacheControl.maxAgeSeconds() : cacheControl.maxStaleSeconds();
                if (ttlSeconds > 0) {
                    // With max-age 300 the TTL is 300000 ms. The min caps the millisecond value at
                    // Integer.MAX_VALUE, which seconds of 2147484 or more would exceed.
                    CacheManager.getInstance().put(cacheKey, responseAsString, (int) Math.min(ttlSeconds * 1000L, Integer.MAX_VALUE));
                }
            }
            return result;
        } catch (Error e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setCacheControl(CacheControl cacheControl) {
        this.cacheControl = cacheControl;
    }

    /**
     * isFromCache is true for app-cache replays and for responses OkHttp served from its cache;
     * data can be null even on success.
     */
    public interface Callback2<T> {
        void onSuccess(T data, Object self, boolean isFromCache);

        void onError(Exception e, Object self);
    }
}
