package com.task.money.feature.network.okhttp.interceptors;

import android.text.TextUtils;

import com.task.money.feature.base.host.StringResolver;
import com.task.money.feature.network.okhttp.CallEventTracker;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the call to the host the resolver gives for the request's host (a protected host name
 * becomes the plain one; a host it can't resolve stays), and reports the outcome to the tracker.
 */
public class HostRoutingInterceptor implements Interceptor {

    private final StringResolver resolver;
    private final CallEventTracker tracker;

    public HostRoutingInterceptor(StringResolver resolver, CallEventTracker tracker) {
        this.resolver = resolver;
        this.tracker = tracker;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = resolver.normalize(request.url().host());
        if (!TextUtils.isEmpty(host) && !host.equals(request.url().host())) {
            HttpUrl url = HttpUrl.parse(request.url().scheme() + "://" + host);
            if (url != null) {
                request = request.newBuilder().url(request.url().newBuilder().host(url.host()).build()).build();
            }
        }
        Response response = chain.proceed(request);
        tracker.markSuccess(chain.call(), response.isSuccessful());
        return response;
    }
}
