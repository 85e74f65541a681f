package com.task.money.feature.base.host;

/**
 * Device, install and channel facts the host app hands to the features.
 */
public interface AppInfoProvider {
    String getChannel();

    long getVersionCode();

    boolean isDebug();

    String getVersionName();

    long getBuildTime();

    String getMetaData(String key);

    long getInstallTime();

    boolean isFirstLaunch();

    String getDeviceId();

    String getOsVersion();

    String getModel();

    String getBrand();

    String getLanguage();

    String getCountry();

    String getNetworkType();

    String getScreenSize();

    String getAppId();
}
