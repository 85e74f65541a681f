/*
 * Declares the Retrofit endpoints under ApiHost.Money for the task wall: paged and ongoing task
 * offers, offer status, lookup by id, installed-package reports, third-party SDK reports and
 * behavior reports, each returning a Flow. Every method is form-encoded, so each parameter becomes
 * one form field. DefaultImpls fills defaulted parameters from a bitmask before delegating to the
 * instance. Some defaults come from live state, namely AppPrefs for the package-reward flag and
 * user country, and AdUnitConfig or string resources for the ad unit id, so they are read at call
 * time.
 */
package com.task.money.data.api;

import com.moneychalo.chalo.R;
import com.task.money.constants.AdUnitConfig;
import com.task.money.data.bean.UploadAppBean;
import com.task.money.data.bean.offer.HomeTaskOffer;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.OfferStatusBean;
import com.task.money.utils.AppPrefs;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@ApiService(service = ApiHost.Money)
public interface TaskApi {

  public final static /* synthetic */ class DefaultImpls {
    /**
     * Parameters map to bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 in order, and page has no default, so
     * bit 1 is ignored. With newPlan true, mask 0x7E calls homeTaskOffer(page, 10,
     * AdUnitConfig.getAdUnitId(), "y", "rich", "plat_nm,tapjoy,ironsource", "1").
     */
    public static /* synthetic */ Flow homeTaskOffer$default(TaskApi taskApi, int page, int count, String unitId, String pfTaskSupport, String lanExt, String needMoreTasks, String supportPackageReward, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: homeTaskOffer");
      }
      // The last argument nests two conditionals: with bit 0x40 set it sends "1" or "0" by
      // AppPrefs.getNewPlan(), and otherwise the caller's supportPackageReward.
      return taskApi.homeTaskOffer(
          page, (mask & 2) != 0 ? 10 : count,
          (mask & 4) != 0 ? AdUnitConfig.getAdUnitId() : unitId,
          (mask & 8) != 0 ? "y" : pfTaskSupport,
          (mask & 0x10) != 0 ? "rich" : lanExt,
          (mask & 0x20) != 0 ? "plat_nm,tapjoy,ironsource" : needMoreTasks,
          (mask & 0x40) != 0 ? AppPrefs.INSTANCE.getNewPlan() ? "1" : "0":supportPackageReward
      );
    }

