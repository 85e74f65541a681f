package com.task.money.feature.network.okhttp.interceptors;

import com.task.money.feature.network.okhttp.EventReporter;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Times each call and hands the cost, in milliseconds, to the reporter with the URL's root and
 * path. Without a reporter the call just passes.
 */
public class CustomParamsInterceptor implements Interceptor {

    private final EventReporter reporter;

    public CustomParamsInterceptor(EventReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.nanoTime();
        Response response = chain.proceed(chain.request());
        if (reporter != null) {
            HttpUrl url = chain.request().url();
            double cost = (System.nanoTime() - start) / 1e6;
            reporter.report(url.scheme() + "://" + url.host(), url.encodedPath(), cost);
        }
        return response;
    }
}
