package com.task.money.feature.network.okhttp.interceptors;

import com.task.money.feature.network.okhttp.CallEventTracker;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Tells the call tracker whether the call got a 2xx answer, for the call's metrics.
 */
public class MetricsEventListener implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        CallEventTracker.getInstance().markSuccess(chain.call(), response.isSuccessful());
        return response;
    }
}
