/*
 * Holds the settings for the activation feature: an API host and three request paths (did,
 * install, signin), a header/parameter provider, result callbacks, channel data, an Android
 * Context and Activity class, and a set of boolean switches. Instances can only come from
 * Builder.build(), because the constructor is private. build() checks that the host and all three
 * paths are non-empty, then copies each builder field in through the public static setters at the
 * bottom of the class. Those setters stay callable afterwards, so a built config is mutable and
 * anyone holding a reference can change it. The getters read the fields directly and apply no
 * fallback.
 */
package com.task.money.feature.activation.publish.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import com.task.money.feature.channel.publish.ChannelSourceList;
import com.task.money.feature.channel.publish.ClientCallback;

public class ActivationConfig {

    /**
     * build() assigns every field below, so a built config takes its starting values from the
     * Builder's fields, not from these initializers. For example, retryEnabled starts as true here
     * but as false in the Builder, and the Builder's false is what a built config gets.
     */
    private boolean enabled = false;
    private boolean autoStart = true;

    private boolean sendDid = true;
    private String clientId = "";
    private HeaderProvider headers;
    private ActivationSettings settings;
    private DidCallback<?> didCallback;
    private InstallCallback<?> installCallback;
    private SigninCallback<?> signinCallback;
    private String apiHost;
    private String didPath;
    private String installPath;
    private String signinPath;

    /**
     * The bounded wildcard limits this field to Activity subclasses when it is set through the
     * Builder.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Stored exactly as passed in; this class does not copy it or swap it for another Context.
     */
    private Context context;
    private ClientCallback channelCallback;
    private String channelCode = "";
    private String deviceToken = "";
    private ChannelSourceList channelConfig;

