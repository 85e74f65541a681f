/*
 * Loads the remote configuration from RemoteConfigApi. Mask 1 makes the generated helper fill the
 * sole parameter with its declared default, so no caller input is sent.
 */
package com.task.money.data.repository;

import com.task.money.data.bean.RemoteBean;

import com.task.money.net.ApiFactory;

import com.task.money.data.api.RemoteConfigApi;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * 远程配置仓库
 */
public final class RemoteConfigRepository extends BaseRepository {

    @NotNull
    public final Flow<RemoteBean> getRemoteConfig() {
        return RemoteConfigApi.DefaultImpls.getRemote$default(
                ApiFactory.getService(RemoteConfigApi.class),
                null,
                1,
                null
        );
    }
}
