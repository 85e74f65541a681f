/*
 * Declares the Retrofit POST endpoints under ApiHost.Money for timer rewards, offers, daily tasks,
 * invitations, treasure chests and games, each returning a Flow of the parsed bean. FormUrlEncoded
 * methods build their body from Field parameters, while the ones taking a FormBody send whatever
 * body the caller builds. The nested DefaultImpls class supplies default arguments: callers pass a
 * bitmask and the helper fills each flagged parameter before calling the real method on the given
 * instance. Several endpoints share one path and differ only in their "action" and other fields.
 */
package com.task.money.data.api;

import com.task.money.data.bean.BindInviteCodeBean;
import com.task.money.data.bean.CheckInBean;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.data.bean.EntranceBean;
import com.task.money.data.bean.GameList;
import com.task.money.data.bean.InvitationDetails;
import com.task.money.data.bean.InviteInfoBean;
import com.task.money.data.bean.InviteRankBean;
import com.task.money.data.bean.OngoWithdraw;
import com.task.money.data.bean.TimerReward;
import com.task.money.data.bean.offer.HomeTaskOffer;
import com.task.money.data.bean.offer.HomeTreasureOffer;
import com.task.money.data.bean.offer.HomeTreasurePopOffer;
import com.task.money.data.bean.offer.PendingRewardBean;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiService(service = ApiHost.Money)
public interface MoneyApi {

    /**
     * In each helper the first parameter maps to mask bit 1, the second to 2, the third to 4, the
     * fourth to 8. A set bit replaces the passed value with the default, and an unset bit keeps
     * it. A non-null last argument always throws, and parameters with no default, such as taskName
     * in getDailyCheckReward, pass through untouched.
     */
    public final static /* synthetic */ class DefaultImpls {
        public static Flow getDailyCheckReward$default(MoneyApi moneyApi, String str, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDailyCheckReward");
            } else if ((i & 2) != 0) {
                str2 = "";
            }
            if ((i & 4) != 0) {
                str3 = "take_reward";
            }
            return moneyApi.getDailyCheckReward(str, str2, str3);
        }

