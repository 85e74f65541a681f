/*
 * Settings the host app supplies to this module, reached through ISPInstallConfigHost or
 * ImplFinder. PublishHelper reads getPublisherList from it to append extra value sources after its
 * built-in one.
 */
package com.task.money.feature.channel.host;

import android.content.Context;

import com.task.money.feature.channel.publish.ChannelSourceList;

public interface ISPInstallConfig {

    String getAppId();

    boolean isDebug();

    boolean isLogEnabled();

    String getAppKey();

    boolean isSplashEnabled();

    boolean isCustomEnabled();

    ChannelSourceList getPublisherList();

    boolean isReportEnabled();

    String getReportUrl();

    boolean isPrivacyMode();

    String getPrivacyUrl();

    boolean isOfflineMode();

    boolean isNetworkCheck();

    boolean isDirectInstall();

    Context getContext();
}
