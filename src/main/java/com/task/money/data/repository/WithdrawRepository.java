/*
 * Wraps the withdrawal calls on WithdrawApi from ApiFactory and holds no state. Methods with
 * optional service parameters go through Kotlin's DefaultImpls ...$default helpers, where bit i of
 * the mask makes parameter i take its declared default. The static helper at the top applies the
 * same rule to this class's getWithdrawHistory. Several methods accept a null token and pass it on
 * unchanged.
 */
package com.task.money.data.repository;

import com.task.money.data.api.WithdrawApi;
import com.task.money.data.bean.withdraw.HistoryData;
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.data.bean.withdraw.WithdrawDetail;

import com.task.money.net.ApiFactory;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

/**
 * 提现仓库
 */
public final class WithdrawRepository extends BaseRepository {

    // 默认参数版本：两个参数缺省均为 null
    public static Flow getWithdrawHistory$default(WithdrawRepository repository, Integer method, Integer token,
            int mask, Object marker) {
        // Each bit acts alone: mask 1 nulls only method, mask 2 only token, mask 3 both, and mask
        // 0 forwards both as given.
        return repository.getWithdrawHistory((mask & 1) != 0 ? null : method, (mask & 2) != 0 ? null : token);
    }

    @NotNull
    public final Flow<String> bindCard(@NotNull Map<String, String> formData) {
        // The form map is passed through exactly as the caller built it, and this class adds no
        // fields.
        return ApiFactory.getService(WithdrawApi.class).bindCard(formData);
    }

    @NotNull
    public final Flow<List<HistoryData>> getWithdrawHistory(@Nullable Integer method, @Nullable Integer token) {
        return ApiFactory.getService(WithdrawApi.class).getHistoryList(method, token);
    }

    @NotNull
    public final Flow<PanicBean> getPanicInfo() {
        // Mask 1 defaults the sole parameter, here and in getWithdrawPage.
        return WithdrawApi.DefaultImpls.getPanicBuying$default(
                ApiFactory.getService(WithdrawApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<WithDrawPage> getWithdrawPage() {
        return WithdrawApi.DefaultImpls.getWithDrawPage$default(
                ApiFactory.getService(WithdrawApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<WithdrawDetail> getWithdrawDetail(@Nullable String token) {
        return ApiFactory.getService(WithdrawApi.class).getWithdrawDetail(token);
    }

    @NotNull
    public final Flow<Boolean> checkWithdraw(@Nullable String token) {
        // Mask 2 sends token and defaults the second parameter, and startOrder's result arrives as
        // a Boolean.
        return WithdrawApi.DefaultImpls.startOrder$default(
                ApiFactory.getService(WithdrawApi.class),
                token,
                null,
                2,
                null
        );
    }

    @NotNull
    public final Flow<Boolean> applyWithdraw(
            @Nullable String token,
            @NotNull String method,
            @NotNull String contact,
            @NotNull String code
    ) {
        // Mask 16 (binary 10000) defaults only the fifth parameter, so token, method, contact and
        // code are sent in that order.
        return WithdrawApi.DefaultImpls.startPhoneOrder$default(
                ApiFactory.getService(WithdrawApi.class),
                token,
                method,
                contact,
                code,
                null,
                16,
                null
        );
    }

    @NotNull
    public final Flow<String> getWithdrawText(@Nullable String name, @Nullable String channelCode) {
        // Both nullable values go to the service's takeCommonItem unchanged.
        return ApiFactory.getService(WithdrawApi.class).takeCommonItem(name, channelCode);
    }
}
