/*
 * Passes SDK events on to the host app's shared listener and to callbacks given per request. Most
 * public on* methods take the same path. They write a local log line and check that
 * AppContextHolder.Singleton.adListener is set. They send an analytics event through
 * RequestUtil.logEventAsync and then post a private notify* helper with runOnMain, which calls the
 * listener method. Methods that take a callback argument check that callback instead of the shared
 * listener and send no analytics event. When the listener or callback is null, only an error line
 * is logged and nothing is delivered.
 */
package com.brirorel.sdk.code;

import com.brirorel.sdk.BriroRel;
import com.brirorel.sdk.model.GSpaceReward;
import com.brirorel.sdk.model.SpinReward;
import com.brirorel.sdk.utils.Error;
import com.brirorel.sdk.web.WebController;
import com.brirorel.sdk.web.WebViewPool;

import org.json.JSONObject;

/**
 * 回调监听帮助类
 */
public class BannerCallback {
    /**
     * Only the first element of the varargs is read; its code and message go into the event's
     * extra JSON as hcode and hmsg. If no result is passed, the first result is null, or a put
     * throws, the extra stays null and the event is still sent with just the error. The event is
     * logged under an empty pid.
     */
    public static void onInitFailed(final Error error, final HttpResult... httpResults) {
        SdkLog.error("ListenerUtil onInitFailed error: " + error);
        if (AppContextHolder.Singleton.adListener != null) {
            JSONObject jsonObject = null;
            if (httpResults.length > 0) {
                HttpResult result = httpResults[0];
                if (result != null) {
                    // resultJson is assigned to jsonObject only after both puts succeed, so a
                    // half-filled object is never attached to the event.
                    try {
                        JSONObject resultJson = new JSONObject();
                        resultJson.put("hcode", result.getCode());
                        resultJson.put("hmsg", result.getMsg());
                        jsonObject = resultJson;
                    } catch (Exception ignored) {
                    }
                }
            }
            RequestUtil.logEventAsync("", RequestUtil.buildSdkMessage("onInitFailed", error, jsonObject));
            // The listener is not called on the calling thread; notifyInitFailed runs later inside
            // the main-thread task and reads adListener again at that point.
            AppContextHolder.Singleton.runOnMain(() -> notifyInitFailed(error));
        } else {
            SdkLog.error("ListenerUtil onInitFailed AdListener is null.");
        }
    }

    /**
     * Only writes a local log line; it sends no analytics event and makes no listener call.
     */
    public static void logAlreadyInitialized() {
        SdkLog.info("ListenerUtil initSDK: already initialized");
    }

    /**
     * A placement's page was shown: logged as "onShow" with the placement's name.
     */
    public static void notifyShow(String pid, String name) {
        // Unlike the open and close methods, this makes no adListener check and calls no listener
        // method; the only effect beyond the log line is the onShow event with the name in its
        // extra JSON.
        SdkLog.info("ListenerUtil notifyShow, pid: " + pid + ", name: " + name);
        JSONObject extra = new JSONObject();
        try {
            extra.put("name", name);
        } catch (Exception ignored) {
        }
        RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onShow", (Error) null, extra));
    }

    /**
     * Runs the script in the pooled WebView of the placement; nothing when none is bound.
     */
    public static void evaluate(String pid, String js) {
        // The controller is looked up by pid in the shared WebViewPool singleton, and postEvaluate
        // receives the controller's underlying WebView, not the controller itself.
        WebController controller = WebViewPool.getInstance().getWebView(pid);
        if (controller != null) {
            WebController.postEvaluate(controller.getWebView(), js);
        }
    }

    /**
     * The close and open methods below share one shape: log, check the shared listener, send the
     * named event for the pid, then post the matching notify* helper to the main thread.
     */
    public static void onOfferWallClose(final String pid) {
        SdkLog.info("ListenerUtil onOfferWallClose, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            // The event is sent before the main-thread post is queued, and both happen only when a
            // listener is set.
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onOfferWallClose", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyOfferWallClose(pid));
        } else {
            SdkLog.error("ListenerUtil onOfferWallClose AdListener is null.");
        }
    }