    /**
     * offerIds is never defaulted; bits 2, 4 and 8 give taskfilter "", pfTaskSupport "y" and the
     * newPlan-based "1" or "0".
     */
    public static /* synthetic */ Flow queryOffer$default(TaskApi taskApi, String offerIds, String taskfilter, String pfTaskSupport,
        String supportPackageReward, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryOffer");
      }
      if ((mask & 2) != 0) {
        taskfilter = "";
      }
      if ((mask & 4) != 0) {
        pfTaskSupport = "y";
      }
      if ((mask & 8) != 0) {
        supportPackageReward = AppPrefs.INSTANCE.getNewPlan() ? "1":"0";
      }
      return taskApi.queryOffer(
          offerIds,
          taskfilter,
          pfTaskSupport,
          supportPackageReward
      );
    }

    /**
     * openId, clickId and uuid have no defaults, and openId is what the request sends as the
     * "value" field. Mask 0x18 gives source "1000" and taskType "adsdk".
     */
    public static /* synthetic */ Flow thirdSdkReport$default(TaskApi taskApi, String openId, String clickId, String uuid, String source, String taskType, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: thirdSdkReport");
      }
      if ((mask & 8) != 0) {
        source = "1000";
      }
      if ((mask & 0x10) != 0) {
        taskType = "adsdk";
      }
      return taskApi.thirdSdkReport(openId, clickId, uuid, source, taskType);
    }


    /**
     * Bit 2 sets action to "installed_report" for account/data_report; bundles must come from the
     * caller.
     */
    public static /* synthetic */ Flow sendPkgs$default(TaskApi taskApi, String bundles, String action, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendPkgs");
      }
      if ((mask & 2) != 0) {
        action = "installed_report";
      }
      return taskApi.sendPkgs(bundles, action);
    }

    public static /* synthetic */ Flow onGoingTaskOffer$default(TaskApi taskApi, int page, int size, String unitId, String pfTaskSupport, String lanExt, String supportPackageReward, int mask, Object obj) {
      if (obj != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGoingTaskOffer");
      }
      // size defaults to 10, the same as the count default in homeTaskOffer$default.
      if ((mask & 2) != 0) {
        size = 10;
      }
      if ((mask & 4) != 0) {
        // The ad unit id is read from string resources by the lowercase country code stored in
        // AppPrefs; for example, "id" reads R.string.indonesia_unitid.
        switch (AppPrefs.INSTANCE.getUserCountry()) {
          case "in":
            unitId = AppGlobals.getAppContext().getString(R.string.unitid);
            break;
          case "id":
            unitId = AppGlobals.getAppContext().getString(R.string.indonesia_unitid);
            break;
          case "my":
            unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_my);
            break;
          case "ph":
            unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_ph);
            break;
          case "vn":
            unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_vn);
            break;
          case "th":
            unitId = AppGlobals.getAppContext().getString(R.string.ad_unitid_th);
            break;
          // Any other code, such as "us", sends an empty unitid rather than failing.
          default:
            unitId = "";
        }
      }
      if ((mask & 8) != 0) {
        pfTaskSupport = "y";
      }
      if ((mask & 0x10) != 0) {
        lanExt = "rich";
      }
      if ((mask & 0x20) != 0) {
        supportPackageReward = AppPrefs.INSTANCE.getNewPlan() ? "1":"0";
      }
      // page always passes through; unlike homeTaskOffer$default, the unit id default here comes
      // from the country switch rather than AdUnitConfig.
      return taskApi.onGoingTaskOffer(page, size, unitId, pfTaskSupport, lanExt, supportPackageReward);
    }

  }

  /**
   * 接口功能：获取首页任务墙数据
   * 接口路径：/api/mnch/task_wall/get_task_offer
   * @param unitId 对应的广告位id
   */
  @FormUrlEncoded
  @POST("task_wall/get_task_offer")
  @NotNull
  Flow<HomeTaskOffer> homeTaskOffer(
      @Field("page") int page,
      @Field("count") int count,
      @Field("unitid") @Nullable String unitId,
      @Field("pf_task_support") @NotNull String pfTaskSupport,
      @Field("lan_ext") @NotNull String lanExt,
      @Field("need_moretasks") @NotNull String needMoreTasks,
      @Field("support_package_reward") @NotNull String support_package_reward);

  /**
   * 接口功能：获取offer状态
   * 接口路径：/api/mnch/get_task_offer_status
   */
  @FormUrlEncoded
  @POST("get_task_offer_status")
  @NotNull
  Flow<OfferStatusBean> getOfferStatus(
      @Field("offer_id") @NotNull String offerId);

  /**
   * 接口功能：上报安装包
   * 接口路径：/api/mnch/account/data_report
   */
  @FormUrlEncoded
  @POST("account/data_report")
  @NotNull
  Flow<UploadAppBean> sendPkgs(
      @Field("bundles") @NotNull String bundles,
      @Field("action") @NotNull String action);

  /**
   * 接口功能：获取有过任务的offer
   * 接口路径：/api/mnch/task_wall/ongoing_tasks
   * @param unitId 对应的广告位id
   */
  @FormUrlEncoded
  @POST("task_wall/ongoing_tasks")
  @NotNull
  Flow<HomeTaskOffer> onGoingTaskOffer(
      @Field("page") int page,
      @Field("size") int count,
      @Field("unitid") @Nullable String unitId,
      @Field("pf_task_support") @NotNull String pfTaskSupport,
      @Field("lan_ext") @NotNull String lanExt,
      @Field("support_package_reward") @NotNull String support_package_reward
      );

  /**
   * 接口路径：/api/mnch/task_wall/third_sdk_report
   */
  @FormUrlEncoded
  @POST("task_wall/third_sdk_report")
  @NotNull
  Flow<String> thirdSdkReport(@Field("value") @NotNull String value,
      @Field("clickid") @NotNull String clickId,
      @Field("uuid") @NotNull String uuid,
      @Field("source") @NotNull String source,
      @Field("task_type") @NotNull String task_type);

  /**
   * Has no DefaultImpls helper, so offerId, action and value must all be supplied; the reply is
   * read as a plain String.
   */
  @FormUrlEncoded
  @POST("task_wall/behavior_report")
  @NotNull
  Flow<String> reportBehavior(@Field("offer_id") @NotNull String offerId,
      @Field("action") @NotNull String action,
      @Field("value") @NotNull String value);

  /**
   * 接口功能：offer通过offer id 查询offer信息
   * 接口路径：/api/mnch/task_wall/query_offer
   */
  @FormUrlEncoded
  @POST("task_wall/query_offer")
  @NotNull
  Flow<List<HomeTaskOfferBean>> queryOffer(@Field("offer_ids") @NotNull String offerIds,
      @Field("taskfilter") @NotNull String taskfilter,
      @Field("pf_task_support") @NotNull String pfTaskSupport,
      @Field("support_package_reward") @NotNull String support_package_reward);


}
