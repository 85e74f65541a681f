/*
 * Static entry point of the SDK that forwards each call to shared singletons: AppContextHolder
 * holds the initialized flag, listener, user ID, debug and foreground settings, while
 * ModuleFacade, WebViewPool, RequestUtil, JsProxy and UrlHandler do the actual work. initSDK
 * queues initialization on the holder's task executor, while initialize runs it on the calling
 * thread. The reward and task request methods check isInit() first and, if it is false, report
 * error 105 through BannerCallback instead of sending a request. Icon, GSpace, OfferWall and
 * Interactive calls are all keyed by an entryPointCode string.
 */
package com.brirorel.sdk;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.brirorel.sdk.activity.WebFragment;
import com.brirorel.sdk.code.AppContextHolder;
import com.brirorel.sdk.code.BannerCallback;
import com.brirorel.sdk.code.JsProxy;
import com.brirorel.sdk.code.ModuleFacade;
import com.brirorel.sdk.code.RequestUtil;
import com.brirorel.sdk.code.UrlHandler;
import com.brirorel.sdk.model.GSpaceReward;
import com.brirorel.sdk.model.SpinReward;
import com.brirorel.sdk.utils.Error;
import com.brirorel.sdk.web.WebViewPool;

import java.util.List;
import java.util.Map;

public class BriroRel {

    /**
     * 监听器
     */
    public interface SpinListener {

        /**
         * 初始化失败, 一般是网络或者服务器问题，此时 Icon，WebView 相关功能不可用
         */
        void onInitFailed(Error error);

        /**
         * 初始化成功SDK，此时 Icon，WebView 相关可用
         */
        void onInitSuccess();

        /**
         * 小图标就绪，可以调用显示
         */
        void onIconReady(String entryPointCode);

        /**
         * 小图标点击
         */
        void onIconClick(String entryPointCode);

        /**
         * 用户操作事件回调
         */
        void onUserInteraction(String entryPointCode, String json);

        /**
         * GSpace 打开
         */
        void onGSpaceOpen(String entryPointCode);

        /**
         * GSpace 关闭
         */
        void onGSpaceClose(String entryPointCode);

        /**
         * Offer Wall 打开
         */
        void onOfferWallOpen(String entryPointCode);

        /**
         * Offer Wall 关闭
         */
        void onOfferWallClose(String entryPointCode);

        /**
         * Interactive 打开
         */
        void onInteractiveOpen(String entryPointCode);

        /**
         * Interactive 关闭
         */
        void onInteractiveClose(String entryPointCode);

        /**
         * 小图标加载失败
         */
        void onIconLoadFailed(String entryPointCode, Error error);

        /**
         * 小图标展示失败
         */
        void onIconShowFailed(String entryPointCode, Error error);

        /**
         * GSpace 打开失败
         */
        void onGSpaceOpenFailed(String entryPointCode, Error error);

        /**
         * Offer Wall 打开失败
         */
        void onOfferWallOpenFailed(String entryPointCode, Error error);

        /**
         * Interactive 打开失败
         */
        void onInteractiveOpenFailed(String entryPointCode, Error error);
    }

    /**
     * Receives the outcome of payout(); before initialization the error method is reached through
     * BannerCallback with code 105.
     */
    public interface PayoutCallback {

        void onPayout(int spins);

        void onPayoutError(Error error);
    }

    /**
     * Receives the outcome of queryRewards(); before initialization the error method gets code
     * 105.
     */
    public interface QueryRewardsCallback {

        void onGetRewards(SpinReward spinReward);

        void onGetRewardsError(Error error);
    }

    /**
     * Receives the outcome of queryGSpaceRewards(); before initialization the error method gets
     * code 105.
     */
    public interface QueryGSpaceRewardsCallback {

        void onGetGSRewards(GSpaceReward spinReward);

        void onGetGSRewardsError(Error error);
    }

    /**
     * Both methods receive the taskId that was passed to notifyPubTaskCompleted, so one callback
     * can tell several notifications apart.
     */
    public interface PubTaskNotifyCallback {

        void onPubTaskNotifySuccess(String taskId);

        void onPubTaskNotifyError(String taskId, Error error);
    }

    /**
     * Receives the outcome of notifyGSPubTaskPayout; the early-exit paths report 105 (not
     * initialized) or 505 (no orders).
     */
    public interface GSPubTaskPayoutCallback {

        void onGSPubTaskPayoutSuccess();

        void onGSPubTaskPayoutError(Error error);
    }

    /**
     * Passed to tryOpenMet; failures arrive as a plain string rather than an Error object.
     */
    public interface OnOpenMetStatusCallback {

        void onMetOpened();

        void onMetOpenFailed(String error);

        void onMetClosed();
    }

    /**
     * SDK 初始化
     */
    public static void initSDK(String appKey) {
        // The initialized flag is read when this is called, before the task runs, so the caller
        // returns before initialization has finished.
        AppContextHolder app = AppContextHolder.Singleton;
        if (app.initialized) {
            // A repeated call only logs and queues nothing.
            BannerCallback.logAlreadyInitialized();
            return;
        }
        // InitTask calls ModuleFacade.initialize on the executor's thread, the same work that
        // initialize() does synchronously.
        app.getTaskExecutor().execute(new InitTask(appKey));
    }