        /**
         * Bit 1 replaces the body with ApiHelper2.getEmptyBody(), so the request is sent with
         * no form pairs of its own.
         */
        public static Flow getDailyOffer$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDailyOffer");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.getDailyOffer(formBody);
        }

        /**
         * Same pattern as getDailyOffer$default: bit 1 swaps in ApiHelper2.getEmptyBody().
         */
        public static Flow getDallyCheckList$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDallyCheckList");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.getDallyCheckList(formBody);
        }

        /**
         * Both flags default to "y"; mask 3 sends entrance_offer=y and pf_task_support=y.
         */
        public static Flow getEntrance$default(MoneyApi moneyApi, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEntrance");
            }
            if ((i & 1) != 0) {
                str = "y";
            }
            if ((i & 2) != 0) {
                str2 = "y";
            }
            return moneyApi.getEntrance(str, str2);
        }

        /**
         * Paging defaults: mask 7 turns any arguments into getInvitationList(1, 20, "list"), page
         * 1 with 20 rows and the list action.
         */
        public static Flow getInvitationList$default(MoneyApi moneyApi, int i, int i2, String str, int i3, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInvitationList");
            }
            if ((i3 & 1) != 0) {
                i = 1;
            }
            if ((i3 & 2) != 0) {
                i2 = 20;
            }
            if ((i3 & 4) != 0) {
                str = "list";
            }
            return moneyApi.getInvitationList(i, i2, str);
        }

        public static Flow getInviteInfo$default(MoneyApi moneyApi, String str, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteInfo");
            }
            if ((i & 1) != 0) {
                str = "info";
            }
            return moneyApi.getInviteInfo(str);
        }

        /**
         * Mask 3 calls getOngoWithdraw("y", 0).
         */
        public static Flow getOngoWithdraw$default(MoneyApi moneyApi, String str, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOngoWithdraw");
            }
            if ((i2 & 1) != 0) {
                str = "y";
            }
            if ((i2 & 2) != 0) {
                i = 0;
            }
            return moneyApi.getOngoWithdraw(str, i);
        }

        public static Flow getTreasureOffer$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTreasureOffer");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.getTreasureOffer(formBody);
        }

        public static Flow getTreasurePopOffer$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTreasurePopOffer");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.getTreasurePopOffer(formBody);
        }

        public static Flow inviteRankList$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: inviteRankList");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.inviteRankList(formBody);
        }

        public static Flow pendingList$default(MoneyApi moneyApi, FormBody formBody, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pendingList");
            }
            if ((i & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi.pendingList(formBody);
        }

        /**
         * Only action has a default (bit 8 gives "apply_partner"); nickname, whatsapp and country
         * are passed as given.
         */
        public static Flow reportPartnerInfo$default(MoneyApi moneyApi, String str, String str2, String str3, String str4, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reportPartnerInfo");
            } else if ((i & 8) != 0) {
                str4 = "apply_partner";
            }
            return moneyApi.reportPartnerInfo(str, str2, str3, str4);
        }

        /**
         * Bit 2 sets action to "submit"; the invite code itself has no default.
         */
        public static /* synthetic */ Flow submitInviteCode$default(MoneyApi moneyApi, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: submitInviteCode");
            }
            if ((i & 2) != 0) {
                str2 = "submit";
            }
            return moneyApi.submitInviteCode(str, str2);
        }
    }

    @FormUrlEncoded
    @POST("coin_timer/entrance")
    @NotNull
    Flow<EntranceBean> getEntrance(
        @Field("entrance_offer") @NotNull String entranceOffer,
        @Field("pf_task_support") @NotNull String pfTaskSupport
    );

    @FormUrlEncoded
    @POST("coin_timer/reward")
    @NotNull
    Flow<TimerReward> getTimerReward(@Field("type") int type);

    /**
     * Both fields are nullable; Retrofit leaves out a Field whose value is null, so a null itemId
     * or dToken is not sent.
     */
    @FormUrlEncoded
    @POST("offer/take_reward")
    @NotNull
    Flow<Object> takeReward(
        @Field("item_id") @Nullable String itemId,
        @Field("dtoken") @Nullable String dToken
    );

    /**
     * Posts to common/home_page and parses the reply as OngoWithdraw; support_double_banner goes
     * out as its integer text.
     */
    @FormUrlEncoded
    @POST("common/home_page")
    @NotNull
    Flow<OngoWithdraw> getOngoWithdraw(
        @Field("pf_task_support") @NotNull String pfTaskSupport,
        @Field("support_double_banner") int supportDoubleBanner
    );

    /**
     * Not form-encoded: the FormBody is the whole request body, which pendingList$default sets to
     * ApiHelper2.getEmptyBody() when bit 1 is set.
     */
    @POST("offer/pending_list")
    @NotNull
    Flow<List<PendingRewardBean>> pendingList(@Body @NotNull FormBody body);

    @POST("common/daily_offer")
    @NotNull
    Flow<HomeTaskOffer> getDailyOffer(@Body @NotNull FormBody body);

    @POST("mtask/info")
    @NotNull
    Flow<List<DallyCheckBean>> getDallyCheckList(@Body @NotNull FormBody body);

    /**
     * task_name may be null and is then omitted; tasktoken and action come from the caller or from
     * getDailyCheckReward$default.
     */
    @FormUrlEncoded
    @POST("mtask/oper")
    @NotNull
    Flow<CheckInBean> getDailyCheckReward(
        @Field("task_name") @Nullable String taskName,
        @Field("tasktoken") @NotNull String tasktoken,
        @Field("action") @NotNull String action
    );

    /**
     * One of four methods posting to mtask/invite. Their action values are "submit" here, "info"
     * for getInviteInfo, "list" for getInvitationList and "apply_partner" for reportPartnerInfo,
     * and each is the default in DefaultImpls.
     */
    @FormUrlEncoded
    @POST("mtask/invite")
    @NotNull
    Flow<BindInviteCodeBean> submitInviteCode(
        @Field("invite_code") @Nullable String inviteCode,
        @Field("action") @NotNull String action
    );

    @FormUrlEncoded
    @POST("mtask/invite")
    @NotNull
    Flow<InviteInfoBean> getInviteInfo(@Field("action") @NotNull String action);

    @POST("offer/get_treasure_offer")
    @NotNull
    Flow<HomeTreasureOffer> getTreasureOffer(@Body @NotNull FormBody body);

    @POST("offer/get_treasure_pop_info")
    @NotNull
    Flow<HomeTreasurePopOffer> getTreasurePopOffer(@Body @NotNull FormBody body);

    /**
     * Shares offer/treasure_reward with claimTreasure; this one accepts a null dt, which Retrofit
     * then omits from the form.
     */
    @FormUrlEncoded
    @POST("offer/treasure_reward")
    @NotNull
    Flow<Object> claimTreasureReward(@Field("dt") @Nullable String dt);

    @POST("mtask/invite_ranking")
    @NotNull
    Flow<List<InviteRankBean>> inviteRankList(@Body @NotNull FormBody body);

    /**
     * consume_type has no default helper, so callers always supply it.
     */
    @FormUrlEncoded
    @POST("common/games")
    @NotNull
    Flow<GameList> getGames(@Field("consume_type") @NotNull String consumeType);

    @FormUrlEncoded
    @POST("mtask/invite")
    @NotNull
    Flow<InvitationDetails> getInvitationList(
        @Field("page") int page,
        @Field("size") int size,
        @Field("action") @NotNull String action
    );

    @FormUrlEncoded
    @POST("mtask/invite")
    @NotNull
    Flow<Object> reportPartnerInfo(
        @Field("nickname") @Nullable String nickname,
        @Field("whatsapp") @Nullable String whatsApp,
        @Field("country") @Nullable String country,
        @Field("action") @NotNull String action
    );

    /**
     * Same path as claimTreasureReward, but dt is declared non-null, so a dt field is expected on
     * every call.
     */
    @FormUrlEncoded
    @POST("offer/treasure_reward")
    @NotNull
    Flow<Object> claimTreasure(@Field("dt") @NotNull String dt);

}
