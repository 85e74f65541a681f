/*
 * Holds the network feature's static state and builds the parameter map sent with requests.
 * setConfig stores the RequestConfig and resolves the user, context and host-info providers;
 * initParams then builds a fixed base map and picks a bucket. setConfig also sets the signing
 * salt, resets the cache whitelist and registers the OkHttp client configurer. getRequestParams
 * and getHeaders later copy that base map and add per-call values, so setConfig must run first.
 * getTier and getVersion expose the bucket.
 */
package com.task.money.feature.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.task.money.feature.base.host.AppEnvironment;
import com.task.money.feature.base.host.AppInfoProvider;
import com.task.money.feature.base.host.UserSessionManager;
import com.task.money.feature.base.host.entity.UserEntity;
import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.network.okhttp.chache.CacheHelper;
import com.task.money.feature.network.okhttp.ClientConfigurer;
import com.task.money.feature.network.okhttp.RequestHelper;
import com.task.money.feature.network.publish.NetworkSettings;
import com.task.money.feature.network.publish.config.ApiConfig;
import com.task.money.feature.network.publish.config.RequestConfig;
import com.task.money.feature.network.utils.CustomHostnameVerifier;
import com.task.money.feature.network.utils.SslUtils;
import com.task.money.library.base.utils.DeviceUtils;
import com.task.money.library.base.utils.TelephonyUtils;
import com.task.money.library.base.utils.UrlUtils;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.ServiceProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * 网络管理
 * **/
@ServiceProvider
public class NetworkManager implements NetworkSettings {

    //客户端配制
    private static RequestConfig config;
    //上下文
    private static Context context;
    //客户端基础参数
    private static Map<String, String> commonParams;

    private static UserSessionManager userProvider;
    private static AppInfoProvider hostProvider;
    /**
     * -1 means no bucket was derived. Otherwise initParams keeps it in 0..99.
     */
    private static int bucket = -1;

    /***
     * Get Client Config
     * */
    public static RequestConfig getConfig() {
        return config;
    }

    /**
     * When the config has a param provider with non-empty custom params, those are returned alone,
     * without the base map. Otherwise the buildParams output gets "lan", "sty" and "reg" from the
     * provider's base URL, API key and sign key when those are set. The provider's headers are
     * added last and overwrite any key of the same name. With no config or no provider, the plain
     * buildParams map is returned.
     */
    public static Map<String, String> getRequestParams() {
        ApiConfig apiParamProvider;
        if (config != null && config.getParamProvider() != null) {
            apiParamProvider = config.getParamProvider();
        } else {
            return buildParams();
        }
        Map<String, String> customParams = apiParamProvider.getParams();
        if (customParams != null && !customParams.isEmpty()) {
            return customParams;
        }
        Map<String, String> params = buildParams();
        String str = apiParamProvider.getBaseUrl();
        if (!TextUtils.isEmpty(str)) {
            params.put("lan", str);
        }
        String str2 = apiParamProvider.getApiKey();
        if (!TextUtils.isEmpty(str2)) {
            params.put("sty", str2);
        }
        String str3 = apiParamProvider.getSignKey();
        if (!TextUtils.isEmpty(str3)) {
            params.put("reg", str3);
        }
        Map<String, String> headerMap = apiParamProvider.getHeaders();
        if (headerMap != null) {
            params.putAll(headerMap);
        }
        return params;
    }

    /**
     * Copies commonParams, so it relies on setConfig having run. Every call gets a new random
     * "uuid", and "uid" is added only for a verified user with a non-empty id. Without a host
     * provider, the device, version, channel, screen and network fields are left out.
     */
    private static Map<String, String> buildParams() {
        Map<String,String> params = new HashMap<>(commonParams);

        params.put("uuid", UUID.randomUUID().toString());
        if (userProvider != null && userProvider.isVerified()) {
            final UserEntity userEntity = userProvider.getUserEntity();
            if(userEntity != null && !TextUtils.isEmpty(userEntity.getUid())){
                params.put("uid", userEntity.getUid());
            }
        }
        if (hostProvider == null) {
            return params;
        }
        params.put("sid", hostProvider.getDeviceId());
        params.put("did", hostProvider.getBrand());
        params.put("aid", hostProvider.getVersionName());
        params.put("gaid", hostProvider.getModel());
        params.put("cha", hostProvider.getChannel());
        params.put("sub", hostProvider.getScreenSize());
        params.put("abslot", hostProvider.getNetworkType());
        // A non-empty log report API from the config becomes "cou"; otherwise the host's country
        // does. In both cases this overrides the telephony country set in initParams.
        if (!TextUtils.isEmpty(config.getLogReportApi())) {
            params.put("cou", config.getLogReportApi());
        } else {
            params.put("cou", hostProvider.getCountry());
        }
        params.put("net", UrlUtils.getNetworkTypeName(context));
        return params;
    }

