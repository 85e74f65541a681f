/*
 * Holds the global network settings that HttpClientBuilder and JsonResponseCallback read through
 * NetworkManager, such as extra interceptors, the host provider and the encryption flag. The
 * constructor is private, so instances come from Builder.build, which copies the builder's fields
 * in through the public static setters and then applies defaults. Those static setters stay public
 * and write straight into a given instance, so a built config can still change afterwards.
 */
package com.task.money.feature.network.publish.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.task.money.feature.base.host.StringResolver;
import com.task.money.feature.base.publish.crypto.AesCrypto;

import java.util.List;

import okhttp3.Interceptor;

public class RequestConfig {

    private ApiConfig paramProvider;

    private boolean enableEncryption;

    private boolean enableCompression;

    private boolean verifySsl;

    private boolean enableCache;

    /**
     * Starts at -1 here and in Builder, and build always copies the builder's value over it.
     */
    private int maxRetries;

    private int logReportLevel;

    private int logReportMode;

    private String logReportTag;

    private String logReportHost;

    private String logReportApi;

    /**
     * Assigned by reference from the list given to Builder.dataKeys, so later changes to that list
     * show through here; null when never set.
     */
    private List<String> dataKeys;

    /**
     * Copied from the Builder constructor argument without any check, so it may be null.
     */
    private String baseUrl;

    private StringResolver host;

    private ErrorReporter reporter;

    private List<Interceptor> interceptors;

    private RequestConfig() {
        this.maxRetries = -1;
    }

    /**
     * Collects settings through chained calls and turns them into a RequestConfig in build;
     * paramProvider is the only setting build insists on.
     */
    public static final class Builder {
        private String baseUrl;

        private ApiConfig paramProvider;

        private boolean enableCompression;

        private boolean verifySsl;

        private boolean logReportEnabled;

        private int maxRetries;

        private int logReportLevel;

        private int logReportMode;

        private String logReportTag;

        private String logReportHost;

        private String logReportApi;

        private boolean enableCache;

        private ErrorReporter reporter;

        private StringResolver host;

        private List<String> dataKeys;

        private List<Interceptor> interceptors;

        /**
         * verifySsl starts true and maxRetries -1, while every other flag starts false and every
         * reference, including baseUrl, starts null unless passed here.
         */
        public Builder(String baseUrl) {
            this.maxRetries = -1;
            this.verifySsl = true;
            this.baseUrl = baseUrl;
        }

        public RequestConfig build() {

            // build throws IllegalArgumentException when paramProvider was never set, before any
            // config is created.
            if (paramProvider == null) {
                throw new IllegalArgumentException("ParamProvider is null");
            }

            RequestConfig config = new RequestConfig();
            setBaseUrl(config, baseUrl);
            setEnableEncryption(config, verifySsl);
            setEnableCompression(config, logReportEnabled);
            setVerifySsl(config, enableCompression);
            setLogReportMode(config, logReportLevel);
            setLogReportVersion(config, logReportMode);
            setLogReportTag(config, logReportHost);
            setLogReportHost(config, logReportApi);
            setParamProvider(config, paramProvider);
            setReporter(config, reporter);
            setHost(config, host);
            setDataKeys(config, dataKeys);
            setInterceptors(config, interceptors);
            setEnableCache(config, enableCache);
            // Host is applied before this check, so a caller-supplied resolver always wins; the
            // AesCrypto service fills in only when encryption ends up on and no resolver is set.
            if (isEnableEncryption(config) && getHost(config) == null) {
                setHost(config, AesCrypto.getService());
            }
            setMaxRetries(config, maxRetries);
            setLogReportLevel(config, logReportTag);

            return config;
        }

        public Builder dataKeys(List<String> dataKeys) {
            this.dataKeys = dataKeys;
            return this;
        }

        public Builder reporter(ErrorReporter reporter) {
            this.reporter = reporter;
            return this;
        }

        public Builder verifySsl(boolean verifySsl) {
            this.verifySsl = verifySsl;
            return this;
        }

        /**
         * A null resolver is ignored and leaves both host and verifySsl unchanged; a non-null one
         * also forces verifySsl to true, overriding an earlier verifySsl(false).
         */
        public Builder host(StringResolver host) {
            if (host == null) {
                return this;
            }

            this.verifySsl = true;
            this.host = host;
            return this;
        }

        public Builder logReport(int level, int mode, String tag, String apiTag) {
            // TextUtils.isEmpty treats null as empty, so a null or "" value for either argument
            // throws NullPointerException before any field changes.
            if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(apiTag)) {
                throw new NullPointerException("The logReportHost or logReportApi can't be null!");
            }

