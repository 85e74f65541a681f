package com.task.money.feature.network.okhttp.interceptors;

import com.task.money.feature.base.publish.log.PLogFacade;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request: method, URL and form fields.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder line = new StringBuilder(request.method()).append(' ').append(request.url());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                line.append(i == 0 ? " " : "&").append(body.name(i)).append('=').append(body.value(i));
            }
        }
        PLogFacade.debug("http_log_tag", line.toString());
        return chain.proceed(request);
    }
}