    /**
     * Unlike getConfig, fails fast with IllegalStateException before setConfig has stored a
     * config.
     */
    public static RequestConfig requireConfig() {
        if (config == null) {
            throw new IllegalStateException("Need Call NetworkManager initNetwork first");
        }
        return config;
    }

    /**
     * Fills the base map from config, context and device data. It must run after context and
     * hostProvider are set.
     */
    private static void initParams() {
        commonParams = new HashMap<>();
        commonParams.put("anm", config.getBaseUrl());
        commonParams.put("ver", DeviceUtils.getVersionName(context));
        commonParams.put("verc", String.valueOf(DeviceUtils.getVersionCode(context)));
        commonParams.put("cou", TelephonyUtils.getCountryCode(context));
        commonParams.put("slan", DeviceUtils.getLocale());
        commonParams.put("pf", "android");
        commonParams.put("os", String.valueOf(Build.VERSION.SDK_INT));
        commonParams.put("brd", DeviceUtils.getBrand());
        commonParams.put("mod", DeviceUtils.getModel());
        commonParams.put("isp", TelephonyUtils.getNetworkOperator(context));
        commonParams.put("pkg", context.getPackageName());

        // A maxRetries value other than -1 fixes the bucket: 250 gives 50, and -7 gives 7.
        // Otherwise the device id hash is used. Taking % 100 before Math.abs keeps the result in
        // 0..99, so hash -1234 gives -34 and then 34.
        if (config.getMaxRetries() != -1) {
            bucket = Math.abs(config.getMaxRetries() % 100);
        } else if (hostProvider != null) {
            String sid = hostProvider.getDeviceId();
            bucket = Math.abs(sid.hashCode()  % 100);
        }

        // "bucket" is sent only when one was derived.
        if(bucket != -1){
            commonParams.put("bucket", String.valueOf(bucket));
        }
    }

    @Override
    public boolean isInitialized() {
        return config != null;
    }

    /**
     * Null while no bucket exists. Buckets 0..9 map one-to-one to tier indexes 0..9, and buckets
     * 10..99 map in tens to indexes 10..18: bucket 25 gives 9 + 2 = 11.
     */
    @Override
    public Tier getTier() {
        if(bucket < 0){
            return null;
        }
        return bucket < 10 ? Tier.values()[bucket] : Tier.values()[9 + bucket/10];
    }

    /**
     * Returns the raw bucket, or -1 when none was derived.
     */
    @Override
    public int getVersion() {
        return bucket;
    }

    /**
     * Order matters: the config and providers are set before initParams, which reads them. Each
     * call replaces the cache whitelist and the client configurer.
     */
    @Override
    public void setConfig(RequestConfig requestConfig) {
        config = requestConfig;
        userProvider = AppJoint.service(UserSessionManager.class);
        context = ImplFinder.getImpl(AppEnvironment.class).getContext();
        hostProvider = AppJoint.service(AppInfoProvider.class);
        initParams();
        RequestHelper.setSignSalt("SIGN_SALT_PLACEHOLDER");
        //初始化缓存
        CacheHelper.getInstance().clear();
        // The cache has just been cleared. A null data-key list leaves it cleared with no new
        // whitelist.
        List<String> list = requestConfig.getDataKeys();
        if(list != null) {
            CacheHelper.getInstance().setWhitelist(list);
        }

        // The configurer runs when a client builder is set up. It reads the SSL flag from whatever
        // config is current at that moment, but takes interceptors from the requestConfig captured
        // here.
        RequestHelper.setListener(new ClientConfigurer() {
            @Override
            public void configure(OkHttpClient.Builder builder) {
                if (builder != null) {
                    //设置SSL单向认证
                    if (!getConfig().isVerifySsl()) {
                        try {
                            //初始化证书管理
                            X509TrustManager trustManager = SslUtils.createTrustManager();
                            //设置服务证书
                            SSLSocketFactory factory = SslUtils.createSocketFactory(trustManager);
                            if (factory != null) {
                                builder.sslSocketFactory(factory, trustManager);
                            }
                            builder.hostnameVerifier(new CustomHostnameVerifier());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    //接口参数拦截器
                    if(requestConfig.getInterceptors() != null){
                        // Interceptors are added in list order, once per configure call.
                        for(Interceptor interceptor : requestConfig.getInterceptors()){
                            builder.addInterceptor(interceptor);
                        }
                    }
                }
            }
        });
    }

    /**
     * Headers are the same map getRequestParams builds, so each call recomputes them.
     */
    @Override
    public Map<String, String> getHeaders() {
        return getRequestParams();
    }
}
