package com.task.money.component;

import com.task.money.data.secure.SecureHostCipher;
import com.task.money.feature.activation.data.ActivationDataReader;
import com.task.money.feature.activation.logic.ActivationChannelHost;
import com.task.money.feature.activation.logic.ActivationController;
import com.task.money.feature.activation.publish.ActivationListener;
import com.task.money.feature.base.host.AppEnvironment;
import com.task.money.feature.base.host.AppInfoProvider;
import com.task.money.feature.base.host.EditorProvider;
import com.task.money.feature.base.host.StringResolver;
import com.task.money.feature.channel.host.ChannelServiceEight;
import com.task.money.feature.channel.host.ChannelServiceFour;
import com.task.money.feature.channel.host.ChannelServiceSeven;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.feature.channel.logic.ChannelPublisher;
import com.task.money.feature.channel.logic.ChannelService;
import com.task.money.feature.channel.logic.atrribution.GpReferrerAttribution;
import com.task.money.feature.channel.publish.ChannelClient;
import com.task.money.feature.channel.publish.ClientProvider;
import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.reader.ChannelReader;
import com.task.money.feature.channel.writer.ChannelWriter;
import com.task.money.feature.channel.writer.ParamWriter;
import com.task.money.feature.channel_walle.logic.WalleV2ChannelLogic;
import com.task.money.feature.channel_walle.reader.WalleChannelReader;
import com.task.money.feature.channel_walle.writer.WalleChannelWriter;
import com.task.money.feature.channel_zip.logic.ZipV1ChannelLogic;
import com.task.money.feature.channel_zip.reader.ZipCommentReader;
import com.task.money.feature.channel_zip.writer.ZipCommentWriter;
import com.task.money.feature.network.NetworkManager;
import com.task.money.feature.network.publish.NetworkSettings;
import com.task.money.feature.statistics.StatisticsProvider;
import com.task.money.feature.statistics.StatisticsServiceImpl;
import com.task.money.feature.statistics.publish.UploadListener;

import io.github.prototypez.appjoint.AppJoint;

/**
 * What AppJoint's build plugin would register: each @ServiceProvider class for the interface the
 * features look it up by, plus the app's string cipher for the features' AES service.
 */
public final class ServiceRegistry {

    private ServiceRegistry() {
    }

    public static void register() {
        AppJoint.register(AppEnvironment.class, AppHostImpl.class);
        AppJoint.register(StringResolver.class, SecureHostCipher.class);
        AppJoint.register(AppInfoProvider.class, ActivationDataReader.class);
        AppJoint.register(ActivationListener.class, ActivationController.class);
        AppJoint.register(ISPInstallConfig.class, ActivationChannelHost.class);
        AppJoint.register(NetworkSettings.class, NetworkManager.class);
        AppJoint.register(EditorProvider.class, StatisticsProvider.class);
        AppJoint.register(UploadListener.class, StatisticsServiceImpl.class);
        AppJoint.register(ClientProvider.class, ChannelService.class);
        AppJoint.register(ChannelClient.class, ChannelPublisher.class);
        AppJoint.register(ChannelServiceFour.class, GpReferrerAttribution.class);
        AppJoint.register(ChannelServiceSeven.class, WalleV2ChannelLogic.class);
        AppJoint.register(ChannelReader.class, WalleChannelReader.class);
        AppJoint.register(ChannelWriter.class, WalleChannelWriter.class);
        AppJoint.register(ChannelServiceEight.class, ZipV1ChannelLogic.class);
        AppJoint.register(ChannelParser.class, ZipCommentReader.class);
        AppJoint.register(ParamWriter.class, ZipCommentWriter.class);
    }
}
