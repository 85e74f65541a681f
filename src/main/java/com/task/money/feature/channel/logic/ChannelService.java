/*
 * Exposes the ClientProvider operations by delegating each one to one DefaultInstallInfoReader
 * created with the service. Registering a callback, reading the chosen referrer and pushing in a
 * received referrer therefore all act on the same set of attribution sources.
 */
package com.task.money.feature.channel.logic;

import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.channel.publish.ClientCallback;
import com.task.money.feature.channel.publish.ClientProvider;
import com.task.money.feature.channel.logic.i.ReferrerInfo;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class ChannelService implements ClientProvider {

    /**
     * Built when the service is constructed; its constructor throws IllegalArgumentException when
     * no install config is available, so the service cannot be created either.
     */
    private final DefaultInstallInfoReader reader = new DefaultInstallInfoReader();

    /**
     * Returns whatever ImplFinder resolves for ClientProvider rather than constructing a new
     * ChannelService.
     */
    public static ClientProvider getInstance() {
        return ImplFinder.getImpl(ClientProvider.class);
    }


    @Override
    public void registerCallback(ClientCallback dispatcher) {
        reader.dispatch(dispatcher);
    }

    @Override
    public ReferrerInfo getClient() {
        return reader.getInstallInfo();
    }

    @Override
    public void setReferrer(String referrer) {
        reader.onGpReferrerReceived(referrer);
    }

    @Override
    public void unregisterCallback(ClientCallback dispatcher) {
        reader.dispatchKochava(dispatcher);
    }
}
