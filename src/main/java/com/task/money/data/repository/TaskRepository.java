/*
 * Gathers task, offer, treasure, check-in and upload calls from the MoneyApi, MoneyApi2 and
 * TaskApi services, each fetched from ApiFactory per call. Calls with optional parameters go
 * through Kotlin's DefaultImpls ...$default helpers, where bit i of the int mask makes parameter i
 * take its declared default and the value passed in that slot is ignored. The two static $default
 * methods at the top apply the same rule to this class's own methods. No state is kept, and
 * requestWithUuid is the only instance method that computes a value before calling out.
 */
package com.task.money.data.repository;

import com.task.money.data.api.MoneyApi;
import com.task.money.data.api.MoneyApi2;
import com.task.money.data.api.TaskApi;
import com.task.money.data.bean.CheckInBean;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.data.bean.EntranceBean;
import com.task.money.data.bean.OngoWithdraw;
import com.task.money.data.bean.TimerReward;
import com.task.money.data.bean.UploadAppBean;
import com.task.money.data.bean.offer.HomeTaskOffer;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.HomeTreasureOffer;
import com.task.money.data.bean.offer.HomeTreasurePopOffer;
import com.task.money.data.bean.offer.OfferStatusBean;
import com.task.money.data.bean.offer.PendingRewardBean;

import com.task.money.net.ApiFactory;

import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * 任务仓库
 */
public final class TaskRepository extends BaseRepository {

    // 默认参数版本：flag 缺省为 0
    public static Flow getOngoingWithdraw$default(TaskRepository repository, int flag, int mask, Object marker) {
        // Bit 0 of mask stands for flag: mask 1 substitutes 0, mask 0 passes flag through, and
        // marker is unused.
        return repository.getOngoingWithdraw((mask & 1) != 0 ? 0 : flag);
    }

    // 默认参数版本：type 缺省为空字符串
    public static Flow getOfferBeans$default(TaskRepository repository, String taskId, String type, int mask,
            Object marker) {
        // Only bit 1 (value 2) is checked, because taskId has no default and is always passed;
        // when that bit is set, the given type is replaced by the default.
        return repository.getOfferBeans(taskId, (mask & 2) != 0 ? "" : type);
    }

    @NotNull
    public final Flow<CheckInBean> getCheckIn(@NotNull String deviceId) {
        // Same call shape as InviteRepository.getCheckIn: mask 6 sends deviceId as the first
        // parameter and defaults the next two.
        return MoneyApi.DefaultImpls.getDailyCheckReward$default(
                ApiFactory.getService(MoneyApi.class),
                deviceId,
                null,
                null,
                6,
                null
        );
    }

    @NotNull
    public final Flow<HomeTaskOffer> getHomeTaskOffer() {
        // Mask 1 defaults the sole parameter, the same shape used by getDailyCheckList,
        // getTreasureOffer, getTreasurePopOffer and getPendingRewards.
        return MoneyApi.DefaultImpls.getDailyOffer$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<List<DallyCheckBean>> getDailyCheckList() {
        return MoneyApi.DefaultImpls.getDallyCheckList$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<EntranceBean> getEntrance() {
        // Mask 3 (binary 11) defaults both parameters, so both nulls are placeholders.
        return MoneyApi.DefaultImpls.getEntrance$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                null,
                3,
                null
        );
    }

    @NotNull
    public final Flow<OfferStatusBean> getOfferStatus(@NotNull String offerId) {
        return ApiFactory.getService(TaskApi.class).getOfferStatus(offerId);
    }

    @NotNull
    public final Flow<OngoWithdraw> getOngoingWithdraw(int flag) {
        // Mask 1 defaults only the first parameter, so the null there is a placeholder while flag
        // is sent as the second.
        return MoneyApi.DefaultImpls.getOngoWithdraw$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                flag,
                1,
                null
        );
    }

    @NotNull
    public final Flow<HomeTaskOffer> getOfferList(int postId) {
        // Mask 62 (binary 111110) defaults parameters 1 to 5, so only postId is sent and the 0 and
        // four nulls are ignored.
        return TaskApi.DefaultImpls.onGoingTaskOffer$default(
                ApiFactory.getService(TaskApi.class),
                postId,
                0,
                null,
                null,
                null,
                null,
                62,
                null
        );
    }

