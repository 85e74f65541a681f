/*
 * Forwards two Google Play related requests to the MoneyApi2 service, which is fetched from
 * ApiFactory on each call. Each method passes its strings through unchanged and in the order
 * received, and returns the service's Flow as is.
 */
package com.task.money.data.repository;

import com.task.money.data.api.MoneyApi2;
import com.task.money.data.bean.GpBindTestData;

import com.task.money.net.ApiFactory;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Google Play 绑定仓库
 */
public final class GpBindRepository extends BaseRepository {

    @NotNull
    public final Flow<String> testGpAccount(
            @NotNull String payload,
            @NotNull String signature,
            @NotNull String purchaseToken,
            @NotNull String orderId,
            @NotNull String packageName,
            @NotNull String token,
            @NotNull String productId
    ) {
        // Although this method is named testGpAccount, it calls the service's bindGpAccount with
        // all seven strings by position, so their order here must match that service method's
        // parameters.
        return ApiFactory.getService(MoneyApi2.class).bindGpAccount(
                payload,
                signature,
                purchaseToken,
                orderId,
                packageName,
                token,
                productId
        );
    }

    @NotNull
    public final Flow<GpBindTestData> getGpBindTest(
            @NotNull String payload,
            @NotNull String signature,
            @NotNull String commodityId,
            @NotNull String userId,
            @NotNull String uselimitId,
            @NotNull String taskId
    ) {
        // Calls the service's testGpAccount with the six strings by position and yields
        // GpBindTestData rather than a plain string.
        return ApiFactory.getService(MoneyApi2.class).testGpAccount(
                payload,
                signature,
                commodityId,
                userId,
                uselimitId,
                taskId
        );
    }
}
