/*
 * Wraps user calls on the MoneyApi2 service from ApiFactory and holds no state. addTestCoin and
 * getUserString issue the same service call, and getAppUploadInfo makes the same call as
 * TaskRepository.fetchAppUpload.
 */
package com.task.money.data.repository;

import com.task.money.data.api.MoneyApi2;
import com.task.money.data.bean.UploadAppBean;
import com.task.money.data.bean.user.UserData;

import com.task.money.net.ApiFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

/**
 * 用户仓库
 */
public final class UserRepository extends BaseRepository {

    // 默认参数版本：token 缺省为 "NONE"
    public static Flow getUserDataByToken$default(UserRepository repository, String token, int mask, Object marker) {
        // Bit 0 governs token: mask 1 replaces whatever was passed, and mask 0 forwards the
        // argument, which may be null.
        return repository.getUserDataByToken((mask & 1) != 0 ? "NONE" : token);
    }

    @NotNull
    public final Flow<String> addTestCoin(int add) {
        return ApiFactory.getService(MoneyApi2.class).addTestCoin(add);
    }

    @NotNull
    public final Flow<UserData> getUserData() {
        // Mask 1 defaults the sole parameter, so user info is fetched with no caller input.
        return MoneyApi2.DefaultImpls.getUserInfo$default(
                ApiFactory.getService(MoneyApi2.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<UserData> getUserDataByToken(@Nullable String token) {
        // A null token is forwarded as is to the service's login call.
        return ApiFactory.getService(MoneyApi2.class).login(token);
    }

    @NotNull
    public final Flow<UploadAppBean> getAppUploadInfo(@NotNull String token) {
        return ApiFactory.getService(MoneyApi2.class).reportFtkToken(token);
    }


    @NotNull
    public final Flow<String> getUserString(int amount) {
        return ApiFactory.getService(MoneyApi2.class).addTestCoin(amount);
    }
}