    @NotNull
    public final Flow<HomeTaskOffer> getOfferPage(int page) {
        // Mask 126 (binary 1111110) defaults parameters 1 to 6, so page is the only value sent to
        // homeTaskOffer.
        return TaskApi.DefaultImpls.homeTaskOffer$default(
                ApiFactory.getService(TaskApi.class),
                page,
                0,
                null,
                null,
                null,
                null,
                null,
                126,
                null
        );
    }

    @NotNull
    public final Flow<TimerReward> getTimerReward(int taskId) {
        return ApiFactory.getService(MoneyApi.class).getTimerReward(taskId);
    }

    @NotNull
    public final Flow<HomeTreasureOffer> getTreasureOffer() {
        return MoneyApi.DefaultImpls.getTreasureOffer$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<HomeTreasurePopOffer> getTreasurePopOffer() {
        return MoneyApi.DefaultImpls.getTreasurePopOffer$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<Object> submitAction(@NotNull String payload) {
        // Forwards the payload unchanged to the service's claimTreasure, whereas cancelAction
        // sends its payload to claimTreasureReward.
        return ApiFactory.getService(MoneyApi.class).claimTreasure(payload);
    }

    @NotNull
    public final Flow<List<PendingRewardBean>> getPendingRewards() {
        return MoneyApi.DefaultImpls.pendingList$default(
                ApiFactory.getService(MoneyApi.class),
                null,
                1,
                null
        );
    }

    @NotNull
    public final Flow<List<HomeTaskOfferBean>> getOfferBeans(@NotNull String taskId, @NotNull String type) {
        // Mask 12 (binary 1100) defaults parameters 2 and 3, so taskId and type are sent and the
        // two nulls are placeholders.
        return TaskApi.DefaultImpls.queryOffer$default(
                ApiFactory.getService(TaskApi.class),
                taskId,
                type,
                null,
                null,
                12,
                null
        );
    }

    @NotNull
    public final Flow<UploadAppBean> getAppUpload(@NotNull String token) {
        // Sends the token to MoneyApi2.reportDtoken, whereas fetchAppUpload uses reportFtkToken;
        // both yield UploadAppBean.
        return ApiFactory.getService(MoneyApi2.class).reportDtoken(token);
    }

    @NotNull
    public final Flow<UploadAppBean> fetchAppUpload(@NotNull String token) {
        return ApiFactory.getService(MoneyApi2.class).reportFtkToken(token);
    }

    @NotNull
    public final Flow<UploadAppBean> getUploadAppBean(@NotNull String deviceId) {
        // Mask 2 keeps deviceId and defaults the second parameter.
        return TaskApi.DefaultImpls.sendPkgs$default(
                ApiFactory.getService(TaskApi.class),
                deviceId,
                null,
                2,
                null
        );
    }

    @NotNull
    public final Flow<Object> bindCode(@NotNull String code, @NotNull String extra) {
        // Forwards both strings to the service's takeReward in the order received.
        return ApiFactory.getService(MoneyApi.class).takeReward(code, extra);
    }

    @NotNull
    public final Flow<Object> cancelAction(@NotNull String payload) {
        return ApiFactory.getService(MoneyApi.class).claimTreasureReward(payload);
    }

    @NotNull
    public final Flow<String> requestWithUuid(@NotNull String token, @NotNull String platform) {
        // A new random UUID is made on every call, so two calls with the same token and platform
        // still send different second values.
        String uuid = UUID.randomUUID().toString();
        // Mask 24 (binary 11000) defaults parameters 3 and 4, so token, the UUID and platform are
        // sent.
        return TaskApi.DefaultImpls.thirdSdkReport$default(
                ApiFactory.getService(TaskApi.class),
                token,
                uuid,
                platform,
                null,
                null,
                24,
                null
        );
    }

    @NotNull
    public final Flow<String> reportBehavior(@NotNull String carrier, @NotNull String param, @NotNull String loginType) {
        // Passes the three strings by position to TaskApi.reportBehavior, with no defaults
        // involved.
        return ApiFactory.getService(TaskApi.class).reportBehavior(carrier, param, loginType);
    }
}
