/*
 * Builds and holds the shared ApiClient. getClient creates the client lazily and rebuilds it when
 * its cache is closed or cannot be queried. createClient sets up the disk cache, timeouts, an
 * in-memory cookie jar, the app configurer hook and the interceptor chain. RequestHelper supplies
 * the cache directory, configurer and param provider, so those must be set before the first client
 * is built.
 */
package com.task.money.feature.network.okhttp;

import com.task.money.feature.network.okhttp.interceptors.CommonParamsInterceptor;
import com.task.money.feature.network.okhttp.interceptors.CustomParamsInterceptor;
import com.task.money.feature.network.okhttp.interceptors.LogInterceptor;
import com.task.money.feature.network.okhttp.interceptors.MetricsEventListener;
import com.task.money.feature.network.okhttp.interceptors.ResponseLogInterceptor;
import com.task.money.library.base.AppGlobals;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ClientManager {


    // 缓存目录
    private static String cacheDir;

    private ApiClient client;

    private static ClientManager instance;

    public static ClientManager getInstance() {

        if (instance == null) {

            synchronized (ClientManager.class) {
                if (instance == null) {

                    instance = new ClientManager();
                }
            }
        }
        return instance;
    }

    public static String getCacheDir() {
        return cacheDir;
    }

    public static void setCacheDir(String cacheDir) {
        ClientManager.cacheDir = cacheDir;
    }

    public void configure(OkHttpClient.Builder builder) {
        if (RequestHelper.listener != null) {
            RequestHelper.listener.configure(builder);
        }
    }

    /**
     * After a rebuild is detected the method calls itself, which works because synchronized is
     * reentrant. A rebuild also drops the old cookie jar, since cookies live only in memory.
     */
    public synchronized ApiClient getClient() {
        if (client == null) {
            client = createClient(null);
        } else {
            // a closed cache makes the client unusable, so rebuild it
            try {
                Cache cache = client.getClient().cache();
                if (cache != null && cache.isClosed()) {
                    client = null;
                    return getClient();
                }
            } catch (Exception e) {
                client = null;
                return getClient();
            }
        }
        return client;
    }

    /**
     * Passing null, as getClient does, leaves out LogInterceptor. The cache location comes from
     * RequestHelper.getCacheDir2(), not from this class's cacheDir field.
     */
    public synchronized ApiClient createClient(ApiRequest.Builder builder) {
        OkHttpClient.Builder mBuilder = new OkHttpClient.Builder();

        //设置缓存目录
        String cacheDir2 = RequestHelper.getCacheDir2();
        // Without a directory the client has no cache, and ApiClient's cache checks return early.
        if (cacheDir2 != null) {
            File httpCacheDir = new File(cacheDir2, "httpCache");
            Cache cache = new Cache(httpCacheDir, ApiClient.CACHE_SIZE);
            mBuilder.cache(cache);
        }
        mBuilder.connectTimeout(ApiClient.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(ApiClient.WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(ApiClient.READ_TIMEOUT, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {
                    // Keyed by host only, so cookies are shared across all paths and ports of a
                    // host.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
                        List<Cookie> cookies = cookieStore.get(httpUrl.host());
                        return cookies != null ? cookies : new ArrayList<>();
                    }
                    @Override
                    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                        // Each response merges into the host's cookie list, replacing cookies with
                        // the same name, domain and path.
                        List<Cookie> merged = new ArrayList<>();
                        List<Cookie> old = cookieStore.get(httpUrl.host());
                        if (old != null) {
                            for (Cookie c : old) {
                                boolean replaced = false;
                                for (Cookie n : list) {
                                    if (n.name().equals(c.name()) && n.domain().equals(c.domain())
                                            && n.path().equals(c.path())) {
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (!replaced) {
                                    merged.add(c);
                                }
                            }
                        }
                        // Example: stored [a, b] plus response [b2], where b2 matches b on name,
                        // domain and path, gives [a, b2].
                        merged.addAll(list);
                        cookieStore.put(httpUrl.host(), merged);
                    }
                });

        // Application interceptors run in the order added: CustomParamsInterceptor, any added by
        // the configurer, then common params, metrics, optional logging and response logging.
        addLoggingInterceptor(mBuilder);

        configure(mBuilder);

        mBuilder.addInterceptor(new CommonParamsInterceptor());
        mBuilder.addInterceptor(new MetricsEventListener());

        if (builder != null && builder.logEnabled) {
            mBuilder.addInterceptor(new LogInterceptor());
        }

        mBuilder.addInterceptor(new ResponseLogInterceptor());

        return new ApiClient(mBuilder.build());
    }


    /**
     * 拦截网络请求，统一添加
     */
    public void addLoggingInterceptor(OkHttpClient.Builder builder) {
        // Added in debug builds even when no param provider is set, in which case the interceptor
        // receives null.
        if (RequestHelper.paramProvider != null || AppGlobals.isDebug()) {
            builder.addInterceptor(new CustomParamsInterceptor(RequestHelper.paramProvider));
        }
    }
}
