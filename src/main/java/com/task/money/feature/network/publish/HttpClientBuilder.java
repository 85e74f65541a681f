/*
 * Assembles a Retrofit service proxy on top of a new OkHttpClient. The base URL is fixed in the
 * constructor, and the chained add and setEnable methods collect extra interceptors, call adapter
 * factories, converter factories and feature flags. create then reads that state together with
 * NetworkManager's global config and the shared CallEventTracker singleton. Nothing is cached, so
 * each create call builds a new client and a new Retrofit instance, and flags changed after one
 * create call affect only later ones.
 */
package com.task.money.feature.network.publish;

import androidx.annotation.NonNull;

import com.task.money.feature.base.host.StringResolver;
import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.okhttp.CallEventTracker;
import com.task.money.feature.network.okhttp.interceptors.CommonParamsInterceptor;
import com.task.money.feature.network.okhttp.interceptors.HostRoutingInterceptor;
import com.task.money.feature.network.okhttp.interceptors.LogInterceptor;
import com.task.money.feature.network.okhttp.interceptors.MetricsEventListener;
import com.task.money.feature.network.okhttp.interceptors.ResponseLogInterceptor;
import com.task.money.feature.network.okhttp.interceptors.RetryInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientBuilder {

    private final List<Interceptor> interceptors;

    private final List<CallAdapter.Factory> callFactories;

    private final List<Converter.Factory> converterFactories;

    /**
     * Passed unchanged to Retrofit.Builder.baseUrl in create, which rejects null and a URL whose
     * path does not end in a slash.
     */
    private String baseUrl;
    private boolean enableGson;
    private boolean enableLogging;
    private boolean enableRetry;
    private boolean enableCommonParams;
    private boolean enableHostRouting;
    private boolean enableMetrics;

    /**
     * Gson, retry, common params, host routing and metrics start on, while logging stays off until
     * setEnableLogging(true) because the constructor never sets it.
     */
    public HttpClientBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
        this.enableGson = true;
        this.enableRetry = true;
        this.enableCommonParams = true;
        this.enableHostRouting = true;
        this.enableMetrics = true;
        this.interceptors = new ArrayList<>();
        this.callFactories = new ArrayList<>();
        this.converterFactories = new ArrayList<>();
    }

    /**
     * Factories reach Retrofit in the order added, and Retrofit uses the first one that can adapt
     * a service method's return type.
     */
    public HttpClientBuilder addCallFactory(CallAdapter.Factory callFactoryItem) {
        this.callFactories.add(callFactoryItem);
        return this;
    }

    public HttpClientBuilder addConverterFactory(Converter.Factory converterFactoryItem) {
        this.converterFactories.add(converterFactoryItem);
        return this;
    }

    /**
     * 添加一个拦截器,位于response拦截器之后、其他内建拦截器之前
     *
     * @param interceptor {@link Interceptor}
     */
    public HttpClientBuilder addInterceptor(@NonNull Interceptor interceptor) {
        this.interceptors.add(interceptor);
        return this;
    }

    /**
     * 根据配置创建retrofit service
     *
     * @param service service class
     * @param <T>     service type
     * @return service instance
     */
    public <T> T create(Class<T> service) {
        // OkHttp runs application interceptors in the order added, so ResponseLogInterceptor sees
        // the request first and the final response last, and RetryInterceptor, added last, sits
        // closest to the network.
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        //添加response interceptor
        client.addInterceptor(new ResponseLogInterceptor());

        //添加addInterceptor() 方法添加的interceptor
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }

        //添加RequestConfig配置的拦截器
        if (NetworkManager.requireConfig().getInterceptors() != null) {
            for (Interceptor interceptor : NetworkManager.requireConfig().getInterceptors()) {
                client.addInterceptor(interceptor);
            }
        }

        //添加公共参数拦截器
        if (enableCommonParams) {
            client.addInterceptor(new CommonParamsInterceptor());
        }

        //添加日志拦截器
        if (enableLogging) {
            client.addInterceptor(new LogInterceptor());
        }

        //添加监听拦截器
        if (enableMetrics) {
            client.addInterceptor(new MetricsEventListener());
        }

        //添加host路由器
        if (enableHostRouting) {
            // Host routing needs both the flag and a host provider in the config, and with no
            // provider it is skipped silently even when enabled. It shares the CallEventTracker
            // instance that also supplies the event listener factory.
            StringResolver hostProvider = NetworkManager.requireConfig().getHostProvider();
            if (hostProvider != null) {
                client.addInterceptor(new HostRoutingInterceptor(hostProvider, CallEventTracker.getInstance()));
            }
        }

        //添加retry拦截器
        if (enableRetry) {
            client.addInterceptor(new RetryInterceptor());
        }

        // All three timeouts are fixed at 60 seconds, and this builder offers no way to change
        // them.
        client.connectTimeout(60, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS);

        // Every client built here reports call events to the same CallEventTracker singleton.
        client.eventListenerFactory(CallEventTracker.getInstance().getFactory());

        Retrofit.Builder builder = new Retrofit.Builder();

        //添加CallAdapter 工厂
        for (CallAdapter.Factory callFactoryItem : callFactories) {
            builder.addCallAdapterFactory(callFactoryItem);
        }

        //添加convert 工厂
        for (Converter.Factory converterFactoryItem : converterFactories) {
            builder.addConverterFactory(converterFactoryItem);
        }

        //添加Gson 转换工厂
        if (enableGson) {
            // Retrofit asks converter factories in order and Gson accepts any type, so Gson comes
            // after the converters from addConverterFactory.
            builder.addConverterFactory(GsonConverterFactory.create());
        }

        //创建retrofit
        Retrofit retrofit = builder.baseUrl(baseUrl).client(client.build()).build();

        // Retrofit returns a dynamic proxy that turns each annotated interface method into an HTTP
        // call through the client built above.
        return retrofit.create(service);
    }

    public HttpClientBuilder setEnableLogging(boolean enableLogging) {
        this.enableLogging = enableLogging;
        return this;
    }

    /**
     * 设置是否启用Gson 转换
     */
    public HttpClientBuilder setEnableGson(boolean enableLogging) {
        this.enableGson = enableLogging;
        return this;
    }

    /**
     * 设置是否启用公共参数
     */
    public HttpClientBuilder setEnableCommonParams(boolean enableLogging) {
        this.enableCommonParams = enableLogging;
        return this;
    }

    /**
     * 设置是否支持重试
     */
    public HttpClientBuilder setEnableRetry(boolean enableLogging) {
        this.enableRetry = enableLogging;
        return this;
    }

    /**
     * 设置是否开启HOST路由
     */
    public HttpClientBuilder setEnableHostRouting(boolean enableLogging) {
        this.enableHostRouting = enableLogging;
        return this;
    }

    /**
     * 设置是否启用监听
     */
    public HttpClientBuilder setEnableMetrics(boolean enableLogging) {
        this.enableMetrics = enableLogging;
        return this;
    }
}
