/*
 * Builds a Retrofit service for one base URL. The constructor turns on every flag and empties the
 * lists; the fluent setters and add methods change them; create reads them all in one pass. Each
 * create call builds a new OkHttp client and Retrofit instance, so changes made after a call only
 * affect later calls. Interceptors run in the order they are added, so built-in and
 * caller-supplied ones sit at fixed positions relative to each other.
 */
package com.task.money.net;

import androidx.annotation.NonNull;

import com.task.money.data.interceptor.BodyInterceptor;
import com.task.money.data.interceptor.DecryptInterceptor;
import com.task.money.data.interceptor.GzipDecodeInterceptor;
import com.task.money.data.interceptor.HeaderInterceptor;
import com.task.money.data.interceptor.PublicParamsInterceptor;
import com.task.money.data.interceptor.RequestDataInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 用于构建网络请求工厂，根据目标api,决定具体的设定
 */
public final class NetClientBuilder {
    //基础网络链接
    @NotNull
    private final String baseUrl;

    /**
     * In create this flag only gates GzipDecodeInterceptor, which is added last.
     */
    private boolean loggingEnabled;

    // Gson支持，默认开启
    private boolean gsonEnabled;

    /**
     * Gates BodyInterceptor, the first interceptor in create, which sits ahead of every
     * caller-supplied interceptor.
     */
    private boolean headersEnabled;

    /**
     * Gates HeaderInterceptor, added straight after the caller-supplied interceptors.
     */
    private boolean retryEnabled;

    /**
     * Gates RequestDataInterceptor in create.
     */
    private boolean tokenEnabled;

    /**
     * Gates DecryptInterceptor; the 60-second timeouts in create apply whatever this holds.
     */
    private boolean timeoutEnabled;

    /**
     * Gates PublicParamsInterceptor in create.
     */
    private boolean safeEnabled;
    /**
     * Caller-supplied interceptors go between BodyInterceptor and HeaderInterceptor in call order;
     * the same interceptor added twice is registered twice.
     */
    @Nullable
    private List<Interceptor> interceptors;
    /**
     * Holds CallAdapter factories; addCallAdapterFactory fills it, and create registers each with
     * Retrofit's addCallAdapterFactory.
     */
    @Nullable
    private List<CallAdapter.Factory> converterFactories;
    /**
     * Holds Converter factories; addConverterFactory fills it, and create registers them ahead
     * of Gson.
     */
    @Nullable
    private List<Converter.Factory> callAdapterFactories;

    /**
     * @param baseUrl 映射基础网络链接
     */
    public NetClientBuilder(@NotNull String baseUrl) {
        // With every flag true and all lists empty, a bare builder adds six built-in interceptors
        // plus Gson.
        this.baseUrl = baseUrl;
        //赋默认值
        gsonEnabled = true;
        loggingEnabled = true;
        headersEnabled = true;
        retryEnabled = true;
        tokenEnabled = true;
        timeoutEnabled = true;
        safeEnabled = true;
        interceptors = new ArrayList<>();
        converterFactories = new ArrayList<>();
        callAdapterFactories = new ArrayList<>();
    }

    @NotNull
    public final NetClientBuilder addConverterFactory(@NotNull Converter.Factory converterFactory) {
        // The factory goes into callAdapterFactories, which create registers as converters before
        // Gson, so Retrofit offers each type to these first.
        callAdapterFactories.add(converterFactory);
        return this;
    }

    @NotNull
    public final NetClientBuilder addCallAdapterFactory(@NotNull CallAdapter.Factory callFactory) {
        // The factory goes into converterFactories, which create passes to Retrofit's
        // addCallAdapterFactory.
        converterFactories.add(callFactory);
        return this;
    }

    @NotNull
    public final NetClientBuilder addInterceptor(@NonNull @NotNull Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    /**
     * @param clazz 创建对应的实例
     */
    public final  <T> T create(@Nullable Class<T> clazz) {
        // Each call starts a new OkHttp builder, so every created service gets its own client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (headersEnabled) {
            builder.addInterceptor(new BodyInterceptor());
        }
        // Caller interceptors keep the order in which they were added.
        for (Interceptor item: interceptors) {
            builder.addInterceptor(item);
        }

        if (retryEnabled) {
            builder.addInterceptor(new HeaderInterceptor());
        }

        if (tokenEnabled) {
            builder.addInterceptor(new RequestDataInterceptor());
        }

        if (safeEnabled) {
            builder.addInterceptor(new PublicParamsInterceptor());
        }

        if(timeoutEnabled) {
            builder.addInterceptor(new DecryptInterceptor());
        }

        if (loggingEnabled) {
            builder.addInterceptor(new GzipDecodeInterceptor());
        }

        // 连接、读取和写入超时均为 60 秒
        TimeUnit unit = TimeUnit.SECONDS;
        int timeoutTime = 60;
        builder.connectTimeout(timeoutTime, unit)
                .readTimeout(timeoutTime, unit)
                .writeTimeout(timeoutTime, unit);

        // Retrofit tries converter factories in registration order, so custom converters take
        // precedence over the Gson one added below.
        Retrofit.Builder rxRetrofitBuilder = new Retrofit.Builder();
        // 支持自定义的converterFactories
        for (CallAdapter.Factory item: converterFactories) {
            rxRetrofitBuilder.addCallAdapterFactory(item);
        }
        // 支持自定义的adapterFactories
        for (Converter.Factory item: callAdapterFactories) {
            rxRetrofitBuilder.addConverterFactory(item);
        }

        // If Gson is off and no custom converter is added, only Retrofit's built-in converters,
        // such as the one for ResponseBody, remain.
        if (gsonEnabled) {
            rxRetrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        }
        // Retrofit parses baseUrl here and throws IllegalArgumentException if it is malformed or
        // if it has a path that does not end in a slash.
        return rxRetrofitBuilder
                .baseUrl(baseUrl)
                .client(builder.build())
                .build()
                .create(clazz);
    }

    /**
     * Each setter returns this so calls can chain; none of them changes a service that create has
     * already returned.
     */
    @NotNull
    public final NetClientBuilder setLoggingEnabled(boolean isEnabled){
        this.loggingEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setGsonEnabled(boolean isEnabled){
        this.gsonEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setRetryEnabled(boolean isEnabled){
        this.retryEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setHeadersEnabled(boolean isEnabled){
        this.headersEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setTokenEnabled(boolean isEnabled){
        this.tokenEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setTimeoutEnabled(boolean isEnabled){
        this.timeoutEnabled = isEnabled;
        return this;
    }

    @NotNull
    public final NetClientBuilder setSafeEnabled(boolean isEnabled){
        this.safeEnabled = isEnabled;
        return this;
    }
}
