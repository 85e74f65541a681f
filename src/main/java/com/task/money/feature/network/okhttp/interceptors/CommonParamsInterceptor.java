package com.task.money.feature.network.okhttp.interceptors;

import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.okhttp.RequestHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common params (device, app, channel, user) to every form POST body or, for other
 * requests without a body, to the query, then signs the whole set. A param the request carries
 * itself wins over a common one of the same name.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (NetworkManager.getConfig() == null) {
            return chain.proceed(request);
        }
        Map<String, String> params = new HashMap<>(NetworkManager.getRequestParams());
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            for (int i = 0; i < body.size(); i++) {
                params.put(body.name(i), body.value(i));
            }
            FormBody.Builder newBody = new FormBody.Builder();
            for (Map.Entry<String, String> param : RequestHelper.signParams(params, false).entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    newBody.add(param.getKey(), param.getValue());
                }
            }
            return chain.proceed(request.newBuilder().method(request.method(), newBody.build()).build());
        }
        if (request.body() == null) {
            HttpUrl url = request.url();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            HttpUrl.Builder newUrl = url.newBuilder().query(null);
            for (Map.Entry<String, String> param : RequestHelper.signParams(params, false).entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    newUrl.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            return chain.proceed(request.newBuilder().url(newUrl.build()).build());
        }
        return chain.proceed(request);
    }
}
