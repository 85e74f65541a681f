package com.task.money.feature.network.okhttp.interceptors;

import com.task.money.feature.base.publish.log.PLogFacade;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs each answer: code, URL and the start of the body (the body itself stays unread).
 */
public class ResponseLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        PLogFacade.debug("http_log_tag", response.code() + " " + response.request().url() + " "
                + response.peekBody(1024).string());
        return response;
    }
}
