/*
 * Adapts the activation module's configuration to the channel module's ISPInstallConfig interface,
 * which the channel side reads through an AppJoint service provider. Every getter fetches the
 * current ActivationConfig from the ActivationController instance on each call and maps one config
 * field onto one interface method. Until onConfigured has stored a config, strings come back
 * empty, flags false and the publisher list null. The context is taken from ContextUtils, not from
 * the config.
 */
package com.task.money.feature.activation.logic;

import android.content.Context;

import com.task.money.feature.activation.publish.config.ActivationConfig;
import com.task.money.feature.activation.utils.ContextUtils;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.feature.channel.publish.ChannelSourceList;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * 客户端配置信息
 */
@ServiceProvider
public class ActivationChannelHost implements ISPInstallConfig {

    /**
     * 获取接入方配置
     */
    private ActivationConfig getActivationConfig() {
        // The config is read fresh on every call rather than cached, so values follow whatever
        // config the controller holds at that moment.
        return ActivationController.getInstance().getConfig();
    }

    @Override
    public String getAppId() {
        ActivationConfig config = getActivationConfig();
        // The app id is the config's client id; an empty string, not null, is returned when
        // nothing is configured yet.
        return config != null ? config.getClientId() : "";
    }

    @Override
    public boolean isDebug() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getEnabled() : false;
    }

    @Override
    public boolean isLogEnabled() {
        // This is the same lookup as getActivationConfig, done inline; the log flag is taken from
        // the config's running flag.
        ActivationConfig config = ActivationController.getInstance().getConfig();
        return config != null ? config.getRunning() : false;
    }

    @Override
    public String getAppKey() {
        ActivationConfig config = ActivationController.getInstance().getConfig();
        return config != null ? config.getDeviceToken() : "";
    }

    @Override
    public boolean isSplashEnabled() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getLogEnabled() : false;
    }

    @Override
    public boolean isCustomEnabled() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getVerbose() : false;
    }

    @Override
    public ChannelSourceList getPublisherList() {
        ActivationConfig config = getActivationConfig();
        // Unlike the string getters, this falls back to null, so callers must null-check the list.
        return config != null ? config.getChannelConfig() : null;
    }

    @Override
    public boolean isReportEnabled() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getAutoStart() : false;
    }

    @Override
    public String getReportUrl() {
        ActivationConfig config = getActivationConfig();
        // The report URL is taken from the config's channel code field.
        return config != null ? config.getChannelCode() : "";
    }

    @Override
    public boolean isPrivacyMode() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getSendDid() : false;
    }

    @Override
    public String getPrivacyUrl() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getApiHost() : "";
    }

    @Override
    public boolean isOfflineMode() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getRetryEnabled() : false;
    }

    @Override
    public boolean isNetworkCheck() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getNotifyEnabled() : false;
    }

    @Override
    public boolean isDirectInstall() {
        ActivationConfig config = getActivationConfig();
        return config != null ? config.getCacheEnabled() : false;
    }

    @Override
    public Context getContext() {
        // This is independent of the config and comes straight from ContextUtils.
        return ContextUtils.getContext();
    }
}