    public static void onInteractiveClose(final String pid) {
        SdkLog.info("ListenerUtil onInteractiveClose, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onInteractiveClose", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyInteractiveClose(pid));
        } else {
            SdkLog.error("ListenerUtil onInteractiveClose AdListener is null.");
        }
    }

    public static void onGSpaceClose(final String pid) {
        SdkLog.info("ListenerUtil onGSpaceClose, pid: " + pid);
        // The whole WebView pool is torn down before the listener check, so the pool is emptied
        // even when no listener is set and no close event is sent.
        WebViewPool.getInstance().destroyAllAsync();
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onGSpaceClose", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyGSpaceClose(pid));
        } else {
            SdkLog.error("ListenerUtil onGSpaceClose AdListener is null.");
        }
    }

    /**
     * Like onInitFailed, the event goes out under an empty pid, and the listener method takes no
     * arguments.
     */
    public static void onInitSuccess() {
        SdkLog.info("ListenerUtil onInitSuccess");
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync("", RequestUtil.buildSdkMessage("onInitSuccess", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyInitSuccess());
        } else {
            SdkLog.error("ListenerUtil onInitSuccess AdListener is null.");
        }
    }

    public static void onInteractiveOpen(final String pid) {
        SdkLog.info("ListenerUtil onInteractiveOpen, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onInteractiveOpen", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyInteractiveOpen(pid));
        } else {
            SdkLog.error("ListenerUtil onInteractiveOpen AdListener is null.");
        }
    }

    public static void onGSpaceOpen(final String pid) {
        SdkLog.info("ListenerUtil onGSpaceOpen, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onGSpaceOpen", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyGSpaceOpen(pid));
        } else {
            SdkLog.error("ListenerUtil onGSpaceOpen AdListener is null.");
        }
    }

    public static void onIconReady(final String pid) {
        SdkLog.info("ListenerUtil onIconReady, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            // Analytics records this as onBannerReady while the listener receives onIconReady; the
            // load and show failure methods below use the same Banner event names.
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onBannerReady", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyIconReady(pid));
        } else {
            SdkLog.error("ListenerUtil onIconReady AdListener is null.");
        }
    }

    public static void onOfferWallOpen(final String pid) {
        SdkLog.info("ListenerUtil onOfferWallOpen, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onOfferWallOpen", (Error) null, (JSONObject) null));
            holder.runOnMain(() -> notifyOfferWallOpen(pid));
        } else {
            SdkLog.error("ListenerUtil onOfferWallOpen AdListener is null.");
        }
    }

    /**
     * Runs inside a runOnMain task and relies on the caller's null check of adListener, reading
     * the field again when the task runs.
     */
    private static void notifyInitSuccess() {
        AppContextHolder.Singleton.adListener.onInitSuccess();
    }

    /**
     * Only type 1 has an effect, destroying the MetManager singleton; any other type does nothing.
     * The destroy flag is only written to the log and does not change what happens.
     */
    public static void onMetClosed(int type, boolean destroy) {
        if (type == 1) {
            SdkLog.info("ListenerUtil onMetClosed destroy: " + destroy);
            MetManager.getInstance().destroy();
        }
    }

    /**
     * The payout, reward query and task methods below check only the callback passed in, not
     * adListener, and send no analytics event; callback::onGSPubTaskPayoutSuccess is bound here
     * and run on the main thread.
     */
    public static void onGSpacePayoutSuccess(final BriroRel.GSPubTaskPayoutCallback callback) {
        SdkLog.info("ListenerUtil onGSpacePayoutSuccess");
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(callback::onGSPubTaskPayoutSuccess);
        } else {
            SdkLog.error("ListenerUtil GSpacePayoutSuccess BriroRel.GSPubTaskPayoutCallback is null.");
        }
    }

    /**
     * The helpers from here to notifyRewardsError only forward to the given callback; each is
     * posted to the main thread by its public on* counterpart after the callback was found
     * non-null.
     */
    private static void notifyGSpacePayoutError(BriroRel.GSPubTaskPayoutCallback callback, Error error) {
        callback.onGSPubTaskPayoutError(error);
    }

    private static void notifyPayoutSuccess(BriroRel.PayoutCallback callback, int rewards) {
        callback.onPayout(rewards);
    }

    private static void notifyPayoutError(BriroRel.PayoutCallback callback, Error error) {
        callback.onPayoutError(error);
    }

    private static void notifyPubTaskSuccess(BriroRel.PubTaskNotifyCallback callback, String text) {
        callback.onPubTaskNotifySuccess(text);
    }

    private static void notifyPubTaskError(BriroRel.PubTaskNotifyCallback callback, String text, Error error) {
        callback.onPubTaskNotifyError(text, error);
    }

    private static void notifyGSpaceRewards(BriroRel.QueryGSpaceRewardsCallback callback, GSpaceReward reward) {
        callback.onGetGSRewards(reward);
    }

    private static void notifyGSpaceRewardsError(BriroRel.QueryGSpaceRewardsCallback callback, Error error) {
        callback.onGetGSRewardsError(error);
    }

    private static void notifyRewards(BriroRel.QueryRewardsCallback callback, SpinReward reward) {
        callback.onGetRewards(reward);
    }

    private static void notifyRewardsError(BriroRel.QueryRewardsCallback callback, Error error) {
        callback.onGetRewardsError(error);
    }

    /**
     * The adListener helpers here and below are run only from runOnMain tasks queued by the public
     * on* methods after a non-null check of the listener.
     */
    private static void notifyInitFailed(Error error) {
        AppContextHolder.Singleton.adListener.onInitFailed(error);
    }

    private static void notifyGSpaceClose(String pid) {
        AppContextHolder.Singleton.adListener.onGSpaceClose(pid);
    }

    /**
     * The module state for pid is set to false first, even when pid is null; a null pid then
     * returns before any close event or AoaManager call.
     */
    public static void onCallbackClosed(String pid, int type) {
        SdkLog.info("ListenerUtil callbackClosed pid = " + pid);
        ModuleFacade.Singleton.updateState(pid, false);
        if (pid == null) {
            return;
        }
        // Type 0 maps to interactive, 1 to offer wall and 2 to GSpace; any other value skips every
        // close event but still falls through to AoaManager. Example: type 2 empties the WebView
        // pool through onGSpaceClose, sends onGSpaceClose, then calls onActivityClose(pid).
        switch (type) {
            case 0: {
                onInteractiveClose(pid);
            }
            break;
            case 1: {
                onOfferWallClose(pid);
            }
            break;
            case 2: {
                onGSpaceClose(pid);
            }
            break;
        }
        // Reached for every non-null pid, whatever the type, once the matching close handler has
        // returned.
        AoaManager.onActivityClose(pid);
    }

    /**
     * The taskId is handed to the callback as its text argument, so callers receive back the id
     * they reported.
     */
    public static void onCompleteTasksSuccess(final String taskId, final BriroRel.PubTaskNotifyCallback callback) {
        SdkLog.error("ListenerUtil onCompleteTasksSuccess, taskId: " + taskId);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyPubTaskSuccess(callback, taskId));
        } else {
            SdkLog.error("ListenerUtil CompleteTasks BriroRel.CompleteTasksCallback is null.");
        }
    }

    /**
     * On failure the callback receives both the taskId and the error, in that order.
     */
    public static void onCompleteTasksError(final String taskId, final BriroRel.PubTaskNotifyCallback callback, final Error error) {
        SdkLog.error("ListenerUtil CompleteTasks error: " + error + ", taskId: " + taskId);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyPubTaskError(callback, taskId, error));
        } else {
            SdkLog.error("ListenerUtil CompleteTasks BriroRel.CompleteTasksCallback is null.");
        }
    }

    private static void notifyGSpaceOpenFailed(final String pid, final Error error) {
        AppContextHolder.Singleton.adListener.onGSpaceOpenFailed(pid, error);
    }

    private static void notifyUserInteraction(String pid, String text) {
        AppContextHolder.Singleton.adListener.onUserInteraction(pid, text);
    }

    private static void notifyIconClick(String pid) {
        AppContextHolder.Singleton.adListener.onIconClick(pid);
    }

    private static void notifyIconShowFailed(String pid, Error error) {
        AppContextHolder.Singleton.adListener.onIconShowFailed(pid, error);
    }

    private static void notifyOfferWallClose(String pid) {
        AppContextHolder.Singleton.adListener.onOfferWallClose(pid);
    }

    /**
     * The failure methods pass the error into buildSdkMessage with a null extra, so the event
     * carries no HTTP details, unlike onInitFailed.
     */
    public static void onIconLoadFailed(final String pid, final Error error) {
        SdkLog.error("ListenerUtil onIconLoadFailed error: " + error + ", pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onBannerLoadFailed", error, null));
            holder.runOnMain(() -> notifyIconLoadFailed(pid, error));
        } else {
            SdkLog.error("onIconLoadFailed AdListener is null.");
        }
    }

    /**
     * A click reaches the listener but sends no analytics event; onUserInteraction below works the
     * same way.
     */
    public static void onIconClick(final String pid) {
        SdkLog.info("ListenerUtil onIconClick, pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            holder.runOnMain(() -> notifyIconClick(pid));
        } else {
            SdkLog.error("ListenerUtil onIconClick AdListener is null.");
        }
    }

    private static void notifyInteractiveClose(String pid) {
        AppContextHolder.Singleton.adListener.onInteractiveClose(pid);
    }

    private static void notifyOfferWallOpenFailed(String pid, Error error) {
        AppContextHolder.Singleton.adListener.onOfferWallOpenFailed(pid, error);
    }

    public static void onInteractiveOpenFailed(final String pid, final Error error) {
        SdkLog.error("ListenerUtil onInteractiveOpenFailed error: " + error + ", pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onInteractiveOpenFailed", error, null));
            holder.runOnMain(() -> notifyInteractiveOpenFailed(pid, error));
        } else {
            SdkLog.error("ListenerUtil onInteractiveOpenFailed AdListener is null.");
        }
    }

    public static void onGSpacePayoutError(final BriroRel.GSPubTaskPayoutCallback callback, final Error error) {
        SdkLog.error("ListenerUtil GSpacePayout error: " + error);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyGSpacePayoutError(callback, error));
        } else {
            SdkLog.error("ListenerUtil GSpacePayoutError BriroRel.GSPubTaskPayoutCallback is null.");
        }
    }

    /**
     * The reward count is passed through unchanged as an int; the same null-callback message is
     * logged for success and error.
     */
    public static void onPayoutSuccess(final BriroRel.PayoutCallback callback, final int rewards) {
        SdkLog.info("ListenerUtil onPayoutSuccess rewards: " + rewards);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyPayoutSuccess(callback, rewards));
        } else {
            SdkLog.error("ListenerUtil Payout BriroRel.QueryRewardsCallback is null.");
        }
    }

    public static void onPayoutError(final BriroRel.PayoutCallback callback, final Error error) {
        SdkLog.error("ListenerUtil Payout error: " + error);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyPayoutError(callback, error));
        } else {
            SdkLog.error("ListenerUtil Payout BriroRel.QueryRewardsCallback is null.");
        }
    }

    /**
     * The GSpaceReward object is handed to the callback as received, including when it is null;
     * only the callback is checked.
     */
    public static void onQueryGSpaceRewards(final BriroRel.QueryGSpaceRewardsCallback callback, final GSpaceReward reward) {
        SdkLog.info("ListenerUtil onQueryGSpaceRewards reward: " + reward);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyGSpaceRewards(callback, reward));
        } else {
            SdkLog.error("ListenerUtil QueryGSpaceRewards BriroRel.QueryGSpaceRewardsCallback is null.");
        }
    }

    public static void onQueryGSpaceRewardsError(final BriroRel.QueryGSpaceRewardsCallback callback, final Error error) {
        SdkLog.error("ListenerUtil QueryGSpaceRewards error: " + error);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyGSpaceRewardsError(callback, error));
        } else {
            SdkLog.error("ListenerUtil QueryGSpaceRewards BriroRel.QueryGSpaceRewardsCallback is null.");
        }
    }

    /**
     * Only a fixed line is logged here, not the reward itself, unlike onQueryGSpaceRewards.
     */
    public static void onQueryRewardsSuccess(final BriroRel.QueryRewardsCallback callback, final SpinReward reward) {
        SdkLog.info("ListenerUtil QueryRewardsSuccess");
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyRewards(callback, reward));
        } else {
            SdkLog.error("ListenerUtil GetRewards BriroRel.QueryRewardsCallback is null.");
        }
    }

    public static void onQueryRewardsError(final BriroRel.QueryRewardsCallback callback, final Error error) {
        SdkLog.error("ListenerUtil QueryRewards error: " + error);
        if (callback != null) {
            AppContextHolder.Singleton.runOnMain(() -> notifyRewardsError(callback, error));
        } else {
            SdkLog.error("ListenerUtil GetRewardsError BriroRel.QueryRewardsCallback is null.");
        }
    }

    private static void notifyGSpaceOpen(final String pid) {
        AppContextHolder.Singleton.adListener.onGSpaceOpen(pid);
    }

    private static void notifyIconLoadFailed(String pid, Error error) {
        AppContextHolder.Singleton.adListener.onIconLoadFailed(pid, error);
    }

    /**
     * The type string becomes the listener's text argument in onUserInteraction(pid, text).
     */
    public static void onUserInteraction(final String pid, final String type) {
        SdkLog.info("ListenerUtil onUserInteraction type: " + type + ", pid = " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            holder.runOnMain(() -> notifyUserInteraction(pid, type));
        } else {
            SdkLog.error("ListenerUtil UserInteraction return: AdListener is null.");
        }
    }

    private static void notifyInteractiveOpen(final String pid) {
        AppContextHolder.Singleton.adListener.onInteractiveOpen(pid);
    }

    /**
     * Analytics records this failure as onGSpaceFailed, while the listener method is
     * onGSpaceOpenFailed.
     */
    public static void onGSpaceOpenFailed(final String pid, final Error error) {
        SdkLog.error("ListenerUtil onGSpaceOpenFailed error: " + error + ", pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onGSpaceFailed", error, null));
            holder.runOnMain(() -> notifyGSpaceOpenFailed(pid, error));
        } else {
            SdkLog.error("ListenerUtil onGSpaceOpenFailed AdListener is null.");
        }
    }

    public static void onOfferWallOpenFailed(final String pid, final Error error) {
        SdkLog.error("ListenerUtil onOfferWallOpenFailed error: " + error + ", pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onOfferWallOpenFailed", error, null));
            holder.runOnMain(() -> notifyOfferWallOpenFailed(pid, error));
        } else {
            SdkLog.error("ListenerUtil onOfferWallOpenFailed AdListener is null.");
        }
    }

    private static void notifyIconReady(String pid) {
        AppContextHolder.Singleton.adListener.onIconReady(pid);
    }

    private static void notifyInteractiveOpenFailed(final String pid, final Error error) {
        AppContextHolder.Singleton.adListener.onInteractiveOpenFailed(pid, error);
    }

    private static void notifyOfferWallOpen(final String pid) {
        AppContextHolder.Singleton.adListener.onOfferWallOpen(pid);
    }

    /**
     * pid and error are not declared final but are effectively final, so the lambda below may
     * still capture them.
     */
    public static void onIconShowFailed(String pid, Error error) {
        SdkLog.error("ListenerUtil onIconShowFailed error: " + error + ", pid: " + pid);
        AppContextHolder holder = AppContextHolder.Singleton;
        if (holder.adListener != null) {
            RequestUtil.logEventAsync(pid, RequestUtil.buildSdkMessage("onBannerShowFailed", error, null));
            holder.runOnMain(() -> notifyIconShowFailed(pid, error));
        } else {
            SdkLog.error("ListenerUtil onIconShowFailed AdListener is null.");
        }
    }
}
