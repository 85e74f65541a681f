/*
 * Declares withdraw-related calls, each returning a Flow: the panic-buying list, item detail,
 * paged history, taking an item, the withdraw page, new orders and card binding. Most post form
 * fields; getPanicBuying posts a caller-built FormBody and bindCard posts each entry of a map as a
 * field. startOrder and startPhoneOrder use the same withdraw/new_order path and differ only in
 * the phone, carrier_id and product_id fields. The DefaultImpls helpers fill in omitted arguments,
 * chosen by bits in a mask, before forwarding to the interface method.
 */
package com.task.money.data.api;

import com.task.money.data.bean.withdraw.HistoryData;
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.data.bean.withdraw.WithdrawDetail;

import java.util.List;
import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiService(service = ApiHost.Money)
public interface WithdrawApi {
    /**
     * The FormBody is sent as the whole body; getPanicBuying$default substitutes an empty one when
     * the caller omits it.
     */
    @POST("withdraw/panic_buying")
    @NotNull
    Flow<PanicBean> getPanicBuying(@Body @NotNull FormBody formBody);

    @NotNull
    @FormUrlEncoded
    @POST("withdraw/detail")
    Flow<WithdrawDetail> getWithdrawDetail(@Field("item_id") @Nullable String itemId);

    /**
     * page and size are boxed and nullable, so either can be left unset; see getHistoryList in
     * DefaultImpls.
     */
    @NotNull
    @FormUrlEncoded
    @POST("withdraw/history")
    Flow<List<HistoryData>> getHistoryList(@Field("page") @Nullable Integer page, @Field("size") @Nullable Integer size);


    @NotNull
    @FormUrlEncoded
    @POST("withdraw/take_common")
    Flow<String> takeCommonItem(@Field("item_id") @Nullable String itemId, @Field("take_token") @Nullable String takeToken);

    @NotNull
    @FormUrlEncoded
    @POST("withdraw/page")
    Flow<WithDrawPage> getWithDrawPage(@Field("condition_support") @NotNull String condition);

    @NotNull
    @FormUrlEncoded
    @POST("withdraw/new_order")
    Flow<Boolean> startOrder(@Field("ref_id") @Nullable String ref_id, @Field("condition_support") @NotNull String support);


    /**
     * Each map entry becomes one form field, so the caller decides both the field names and their
     * values.
     */
    @NotNull
    @FormUrlEncoded
    @POST("account/bind_card")
    Flow<String> bindCard(@FieldMap @NotNull Map<String, String> accountBindMap);


    @NotNull
    @FormUrlEncoded
    @POST("withdraw/new_order")
    Flow<Boolean> startPhoneOrder(
            @Field("ref_id") @Nullable String ref_id,
            @Field("phone") @NotNull String phone,
            @Field("carrier_id") @NotNull String carrier_id,
            @Field("product_id") @NotNull String product_id,
            @Field("condition_support") @NotNull String condition_support
    );

    final class DefaultImpls {
        public static Flow getWithDrawPage$default(WithdrawApi withdrawApi, String condition, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWithDrawPage");
            }
            // Bit value 1 marks condition as omitted; it is then sent as condition_support "4",
            // the same default that startOrder and startPhoneOrder use.
            if ((mask & 1) != 0) {
                condition = "4";
            }
            return withdrawApi.getWithDrawPage(condition);
        }

        public static Flow startOrder$default(WithdrawApi withdrawApi, String id, String support, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startOrder");
            }
            // support is the second argument, so its bit value is 2; with mask 2 the call sends
            // condition_support "4" while ref_id passes through unchanged.
            if ((mask & 2) != 0) {
                support = "4";
            }
            return withdrawApi.startOrder(id, support);
        }


        public static Flow getPanicBuying$default(WithdrawApi withdrawApi, FormBody formBody, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPanicBuying");
            }
            if ((mask & 1) != 0) {
                formBody = ApiHelper2.getEmptyBody();
            }
            return withdrawApi.getPanicBuying(formBody);
        }

        public static Flow getHistoryList(WithdrawApi withdrawApi, Integer page, Integer size, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHistoryList");
            }
            // Bits 1 and 2 map to page and size independently: mask 3 nulls both, while mask 2
            // keeps page and nulls only size.
            if ((mask & 1) != 0) {
                page = null;
            }
            if ((mask & 2) != 0) {
                size = null;
            }
            return withdrawApi.getHistoryList(page, size);
        }

        public static Flow startPhoneOrder$default(WithdrawApi withdrawApi,
                                                          String id,
                                                          String phone,
                                                          String carrier_id,
                                                          String product_id,
                                                          String support
                                                           , int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startOrder");
            }
            // support is the fifth argument, hence bit value 16 (1 << 4); the lower bits change
            // nothing because the other four arguments have no default.
            if ((mask & 16) != 0) {
                support = "4";
            }
            return withdrawApi.startPhoneOrder(id, phone, carrier_id, product_id, support);

        }
    }
}