    /**
     * 在当前线程直接初始化
     */
    public static void initialize(String appKey){
        // Runs on the caller's thread and skips the initialized check that initSDK makes.
        ModuleFacade.Singleton.initialize(appKey);
    }

    /**
     * 获取SDK版本号
     */
    public static String getVersion() {
        // Fixed string, not read from build metadata.
        return "2.4.1";
    }

    /**
     * 获取SDK初始化状态
     */
    public static boolean isInit() {
        // Each request method below returns error 105 through its callback while this is false.
        return AppContextHolder.Singleton.initialized;
    }


    /**
     * 设置SDK回调监听器，监听关健事件如：初始化完成，广告准备完成，广告打开关闭等
     */
    public static void setListener(SpinListener listener) {
        // Plain field assignment, so a later call replaces the earlier listener.
        AppContextHolder.Singleton.adListener = listener;
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(String userId) {
        AppContextHolder.Singleton.setUserId(userId);
    }

    /**
     * 获取用户ID
     */
    public static String getUserId() {
        return AppContextHolder.Singleton.getUserId();
    }

    /**
     * 添加Webview Js调用方法
     */
    public static void addJsMethod(String funName, JsConsumer jsConsumer) {
        // Registers the consumer under funName with JsProxy, so page scripts can call it by that
        // name.
        JsProxy.registerConsumer(funName, jsConsumer);
    }

    /**
     * 调试模式
     */
    public static void debug(boolean debug) {
        AppContextHolder.Singleton.setDebug(debug);
    }
    
    /**
     * 设置是否打开全局页面
     */
    public static void setForegroundEnable(boolean enabled) {
        AppContextHolder.Singleton.setForegroundEnabled(enabled);
    }

    /**
     * 当前是否打开全局页面功能
     */
    public static boolean isForegroundEnable() {
        return AppContextHolder.Singleton.isForegroundEnabled();
    }

    /**
     * 指定 entryPointCode 的 Icon 是否可用
     */
    public static boolean isIconReady(String entryPointCode) {
        // Asks ModuleFacade whether loadIcon has produced a usable icon for this code.
        return ModuleFacade.Singleton.isIconReady(entryPointCode);
    }

    /**
     * 加载指定 entryPointCode 的 ICON
     */
    public static void loadIcon(String entryPointCode) {
        // Starts loading; readiness is later checked with isIconReady.
        ModuleFacade.Singleton.loadIcon(entryPointCode);
    }

    /**
     * 返回 ICON View，需要自行添加到指定位置
     */
    public static View showIcon(String entryPointCode) {
        // Returns a View that is not attached anywhere; the caller must add it to a layout.
        return ModuleFacade.Singleton.showIcon(entryPointCode);
    }

    /**
     * 指定 entryPointCode 的 GSpace 是否可用
     */
    public static boolean isGSpaceReady(String entryPointCode) {
        // Same WebViewPool query as isOfferWallReady and isInteractiveReady, so the three differ
        // only in the entryPointCode passed.
        return WebViewPool.getInstance().isWebViewAvailable(entryPointCode);
    }

    /**
     * 显示 GSpace
     */
    public static void openGSpace(String entryPointCode) {
        // Opens the page through ModuleFacade and returns nothing, unlike showGSpaceInFragment,
        // which hands back a fragment.
        ModuleFacade.Singleton.openGSpace(entryPointCode);
    }
    /**
     * 显示 GSpace
     */
    public static WebFragment showGSpaceInFragment(String entryPointCode) {
        // The caller must place the returned WebFragment in its own layout.
        return ModuleFacade.Singleton.showGSpaceInFragment(entryPointCode);
    }

    /**
     * 指定 entryPointCode 的 OfferWall 是否可用
     */
    public static boolean isOfferWallReady(String entryPointCode) {
        // Identical to isGSpaceReady apart from its name.
        return WebViewPool.getInstance().isWebViewAvailable(entryPointCode);
    }

    /**
     * 显示 OfferWall
     */
    public static void openOfferWall(String entryPointCode) {
        // Opens through ModuleFacade directly, with no fragment returned.
        ModuleFacade.Singleton.openOfferWall(entryPointCode);
    }
    /**
     * 显示 OfferWall
     */
    public static WebFragment showOfferWallInFragment(String entryPointCode) {
        // The caller must place the returned WebFragment in its own layout.
        return ModuleFacade.Singleton.showOfferWallInFragment(entryPointCode);
    }

    /**
     * 指定 entryPointCode 的 Interactive是否可用
     */
    public static boolean isInteractiveReady(String entryPointCode) {
        // Identical to isGSpaceReady apart from its name.
        return WebViewPool.getInstance().isWebViewAvailable(entryPointCode);
    }

    /**
     * 显示 Interactive
     */
    public static void openInteractive(String entryPointCode) {
        // Opens through ModuleFacade directly, with no fragment returned.
        ModuleFacade.Singleton.openInteractive(entryPointCode);
    }
    /**
     * 显示 Interactive
     */
    public static WebFragment showInteractiveInFragment(String  entryPointCode) {
        // The caller must place the returned WebFragment in its own layout.
        return ModuleFacade.Singleton.showInteractiveInFragment(entryPointCode);
    }

    /**
     * 从 MET 重定向回游戏
     * @param intent  启动的 Intent
     * @param callback  MET 状态回调
     */
    public static boolean tryOpenMet(Intent intent, OnOpenMetStatusCallback callback) {
        // Returns ModuleFacade's boolean unchanged; later state changes arrive through the
        // callback.
        return ModuleFacade.Singleton.tryOpenMet(intent, callback);
    }

    /**
     * spin 奖励查询
     *
     * @param callback 回调
     */
    public static void queryRewards(QueryRewardsCallback callback) {
        // The check comes before any request, so an uninitialized SDK fails through the callback
        // and not with an exception.
        if (!isInit()) {
            BannerCallback.onQueryRewardsError(callback, new Error(105, "Config error, cause not initialized or init failed"));
            return ;
        }
        RequestUtil.queryRewards(callback);
    }

    /**
     * 获取 GSpace 广告位奖励
     * @param cb 回调
     */
    public static void queryGSpaceRewards(QueryGSpaceRewardsCallback cb) {
        // Same guard as queryRewards, reported through the GSpace error path.
        if (!isInit()) {
            BannerCallback.onQueryGSpaceRewardsError(cb, new Error(105, "Config error, cause not initialized or init failed"));
            return ;
        }
        RequestUtil.queryGSpaceRewards(cb);
    }

    /**
     * spin 领取奖励
     *
     * @param callback 回调
     */
    public static void payout(PayoutCallback callback) {
        // Same guard as queryRewards, reported through the payout error path.
        if (!isInit()) {
            BannerCallback.onPayoutError(callback, new Error(105, "Config error, cause not initialized or init failed"));
            return ;
        }
        RequestUtil.payout(callback);
    }

    /**
     * 通知上报已完成列表的 Task。
     *
     * @param taskId   要通知订单的唯一 taskId。
     * @param callback 接收通知结果的回调。
     */
    public static void notifyPubTaskCompleted(String taskId, PubTaskNotifyCallback callback) {
        // Delegates with a null extra map.
        notifyPubTaskCompleted(taskId, null, callback);
    }

    /**
     * 通知上报已完成列表的 Task。
     *
     * @param taskId   要通知订单的唯一 taskId。
     * @param extra    其他额外参数
     * @param callback 接收通知结果的回调。
     */
    public static void notifyPubTaskCompleted(String taskId, Map extra, PubTaskNotifyCallback callback) {
        // The initialization check runs before the taskId check, so an empty taskId before init
        // reports 105, not 503.
        if (!isInit()) {
            BannerCallback.onCompleteTasksError(taskId, callback, new Error(105, "Config error, cause not initialized or init failed"));
            return ;
        }
        // TextUtils.isEmpty treats both null and "" as missing, so either gives error 503.
        if (TextUtils.isEmpty(taskId)) {
            BannerCallback.onCompleteTasksError(taskId, callback, new Error(503, "Complete tasks failed: taskId is required"));
            return ;
        }

        // The extra map may be null here, as in the one-argument overload.
        RequestUtil.notifyPubTaskCompleted(taskId, extra, callback);
    }

    /**
     * 通知奖励发放
     *
     * @param orders   订单ID列表
     * @param callback 回调
     */
    public static void notifyGSPubTaskPayout(List orders, GSPubTaskPayoutCallback callback) {
        // Delegates with a null extra map.
        notifyGSPubTaskPayout(orders, null, callback);
    }

    /**
     * 通知奖励发放
     *
     * @param orders   订单ID列表
     * @param extra   其他额外参数
     * @param callback 回调
     */
    public static void notifyGSPubTaskPayout(List orders, Map extra, GSPubTaskPayoutCallback callback) {
        if (!isInit()) {
            BannerCallback.onGSpacePayoutError(callback, new Error(105, "Config error, cause not initialized or init failed"));
            return ;
        }

        // The null test comes first, so isEmpty is never called on null; both null and an empty
        // list give 505.
        if (orders == null || orders.isEmpty()) {
            BannerCallback.onGSpacePayoutError(callback, new Error(505, "Do GSpace payout failed: orderList is required"));
            return ;
        }

        RequestUtil.notifyGSPubTaskPayout(orders, extra, callback);
    }

    /**
     * 跳转到指定的url内
     * @param url 链接
     */
    public static void openWebView(String url) {
        // A null or empty url is ignored and nothing is reported to the caller.
        if (!TextUtils.isEmpty(url)) {
            // The fixed arguments 2 and "" are passed to UrlHandler unchanged.
            UrlHandler.open(2, "", url);
        }
    }
}
