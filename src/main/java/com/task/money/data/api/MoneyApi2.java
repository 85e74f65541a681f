/*
 * Declares account endpoints as Retrofit calls that each return a Flow of the parsed reply: user
 * info, login, binding or test-binding a Gp account, token reports, and test_api calls that set an
 * order status or add coins. Most methods post form-encoded fields, while getUserInfo posts a
 * FormBody that the caller builds. The nested DefaultImpls helpers take the same arguments plus a
 * bitmask and a marker, replace the arguments whose bits are set with default values, then forward
 * to the interface method on the instance passed in.
 */
package com.task.money.data.api;

import com.task.money.data.bean.GpBindTestData;
import com.task.money.data.bean.UploadAppBean;
import com.task.money.data.bean.user.UserData;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiService(service = ApiHost.Money)
public interface MoneyApi2 {

    /**
     * The FormBody is sent as the whole request body rather than as annotated fields;
     * getUserInfo$default below supplies an empty one when the caller omits it.
     */
    @POST("account/info")
    @NotNull
    Flow<UserData> getUserInfo(@Body @NotNull FormBody formBody);




    /**
     * Posts the same fields as bindGpAccount except dtoken, to the same account/bind path, and
     * parses the reply as GpBindTestData so the caller can read openid_status.
     */
    @NotNull
    @FormUrlEncoded
    @POST("account/bind")
    Flow<GpBindTestData> testGpAccount(
        @NotNull @Field("uid") String uid,
        @Field("pkg") @NotNull String pkg,
        @Field("login_type") @NotNull String login_type,
        @Field("oper") @NotNull String oper,
        @Field("openid") @NotNull String openid,
        @Field("avatar_url") @NotNull String avatar_url
    );

    @NotNull
    @FormUrlEncoded
    @POST("account/bind")
    Flow<String> bindGpAccount(
        @NotNull @Field("uid") String uid,
        @Field("pkg") @NotNull String pkg,
        @Field("login_type") @NotNull String login_type,
        @Field("oper") @NotNull String oper,
        @Field("openid") @NotNull String openid,
        @Field("dtoken") @NotNull String dtoken,
        @Field("avatar_url") @NotNull String avatar_url
    );




    @NotNull
    @FormUrlEncoded
    @POST("account/login")
    Flow<UserData> login(@Field("login_type") @Nullable String loginType);

    @NotNull
    @FormUrlEncoded
    @POST("test_api/update_order_status")
    Flow<String> updateOrderStatus(@Field("status") int status);

    @NotNull
    @FormUrlEncoded
    @POST("account/report_token")
    Flow<UploadAppBean> reportDtoken(@Field("dtoken") @NotNull String dtoken);

    /**
     * Shares the account/report_token path with reportDtoken; the two differ only in which form
     * field, ftk or dtoken, carries the token.
     */
    @NotNull
    @FormUrlEncoded
    @POST("account/report_token")
    Flow<UploadAppBean> reportFtkToken(@Field("ftk") @NotNull String ftk);


    @NotNull
    @FormUrlEncoded
    @POST("test_api/add_coin")
    Flow<String> addTestCoin(@Field("coin") int coin);

    /**
     * In these helpers, mask bit 1 << i marks the argument at index i, counting from zero after
     * the interface instance, for replacement; an argument with no default is passed through even
     * when its bit is set.
     */
    final class DefaultImpls {
        public static Flow bindGpAccount(MoneyApi2 moneyApi2, String uid, String pkg, String type, String oper, String openid, String dtoken, String avatarUrl, int mask, Object marker) {
            // Any non-null marker aborts with UnsupportedOperationException before defaults are
            // applied, so callers pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: bindGpAccount");
            }
            // bit 2 of the mask marks the login type as defaulted
            if ((mask & 4) != 0) {
                type = "gp";
            }
            return moneyApi2.bindGpAccount(uid, pkg, type, oper, openid, dtoken, avatarUrl);
        }

        public static Flow getUserInfo$default(MoneyApi2 moneyApi2, FormBody formBody, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserInfo");
            }
            // Bit value 1 marks formBody, the only argument, as omitted, so it is replaced by
            // ApiHelper2's empty body before the call.
            if ((mask & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return moneyApi2.getUserInfo(formBody);
        }



        public static Flow testGpAccount(MoneyApi2 moneyApi2, String uid, String pkg, String type, String oper, String openid, String avatarUrl, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: testGpAccount");
            }
            // With mask 4 the call sends login_type "gp"; a mask of 0, or any mask without the 4
            // bit, forwards type exactly as given.
            if ((mask & 4) != 0) {
                type = "gp";
            }
            return moneyApi2.testGpAccount(uid, pkg, type, oper, openid, avatarUrl);
        }
    }
}