            this.logReportEnabled = true;
            this.logReportLevel = level;
            this.logReportMode = mode;
            this.logReportHost = tag;
            this.logReportApi = apiTag;
            return this;
        }

        public Builder paramProvider(ApiConfig provider) {
            this.paramProvider = provider;
            return this;
        }

        public Builder enableCompression(boolean enableCompression) {
            this.enableCompression = enableCompression;
            return this;
        }

        public Builder interceptors(List<Interceptor> interceptors) {
            this.interceptors = interceptors;
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder logReportTag(String logReportTag) {
            this.logReportTag = logReportTag;
            return this;
        }

        public Builder enableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<String> getDataKeys() {
        return dataKeys;
    }

    /**
     * Returns null unless Builder.interceptors was called, so callers must check before iterating.
     */
    public @Nullable
    List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public ErrorReporter getReporter() {
        return reporter;
    }

    /**
     * Reads the same field as the static getHost, and after build it may hold the AesCrypto
     * service rather than a caller's resolver.
     */
    public StringResolver getHostProvider() {
        return host;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getLogReportApi() {
        return logReportApi;
    }

    public int getLogReportLevel() {
        return logReportLevel;
    }

    public String getLogReportHost() {
        return logReportHost;
    }

    public String getLogReportTag() {
        return logReportTag;
    }

    public int getLogReportMode() {
        return logReportMode;
    }

    public ApiConfig getParamProvider() {
        return paramProvider;
    }

    public boolean isEnableEncryption() {
        return enableEncryption;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isEnableCompression() {
        return enableCompression;
    }

    public boolean isVerifySsl() {
        return verifySsl;
    }

    /**
     * Each static setter writes one field of the given config and returns the value it was given,
     * so it can sit inside an expression. It changes the instance in place for every reader that
     * holds it.
     */
    public static ErrorReporter setReporter(RequestConfig requestConfig, ErrorReporter reporter){
        requestConfig.reporter = reporter;
        return reporter;
    }

    public static String setBaseUrl(RequestConfig requestConfig, String baseUrl){
        requestConfig.baseUrl = baseUrl;
        return baseUrl;
    }

    /**
     * Static twin of getHostProvider, used by build to see whether a resolver is already set.
     */
    public static StringResolver getHost(RequestConfig requestConfig){
        return requestConfig.host;
    }
    public static StringResolver setHost(RequestConfig requestConfig, StringResolver host){
        requestConfig.host = host;
        return host;
    }

    public static List setDataKeys(RequestConfig requestConfig, List dataKeys){
        requestConfig.dataKeys = dataKeys;
        return dataKeys;
    }

    public static List setInterceptors(RequestConfig requestConfig, List interceptors){
        requestConfig.interceptors = interceptors;
        return interceptors;
    }
    public static boolean setEnableCache(RequestConfig requestConfig, boolean enableCache){
        requestConfig.enableCache = enableCache;
        return enableCache;
    }
    public static int setMaxRetries(RequestConfig requestConfig, int maxRetries){
        requestConfig.maxRetries = maxRetries;
        return maxRetries;
    }
    public static String setLogReportLevel(RequestConfig requestConfig, String tag){
        requestConfig.logReportApi = tag;
        return tag;
    }

    /**
     * Static twin of isEnableEncryption, used by build to decide on the AesCrypto fallback.
     */
    public static boolean isEnableEncryption(RequestConfig requestConfig){
        return requestConfig.enableEncryption;
    }
    public static boolean setEnableEncryption(RequestConfig requestConfig, boolean enableEncryption){
        requestConfig.enableEncryption = enableEncryption;
        return enableEncryption;
    }
    public static boolean setEnableCompression(RequestConfig requestConfig, boolean enableCompression){
        requestConfig.enableCompression = enableCompression;
        return enableCompression;
    }
    public static boolean setVerifySsl(RequestConfig requestConfig, boolean verifySsl){
        requestConfig.verifySsl = verifySsl;
        return verifySsl;
    }
    public static int setLogReportMode(RequestConfig requestConfig, int logReportLevel){
        requestConfig.logReportLevel = logReportLevel;
        return logReportLevel;
    }
    public static int setLogReportVersion(RequestConfig requestConfig, int logReportMode){
        requestConfig.logReportMode = logReportMode;
        return logReportMode;
    }
    public static String setLogReportTag(RequestConfig requestConfig, String logReportHost){
        requestConfig.logReportTag = logReportHost;
        return logReportHost;
    }
    public static String setLogReportHost(RequestConfig requestConfig, String logReportApi){
        requestConfig.logReportHost = logReportApi;
        return logReportApi;
    }
    public static ApiConfig setParamProvider(RequestConfig requestConfig, ApiConfig provider){
        requestConfig.paramProvider = provider;
        return provider;
    }

}
