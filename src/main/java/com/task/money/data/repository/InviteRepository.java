/*
 * Wraps the invite and check-in calls of the MoneyApi service. Most methods go through Kotlin's
 * generated DefaultImpls ...$default helpers. Each helper takes the service, the explicit
 * arguments with placeholders in the other slots, a bitmask whose bit i makes parameter i take its
 * declared default, and a trailing null marker. Unlike the other repositories, this class does not
 * extend BaseRepository.
 */
package com.task.money.data.repository;

import com.task.money.data.api.MoneyApi;
import com.task.money.data.bean.BindInviteCodeBean;
import com.task.money.data.bean.CheckInBean;
import com.task.money.data.bean.InvitationDetails;
import com.task.money.data.bean.InviteInfoBean;
import com.task.money.data.bean.InviteRankBean;

import com.task.money.net.ApiFactory;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

/**
 * 邀请功能仓库
 */
public final class InviteRepository {

    @NotNull
    public final Flow<CheckInBean> getCheckIn(@NotNull String token) {
        // Mask 6 (binary 110) sets bits 1 and 2, so only token is sent and the two nulls are
        // placeholders for defaulted parameters.
        return MoneyApi.DefaultImpls.getDailyCheckReward$default(
                ApiFactory.getService(MoneyApi.class),
                token,
                null,
                null,
                6,
                null
        );
    }

    @NotNull
    public final Flow<InvitationDetails> getInvitationDetails(int pageNum) {
        // Mask 6 keeps pageNum explicit and defaults parameters 1 and 2, so the 0 in slot 1 is
        // ignored.
        return MoneyApi.DefaultImpls.getInvitationList$default(
                ApiFactory.getService(MoneyApi.class),
                pageNum,
                0,
                null,
                6,
                null
        );
    }

    @NotNull
    public final Flow<InviteInfoBean> getInviteInfo() {
        // Mask 1 defaults the sole parameter, so no caller input is sent; getInviteRanks uses the
        // same shape.
        return MoneyApi.DefaultImpls.getInviteInfo$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<List<InviteRankBean>> getInviteRanks() {
        return MoneyApi.DefaultImpls.inviteRankList$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<CheckInBean> getCheckInByDate(@NotNull String date, @NotNull String userId) {
        // Mask 4 (binary 100) defaults only the third parameter, so date and userId both reach the
        // request, unlike getCheckIn, which sends one value.
        return MoneyApi.DefaultImpls.getDailyCheckReward$default(
                ApiFactory.getService(MoneyApi.class),
                date,
                userId,
                null,
                4,
                null
        );
    }

    @NotNull
    public final Flow<Object> submitInviteCode(@NotNull String inviteCode, @NotNull String sourceId, @Nullable String extra) {
        // Mask 8 defaults only the fourth parameter, so inviteCode, sourceId and the possibly null
        // extra are sent as given.
        return MoneyApi.DefaultImpls.reportPartnerInfo$default(
                ApiFactory.getService(MoneyApi.class),
                inviteCode,
                sourceId,
                extra,
                null,
                8,
                null
        );
    }

    @NotNull
    public final Flow<BindInviteCodeBean> bindInviteCode(@NotNull String code) {
        // Mask 2 keeps code and defaults the second parameter.
        return MoneyApi.DefaultImpls.submitInviteCode$default(
                ApiFactory.getService(MoneyApi.class),
                code,
                null,
                2,
                null
        );
    }
}
