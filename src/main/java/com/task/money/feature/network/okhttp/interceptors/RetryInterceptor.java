package com.task.money.feature.network.okhttp.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends a call again, up to twice, when it fails on the wire (no answer at all).
 */
public class RetryInterceptor implements Interceptor {

    private static final int MAX_RETRIES = 2;

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int attempt = 0; attempt <= MAX_RETRIES; attempt++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                if (chain.call().isCanceled()) {
                    throw e;
                }
                failure = e;
            }
        }
        throw failure;
    }
}