    private boolean reportingEnabled = true;
    private boolean retryEnabled = true;
    private boolean cacheEnabled = true;
    private boolean logEnabled = false;
    private boolean verbose = true;
    private boolean notifyEnabled;
    /**
     * A plain stored flag. Only the Builder or setRunning change it; nothing in this class updates
     * it on its own.
     */
    private boolean running;
    private boolean checkDid = true;
    /**
     * Boolean getters use the get prefix instead of is, and each returns its stored field
     * unchanged. On a config from build(), getApiHost and the three path getters are non-empty
     * unless a static setter changed them later.
     */
    public boolean getReportingEnabled() {
        return reportingEnabled;
    }
    public boolean getRetryEnabled() {
        return retryEnabled;
    }
    public boolean getAutoStart() {
        return autoStart;
    }
    public boolean getSendDid() {
        return sendDid;
    }
    public boolean getLogEnabled() {
        return logEnabled;
    }
    public boolean getCacheEnabled() {
        return cacheEnabled;
    }
    public boolean getVerbose() {
        return verbose;
    }
    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }
    public ActivationSettings getSettings() {
        return settings;
    }
    public HeaderProvider getHeaders() {
        return headers;
    }
    public String getChannelCode() {
        return channelCode;
    }
    public String getApiHost() {
        return apiHost;
    }
    public ChannelSourceList getChannelConfig() {
        return channelConfig;
    }
    public String getDeviceToken() {
        return deviceToken;
    }
    public DidCallback<?> getDidCallback() {
        return didCallback;
    }
    public String getDidPath() {
        return didPath;
    }
    public Context getContext() {
        return context;
    }
    public InstallCallback<?> getInstallCallback() {
        return installCallback;
    }
    public ClientCallback getChannelCallback() {
        return channelCallback;
    }
    public String getInstallPath() {
        return installPath;
    }
    public String getClientId() {
        return clientId;
    }
    public boolean getNotifyEnabled() {
        return notifyEnabled;
    }
    public SigninCallback<?> getSigninCallback() {
        return signinCallback;
    }
    public String getSigninPath() {
        return signinPath;
    }
    public boolean getEnabled() {
        return enabled;
    }
    public boolean getCheckDid() {
        return checkDid;
    }
    public boolean getRunning() {
        return running;
    }
    /**
     * Private, so the only way to obtain an instance is Builder.build(), which enforces the host
     * and path check.
     */
    private ActivationConfig() {
    }

    /**
     * Collects values through chained with* calls, each of which stores one field and returns
     * this; nothing is checked until build(). A Builder can be built more than once: each build()
     * creates a new config, but object references such as the Context, callbacks and provider are
     * shared, not copied.
     */
    public static final class Builder {
        private boolean enabled;
        private boolean autoStart = true;
        private boolean sendDid = true;
        private String clientId = "";
        private boolean logEnabled = false;
        private boolean notifyEnabled;
        private boolean running;
        private boolean cacheEnabled = true;
        private boolean verbose = true;
        /**
         * Has no initializer, so it starts as false. A built config therefore has retryEnabled
         * false unless withRetryEnabled(true) is called.
         */
        private boolean retryEnabled;
        private DidCallback<?> didCallback = null;
        private InstallCallback<?> installCallback = null;
        private SigninCallback<?> signinCallback = null;
        private String apiHost;
        private String didPath;
        private String signinPath;
        private String installPath;
        private HeaderProvider headers;
        private ActivationSettings settings;
        private ClientCallback channelCallback;
        private String channelCode = "";
        /**
         * Stays null unless withDeviceToken is called, and build() copies that null over the
         * config field's initial value.
         */
        private String deviceToken;
        private boolean reportingEnabled = true;
        private ChannelSourceList channelConfig;
        private Class<? extends Activity> activityClass;
        private Context context;
        private boolean checkDid = true;

        /**
         * Creates a new ActivationConfig on every call, so earlier configs from the same Builder
         * are not affected by later with* calls.
         */
        public ActivationConfig build() {
            ActivationConfig config = new ActivationConfig();
            // Validation runs before any field is copied, so a failing call throws and the
            // half-made config is simply dropped. TextUtils.isEmpty treats null and zero length
            // alike: withApiHost("") or never calling withDidPath both throw
            // IllegalArgumentException. The message lists all four values, with unset ones printed
            // as null. A blank string such as " " passes, because its length is 1. No other field
            // is checked, so the context, callbacks and settings may all be null.
            if (TextUtils.isEmpty(apiHost) || TextUtils.isEmpty(didPath)
                    || TextUtils.isEmpty(installPath) || TextUtils.isEmpty(signinPath)) {
                throw new IllegalArgumentException(
                        "host/path can not be empty! " + "apiHost: " + apiHost + ", getDidPath: " + didPath + ", installPath: " + installPath + ", signinPath: " + signinPath);
            }
            // Each setter assigns exactly one field, so the order of these calls does not affect
            // the result. A new option needs both a Builder field and a call here; otherwise the
            // built config keeps the field's own initializer.
            setEnabled(config, enabled);
            setCheckDid(config, checkDid);
            setApiHost(config, apiHost);
            setDidPath(config, didPath);
            setInstallPath(config, installPath);
            setSigninPath(config, signinPath);
            setHeaders(config, headers);
            setSettings(config, settings);
            setAutoStart(config, autoStart);
            setLogEnabled(config, logEnabled);
            setSendDid(config, sendDid);

            setClientId(config, clientId);
            setNotifyEnabled(config, notifyEnabled);
            setChannelCode(config, channelCode);
            setCacheEnabled(config, cacheEnabled);
            setVerbose(config, verbose);
            setRetryEnabled(config, retryEnabled);
            setDidCallback(config, didCallback);
            setInstallCallback(config, installCallback);
            setSigninCallback(config, signinCallback);
            setActivityClass(config, activityClass);
            setDeviceToken(config, deviceToken);
            setRunning(config, running);
            setContext(config, context);
            setReportingEnabled(config, reportingEnabled);
            setChannelCallback(config, channelCallback);
            setChannelConfig(config, channelConfig);
            return config;
        }

        /**
         * The bound restricts this method to Activity subclasses at compile time; setActivityClass
         * takes a raw Class and has no such restriction.
         */
        public Builder withActivityClass(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
            return this;
        }

        public Builder withSettings(ActivationSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder withHeaders(HeaderProvider provider) {
            this.headers = provider;
            return this;
        }

        /**
         * Stores the value as given, null included; build() does not check it.
         */
        public Builder withChannelCode(String englishv) {
            this.channelCode = englishv;
            return this;
        }

        /**
         * Must be non-empty by the time build() is called. The string is stored as given, with no
         * trimming and no URL parsing.
         */
        public Builder withApiHost(String host) {
            this.apiHost = host;
            return this;
        }

        public Builder withChannelConfig(ChannelSourceList channelConfig) {
            this.channelConfig = channelConfig;
            return this;
        }

        /**
         * Only stores the flag. The Builder's enabled field has no initializer, so it defaults to
         * false.
         */
        public Builder withEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
        /**
         * No check is made here or in build(), so an empty or null token is accepted.
         */
        public Builder withDeviceToken(String token) {
            this.deviceToken = token;
            return this;
        }

        public Builder withRetryEnabled(boolean enabled) {
            this.retryEnabled = enabled;
            return this;
        }

        public Builder withReportingEnabled(boolean enabled) {
            this.reportingEnabled = enabled;
            return this;
        }

        public Builder withDidCallback(DidCallback<?> didCallback) {
            this.didCallback = didCallback;
            return this;
        }

        /**
         * One of the three required paths; build() rejects a null or empty value.
         */
        public Builder withDidPath(String didpath) {
            this.didPath = didpath;
            return this;
        }

        public Builder withAutoStart(boolean autoStart) {
            this.autoStart = autoStart;
            return this;
        }

        public Builder withSendDid(boolean sendDid) {
            this.sendDid = sendDid;
            return this;
        }

        /**
         * No null check; build() accepts a config without a context.
         */
        public Builder withContext(Context context) {
            this.context = context;
            return this;
        }
        public Builder withLogEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }

        public Builder withInstallCallback(InstallCallback<?> installCallback) {
            this.installCallback = installCallback;
            return this;
        }

        public Builder withChannelCallback(ClientCallback channelCallback) {
            this.channelCallback = channelCallback;
            return this;
        }

        /**
         * Required like didPath; an empty value makes build() throw.
         */
        public Builder withInstallPath(String installPath) {
            this.installPath = installPath;
            return this;
        }

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder withNotifyEnabled(boolean enabled) {
            this.notifyEnabled = enabled;
            return this;
        }


        public Builder withCheckDid(boolean enabled) {
            this.checkDid = enabled;
            return this;
        }

        public Builder withRunning(boolean running) {
            this.running = running;
            return this;
        }

        public Builder withSigninCallback(SigninCallback<?> signinCallback) {
            this.signinCallback = signinCallback;
            return this;
        }

        /**
         * Required like the other two paths; an empty value makes build() throw.
         */
        public Builder withSigninPath(String signinpath) {
            this.signinPath = signinpath;
            return this;
        }
        public Builder withCacheEnabled(boolean enabled) {
            this.cacheEnabled = enabled;
            return this;
        }
        public Builder withVerbose(boolean enabled) {
            this.verbose = enabled;
            return this;
        }

    }
    /**
     * Like every static setter below, this assigns one field on the given config and returns the
     * value just stored; for example, setEnabled(cfg, true) returns true. build() uses these
     * setters, and because they are public they can also change a config after it is built. A null
     * config argument causes a NullPointerException.
     */
    public static boolean setEnabled(ActivationConfig ac, boolean enabled) {
        ac.enabled = enabled;
        return ac.enabled;
    }
    public static boolean setCheckDid(ActivationConfig ac, boolean enabled) {
        ac.checkDid = enabled;
        return ac.checkDid;
    }
    /**
     * Lets callers flip the running flag on an existing config without building a new one.
     */
    public static boolean setRunning(ActivationConfig ac, boolean enabled) {
        ac.running = enabled;
        return ac.running;
    }
    public static boolean setLogEnabled(ActivationConfig ac, boolean enabled) {
        ac.logEnabled = enabled;
        return ac.logEnabled;
    }
    /**
     * Assigning here bypasses build()'s check, so an empty or null host can be stored this way.
     */
    public static String setApiHost(ActivationConfig ac, String host) {
        ac.apiHost = host;
        return ac.apiHost;
    }
    public static String setDidPath(ActivationConfig ac, String didPath) {
        ac.didPath = didPath;
        return ac.didPath;
    }
    public static String setInstallPath(ActivationConfig ac, String installPath) {
        ac.installPath = installPath;
        return ac.installPath;
    }
    public static String setSigninPath(ActivationConfig ac, String signinpath) {
        ac.signinPath = signinpath;
        return ac.signinPath;
    }
    public static HeaderProvider setHeaders(ActivationConfig ac, HeaderProvider headers) {
        ac.headers = headers;
        return ac.headers;
    }
    public static ActivationSettings setSettings(ActivationConfig ac, ActivationSettings settings) {
        ac.settings = settings;
        return ac.settings;
    }

    public static ClientCallback setChannelCallback(ActivationConfig ac, ClientCallback channelCallback) {
        ac.channelCallback = channelCallback;
        return ac.channelCallback;
    }
    public static String setClientId(ActivationConfig ac, String clientId) {
        ac.clientId = clientId;
        return ac.clientId;
    }
    public static String setChannelCode(ActivationConfig ac, String channelCode) {
        ac.channelCode = channelCode;
        return ac.channelCode;
    }
    /**
     * Accepts null, and getDeviceToken then returns null as well.
     */
    public static String setDeviceToken(ActivationConfig ac, String deviceToken) {
        ac.deviceToken = deviceToken;
        return ac.deviceToken;
    }
    public static boolean setCacheEnabled(ActivationConfig ac, boolean enabled) {
        ac.cacheEnabled = enabled;
        return ac.cacheEnabled;
    }
    public static boolean setVerbose(ActivationConfig ac, boolean enabled) {
        ac.verbose = enabled;
        return ac.verbose;
    }
    public static boolean setRetryEnabled(ActivationConfig ac, boolean enabled) {
        ac.retryEnabled = enabled;
        return ac.retryEnabled;
    }
    public static boolean setReportingEnabled(ActivationConfig ac, boolean enabled) {
        ac.reportingEnabled = enabled;
        return ac.reportingEnabled;
    }

    public static boolean setSendDid(ActivationConfig ac, boolean sendDid) {
        ac.sendDid = sendDid;
        return ac.sendDid;
    }
    public static boolean setAutoStart(ActivationConfig ac, boolean autoStart) {
        ac.autoStart = autoStart;
        return ac.autoStart;
    }
    public static boolean setNotifyEnabled(ActivationConfig ac, boolean notifyEnabled) {
        ac.notifyEnabled = notifyEnabled;
        return ac.notifyEnabled;
    }
    /**
     * Replaces the stored reference; the previous context is no longer held by this config.
     */
    public static Context setContext(ActivationConfig ac, Context context) {
        ac.context = context;
        return ac.context;
    }
    /**
     * Takes and returns the raw DidCallback type, so a callback for any entity type is accepted
     * into the wildcard field. The install and signin setters below work the same way.
     */
    public static DidCallback setDidCallback(ActivationConfig ac, DidCallback didCallback) {
        ac.didCallback = didCallback;
        return ac.didCallback;
    }
    public static InstallCallback setInstallCallback(ActivationConfig ac, InstallCallback callback) {
        ac.installCallback = callback;
        return ac.installCallback;
    }
    public static SigninCallback setSigninCallback(ActivationConfig ac, SigninCallback callback) {
        ac.signinCallback = callback;
        return ac.signinCallback;
    }

    /**
     * Takes a raw Class, so unlike withActivityClass this setter does not limit the value to
     * Activity subclasses at compile time.
     */
    public static Class setActivityClass(ActivationConfig ac, Class activityClass) {
        ac.activityClass = activityClass;
        return ac.activityClass;
    }

    /**
     * Stores the list reference as passed; later changes made to that list object are seen through
     * getChannelConfig.
     */
    public static ChannelSourceList setChannelConfig(ActivationConfig ac, ChannelSourceList channelConfig) {
        ac.channelConfig = channelConfig;
        return ac.channelConfig;
    }
}
