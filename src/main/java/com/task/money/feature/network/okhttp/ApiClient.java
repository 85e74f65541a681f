/*
 * Wraps one OkHttpClient so that requests can be queued, cancelled by tag, and looked up in or
 * removed from the HTTP disk cache. ClientManager reads the static cache size and timeout values
 * when it builds a client, so changing them affects only clients built afterwards. post hands work
 * to the main thread.
 */
package com.task.money.feature.network.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.task.money.feature.base.publish.log.PLogFacade;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class ApiClient {
    private OkHttpClient client;

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 缓存大小，默认20M
    public static int CACHE_SIZE = 20 * 1024 * 1024;
    // 连接超时
    public static int CONNECT_TIMEOUT = 12;
    // 写超时
    public static int WRITE_TIMEOUT = 12;
    // 读超时
    public static int READ_TIMEOUT = 30;

    public ApiClient(OkHttpClient mClient) {
        client = mClient;
    }

    /**
     * Searches both queued and running calls, because a request can be in either state when
     * cancelled. The tag must be non-null because equals is called on it.
     */
    public void cancelByTag(Object tag) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void enqueue2(Request request, Callback callback) {
        Call call = client.newCall(request);
        call.enqueue(callback);
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Needs an exact match against the cache's stored URL keys. Returns false when the client has
     * no cache or the cache's URL list cannot be read.
     */
    public boolean isCached(String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (client.cache() == null) {
            return false;
        }
        try {

            Iterator<String> iterator = client.cache().urls();
            while (iterator.hasNext()) {

                String next = iterator.next();
                if (!TextUtils.isEmpty(next) && next.equals(url)) {

                    return true;
                }
            }
            return false;

        } catch (IOException e) {

            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes every cached entry whose URL contains the request's URL as a substring, so a shorter
     * URL clears all entries that include it. Removal goes through the cache's own iterator, which
     * deletes the stored entry. Synchronized so that two clears do not walk the cache at once.
     */
    public synchronized void clearCache(final BaseRequest request) {
        if (client.cache() == null) {
            return;
        }
        try {
            Iterator<String> iterator = client.cache().urls();
            String url = request.url;
            while (iterator.hasNext()) {
                String next = iterator.next();

                if (!TextUtils.isEmpty(next) && next.contains(url)) {
                    PLogFacade.info("http_log_tag", "clear cache:" + next);
                    iterator.remove();
                }
            }

        } catch (IOException e) {

            e.printStackTrace();
        }

    }

    /**
     * Runs the task on the main looper's thread, whichever thread calls this.
     */
    public void post(Runnable runnable) {

        mainHandler.post(runnable);
    }

}
