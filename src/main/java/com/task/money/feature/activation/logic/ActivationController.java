/*
 * Drives device activation: it obtains a device id (did), signs in, and sends an install request,
 * coordinating these with install-referrer callbacks from the channel module. onConfigured stores
 * the config and decides whether to listen for referrers; onStart asks for the GAID, and its
 * result starts startRequest, which either fetches the did or, when one is stored, signs in and
 * arms a 6-second install wait. An install is started only once the wait has ended, no install
 * request is in flight and a did is stored. Referrers are handled on a background task and may
 * trigger an install when their channel differs from the recorded install channel. Shared flags
 * keep requests from overlapping, and results go to the callbacks held in the config.
 */
package com.task.money.feature.activation.logic;

import android.app.Application;
import android.text.TextUtils;

import com.task.money.feature.activation.data.ActivationDataReader;
import com.task.money.feature.activation.data.DelayedTask;
import com.task.money.feature.activation.publish.ActivationListener;
import com.task.money.feature.activation.publish.config.ActivationConfig;
import com.task.money.feature.activation.publish.config.DidCallback;
import com.task.money.feature.activation.publish.config.InstallCallback;
import com.task.money.feature.activation.publish.config.SigninCallback;
import com.task.money.feature.activation.publish.entity.DidEntity;
import com.task.money.feature.activation.publish.entity.SigninEntity;
import com.task.money.feature.activation.request.ActivationException;
import com.task.money.feature.activation.request.DidRequest;
import com.task.money.feature.activation.request.DidUpdateRequest;
import com.task.money.feature.activation.request.SigninRequest;
import com.task.money.feature.activation.utils.ContextUtils;
import com.task.money.feature.base.publish.ImplFinder;
import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.logic.ChannelService;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.publish.ClientCallback;
import com.task.money.feature.channel.utils.GaidFetchThread;
import com.task.money.feature.channel.utils.ReportHelper;
import com.task.money.feature.network.okhttp.HttpRequest;
import com.task.money.library.base.entity.BaseRequestEntity;
import com.task.money.library.base.utils.concurrent.TaskExecutor;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * 激活处理入口
 */
@ServiceProvider
public class ActivationController implements ActivationListener, com.task.money.feature.channel.publish.ClientCallback {

    /** 是否允许登录 */
    private boolean canSignin = true;
    /** 是否等商店渠道回调 */
    private volatile boolean isWaiting = true;
    /** 是否正在激活 */
    private volatile boolean isInstalling;
    /** 是否正在登录 */
    private boolean isSigningIn;
    /** 是否为当天再次启动 */
    private boolean isKoSecondTime;
    /** 激活次数 */
    private int installCount;
    /** 启动时间 */
    private long startTime;
    /** 接入方配置 */
    private ActivationConfig config;
    /** 商店渠道来源计时 */
    private DelayedTask waitTimer;

    /**
     * 异步处理google play来源
     */
    private void dispatchInBackground(final ReferrerInfo referrer) {
        // Runs dispatchChannel through TaskExecutor so the synchronized onReferrer returns without
        // waiting for dispatch and reporting.
        TaskExecutor.execute(2, () -> dispatchChannel(referrer));
    }

    /**
     * All three gates must be clear: the referrer wait has ended, no install request is
     * outstanding, and a did is already stored.
     */
    private boolean canInvokeInstall() {
        if (isWaiting) {
            PLogFacade.debug("Activation", "can not invokeInstall, waiter not null");
            return false;
        }
        if (isInstalling) {
            PLogFacade.debug("Activation", "can not invokeInstall, isInstalling is true");
            return false;
        }
        if (needGetDid()) {
            PLogFacade.debug("Activation", "can not invokeInstall, needGetDid is true");
            return false;
        }
        return true;
    }

    /**
     * Decides whether a referrer may lead to a new install.
     */
    private boolean shouldDispatch(final ReferrerInfo referrer) {
        String installedChannel = ActivationDataReader.getInstance().getInstallChannel();
        int installedWho = ActivationDataReader.getInstance().getInstallWho();
        PLogFacade.debug("Activation", "dispatch: who - " + referrer.getCode() + ", referrer: " + referrer.getRawReferrer()
                + ", installChannel: " + installedChannel);
        //安装渠道无效时直接分发
        if (TextUtils.isEmpty(installedChannel)
                || TextUtils.equals(installedChannel, "UNKNOWN")
                || TextUtils.equals(installedChannel, "DEFAULT")) {
            return true;
        }
        // With a usable stored channel, an install recorded with who code 60000 or 60001 blocks
        // dispatch. Otherwise a referrer with code 60006 qualifies, and one with code 60002
        // qualifies only when the stored channel is google-play or (not set). Example: stored
        // google-play with stored who 60003 and referrer code 60002 gives true; the same with
        // stored who 60000 gives false.
        return !(60001 == installedWho || 60000 == installedWho) && (60006 == referrer.getCode()
                || (("google-play".equals(installedChannel) || "(not set)".equals(installedChannel)) && 60002 == referrer.getCode()));
    }

    /**
     * 单例
     */
    public static ActivationController getInstance() {
        // The instance is whatever ImplFinder registered for ActivationListener, which this
        // @ServiceProvider class provides; the cast would throw if a different implementation were
        // registered.
        return (ActivationController) ImplFinder.getImpl(ActivationListener.class);
    }

    private void requestDid() {
        PLogFacade.debug("Activation", "invokeGetDid");
        // Returns at once when a did entity is already stored, so repeated calls don't fetch
        // again.
        if (!needGetDid()) {
            return;
        }
        DidRequest.create(new HttpRequest.Callback2<BaseRequestEntity<DidEntity>>(){

            @Override
            public void onSuccess(BaseRequestEntity<DidEntity> t, Object r, boolean b) {
                // Success needs a success status and non-null data. The did is stored before the
                // install wait and sign-in start, so needGetDid reports false from then on.
                if (t != null && t.isSuccess() && t.getData() != null) {
                    PLogFacade.debug("Activation", "GetDidRequest, onResponseSuccess: " + t.getData());
                    ActivationDataReader.getInstance().setDidEntity(t.getData());
                    waitInvokeInstall();
                    invokeSignin();
                    // Callbacks are skipped when no config is stored, but the did has already been
                    // saved and the follow-up steps above have already run.
                    if (config == null) {
                        return;
                    }
                    DidCallback did = config.getDidCallback();
                    if (did != null) {
                        did.onSuccess(t.getData());
                    }
                } else {
                    PLogFacade.debug("Activation", "GetDidRequest, onResponseSuccess onFailed");
                    if (config == null) {
                        return;
                    }
                    DidCallback did = config.getDidCallback();
                    if (did != null) {
                        // A null response body is reported as status -1 with message unknown.
                        did.onFailure(
                                //服务端异常
                                new ActivationException(t == null ? -1 : t.getStatus(), t == null ? "unknown" : t.getMsg()));
                    }
                }
            }

            @Override
            public void onError(Exception e, Object r) {
                PLogFacade.debug("Activation", "GetDidRequest, onResponseFailure msg: " + e.getMessage());
                if (config == null) {
                    return;
                }
                DidCallback did = config.getDidCallback();
                if (did != null) {
                    did.onFailure(e);
                }
            }
        }, null).prepare();
    }

    /**
     * Being synchronized and checking isInstalling makes a second caller return while a request is
     * outstanding. installCount counts attempts, not successes, and reInstall uses it to cap
     * attempts at 5.
     */
    private synchronized void invokeInstall(final String from) {
        if (isInstalling) {
            return;
        }
        isInstalling = true;
        PLogFacade.debug("Activation", "invokeInstall");
        installCount++;
        DidUpdateRequest.create(new HttpRequest.Callback2<BaseRequestEntity<DidEntity>>() {
            @Override
            public void onSuccess(BaseRequestEntity<DidEntity> t, Object r, boolean b) {
                PLogFacade.debug("Activation", "InstallRequest onResponseSuccess");
                if (t != null && t.isSuccess() && t.getData() != null) {
                    PLogFacade.debug("Activation", "InstallRequest onResponseSuccess success");
                    // On success the current channel and who become the recorded install channel
                    // and who, which later drive needInstall and shouldDispatch.
                    ActivationDataReader.getInstance().setInstallChannel(ActivationDataReader.getInstance().getChannel());
                    ActivationDataReader.getInstance().setInstallWho(ActivationDataReader.getInstance().getWho());
                    ActivationDataReader.getInstance().setDidEntity(t.getData());
                    if (config == null) {
                        return;
                    }
                    InstallCallback callback = config.getInstallCallback();
                    if (callback != null) {
                        callback.onSuccess(t.getData());
                    }

                    // The act values sent are start, suc, response_null and response_fail.
                    reportInstall("suc", from);
                } else {
                    PLogFacade.debug("Activation", "InstallRequest onResponseSuccess fail");
                    if (config == null) {
                        return;
                    }
                    InstallCallback callback = config.getInstallCallback();
                    if (callback != null) {
                        callback.onFailure(new ActivationException(t == null ? -1 : t.getStatus(), t == null ? "unknown" : t.getMsg()));
                    }

                    reportInstall("response_null", from);
                }
                isInstalling = false;
            }

            @Override
            public void onError(Exception e, Object r) {
                PLogFacade.debug("Activation", "InstallRequest onResponseFailure: msg - " + e.getMessage());
                if (config == null) {
                    return;
                }
                InstallCallback callback = config.getInstallCallback();
                if (callback != null) {
                    callback.onFailure(e);
                }
                isInstalling = false;

                reportInstall("response_fail", from);
            }
        }, null).prepare();

        // The start event is sent from the calling thread once the request is prepared, whatever
        // its outcome.
        reportInstall("start", from);
    }

    /**
     * After one successful sign-in canSignin stays false, so later calls do nothing; isSigningIn
     * blocks overlapping requests until a response clears it.
     */
    private synchronized void invokeSignin() {
        if (isSigningIn) {
            return;
        }
        if (!canSignin()) {
            return;
        }

        isSigningIn = true;
        //日志相关
        PLogFacade.debug("Activation", "invokeSignin");
        SigninRequest.create(new HttpRequest.Callback2<BaseRequestEntity<SigninEntity>>() {

            @Override
            public void onSuccess(BaseRequestEntity<SigninEntity> t, Object r, boolean b) {
                isSigningIn = false;
                PLogFacade.debug("Activation", "SigninRequest onResponseSuccess");
                // Unlike the did and install handlers, success here needs only non-null data, not
                // isSuccess().
                if (t != null && t.getData() != null) {
                    PLogFacade.debug("Activation", "SigninRequest onResponseSuccess: success");
                    canSignin = false;
                    ActivationDataReader.getInstance().setDidEntity(t.getData());
                    ActivationDataReader.getInstance().setIpCountry(t.getData().getIpcountry());
                    // A reinstall value of 1 calls reInstall, which is capped by installCount and
                    // still subject to canInvokeInstall.
                    if ( 1 == t.getData().getReinstall()) {
                        // 服务端要求重新激活
                        reInstall();
                    }
                    if (config == null) {
                        return;
                    }
                    SigninCallback callback = config.getSigninCallback();
                    if (callback != null) {
                        callback.onSuccess(t.getData());
                    }
                } else {
                    PLogFacade.debug("Activation", "SigninRequest onResponseSuccess: fail");

                    if (config == null) {
                        return;
                    }
                    SigninCallback callback = config.getSigninCallback();
                    if (callback != null) {
                        callback.onFailure(new ActivationException(t == null ? -1 : t.getStatus(), t == null ? "unknown" : t.getMsg()));
                    }
                }

            }

            @Override
            public void onError(Exception e, Object r) {
                PLogFacade.debug("Activation", "SigninRequest onResponseFailure: msg - " + e.getMessage());
                isSigningIn = false;

                if (config == null) {
                    return;
                }
                SigninCallback callback = config.getSigninCallback();
                if (callback != null) {
                    callback.onFailure(e);
                }
            }
        }, null).prepare();
    }

    private void dispatchChannel(final ReferrerInfo referrer) {
        // The referrer is forwarded to the client callback and reported whether or not an install
        // was started.
        if (shouldDispatch(referrer)) {
            //激活
            if (canInvokeInstall()) {
                if (needInstall(referrer.getSource())) {
                    // The install proceeds only when refreshChannel returns true for this
                    // dispatch.
                    if (ActivationDataReader.getInstance().refreshChannel("dispatch_install")) {
                        invokeInstall("dispatch_install");
                    }
                }
            }
        }

        // getConfig() is dereferenced directly, so onConfigured must have stored a config before
        // referrers are dispatched.
        ClientCallback channel = getConfig().getChannelCallback();
        if (channel != null) {
            channel.onReferrer(referrer);
        }
        reportDispatch(referrer);
    }

    /**
     * The 6-second DelayedTask calls this. Clearing isWaiting lets canInvokeInstall pass. With no
     * new channel, needInstall(null) is true only in debug mode or when no install channel is
     * recorded.
     */
    private void onWaitTimeout() {
        waitTimer = null;
        isWaiting = false;
        if (canInvokeInstall()) {
            if (needInstall(null)) {
                // Unlike dispatchChannel, the install runs whatever refreshChannel returns.
                ActivationDataReader.getInstance().refreshChannel("wait_install_invoke");
                invokeInstall("wait_install_invoke");
            }
        }
    }

    private void reportDispatch(final ReferrerInfo referrer) {
        Map<String, String> map = new HashMap<>();
        map.put("channel", referrer.getSource());
        map.put("sub_channel", referrer.getCampaign());
        map.put("who", String.valueOf(referrer.getCode()));
        map.put("install_channel", ActivationDataReader.getInstance().getInstallChannel());
        map.put("install_who", ActivationDataReader.getInstance().getInstallWho() + "");
        // duration is measured from startTime, which onConfigured sets only when the check-did
        // option is on; otherwise it is left out.
        if (startTime > 0) {
            map.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        }

        // This marks a code-60006 referrer that arrives on a same-day relaunch.
        if (isKoSecondTime && referrer.getCode() == 60006) {
            map.put("object", "start_ko_second_time");
        }

        ReportHelper.sendEvent("pub_dispatch", map);
    }

    private void reportInstall(final String act, final String from) {

        ActivationDataReader reader = ActivationDataReader.getInstance();
        // Sends the current channel and who next to the recorded install channel and who plus the
        // attempt count, so each event shows whether the channel changed.
        ReportHelper.reportEvent("invoke_install", "act", act, "from", from,
                "channel", reader.getChannel(), "who", reader.getWho() + "",
                "install_channel", reader.getInstallChannel(), "install_who", reader.getInstallWho() + "",
                "install_count", installCount + ""
        );
    }

    private boolean needGetDid() {
        return ActivationDataReader.getInstance().getDidEntity() == null;
    }

    /**
     * The order matters: debug mode forces true; an empty recorded install channel gives true; a
     * missing or UNKNOWN new channel gives false; then only a differing channel gives true.
     * Example: recorded google-play with new organic gives true, with new google-play gives false,
     * and with new null gives false.
     */
    private boolean needInstall(String newChannel) {
        if(ActivationDataReader.getInstance().isDebug()) {
            PLogFacade.debug("Activation", "needInstall: firstOpenAfterUpdate - true");
            return true;
        }

        String hasInstalledChannel = ActivationDataReader.getInstance().getInstallChannel();
        if(TextUtils.isEmpty(hasInstalledChannel)) {
            PLogFacade.debug("Activation", "needInstall: installedChannel is empty");
            return true;
        }

        if(TextUtils.isEmpty(newChannel) || "UNKNOWN".equals(newChannel)) {
            PLogFacade.debug("Activation", "needInstall: newChannel - " + newChannel);
            return false;
        }

        if(!hasInstalledChannel.equals(newChannel)) {
            return true;
        }

        PLogFacade.debug("Activation", "needInstall: hasInstalledChannel - " + hasInstalledChannel + ", newChannel - " + newChannel);
        return false;
    }

    private boolean canSignin() {
        return canSignin;
    }

    private boolean isInstallChannelEmpty() {
        return TextUtils.isEmpty(ActivationDataReader.getInstance().getInstallChannel());
    }

    private void reInstall() {
        // This caps attempts: once installCount reaches 5, counting the first install, a server
        // reinstall request is ignored.
        if (installCount < 5) {
            PLogFacade.debug("Activation", "reInstall");
            if (canInvokeInstall()) {
                invokeInstall("re_install");
            }
        }
    }

    private boolean isInstalledToday() {
        // True only when the recorded install channel is (not set) and the value from
        // getVersionCode, formatted as epoch milliseconds into a GMT+08 yyyy-MM-dd date, equals
        // today's date in that zone.
        if ("(not set)".equals(ActivationDataReader.getInstance().getInstallChannel())) {
            final DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            return TextUtils.equals(format.format(ActivationDataReader.getInstance().getVersionCode()), format.format(System.currentTimeMillis()));
        }
        return false;
    }

    private void startRequest() {
        PLogFacade.debug("Activation", "startRequest");
        // Without a did, requestDid's success handler later starts sign-in and the install wait;
        // with a did, they start here.
        if (needGetDid()) {
            requestDid();
        } else {
            invokeSignin();
            waitInvokeInstall();
        }
    }

    private void waitInvokeInstall() {
        // When no install is needed, the wait ends at once so referrer dispatch isn't blocked;
        // otherwise a 6000 ms timer ends it through onWaitTimeout.
        if (!needInstall(null)) {
            isWaiting = false;
            return;
        }

        PLogFacade.debug("Activation", "waitInvokeInstall");
        waitTimer = new DelayedTask(6000L);
        waitTimer.setCallback(() -> onWaitTimeout());
        waitTimer.schedule();
    }

    /**
     * GP来源处理
     */
    @Override
    public synchronized void onReferrer(final ReferrerInfo referrer) {
        // Null referrers and ones with an empty raw referrer string are ignored.
        if (referrer == null) {
            return;
        }
        if (TextUtils.isEmpty(referrer.getRawReferrer())) {
            return;
        }
        //刷新google play来源
        if (isWaiting) {
            ActivationDataReader.getInstance().refreshChannel("dispatch_waiting");
        }
        dispatchInBackground(referrer);
    }

    /**
     * 参数必须初始化
     *
     * @param config 接入方参数
     *               是否非法时该方法抛出IllegalArgumentException异常，并不直接返回，请注意
     */
    @Override
    public void onConfigured(ActivationConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("ActivationConfig must be init!");
        }
        this.config = config;

        // With the check-did option on, an empty install channel subscribes this controller to
        // channel referrers. An install channel of (not set) recorded today marks a same-day
        // relaunch, ends the wait early if no install is needed, and unsubscribes. Any other
        // stored channel leaves the subscription unchanged.
        if (config.getCheckDid()) {
            startTime = System.currentTimeMillis();
            // 如果在本地获取不到有效的安装渠道，那么先注册渠道回调监听
            if (isInstallChannelEmpty()) {
                ChannelService.getInstance().registerCallback(this);
            } else {
                if (isInstalledToday()) {
                    isKoSecondTime = true;
                    if (!needInstall(null)) {
                        isWaiting = false;
                    }
                    ChannelService.getInstance().unregisterCallback(this);
                }
            }

            ActivationDataReader.getInstance().loadAll();
        }

        // Lifecycle watching starts only when an activity class is configured, and the cast needs
        // the ContextUtils context to be the Application.
        if (this.config.getActivityClass() != null) {
            // Register application eventlistener
            ((Application) ContextUtils.getContext()).registerActivityLifecycleCallbacks(new ActivityLifecycleWatcher());
        }
    }

    /**
     * 开启服务
     */
    @Override
    public void onStart() {
        PLogFacade.debug("Activation", "startActivation");
        // The activation chain starts only once the GAID lookup reports a result; the gaid value
        // itself is not used here.
        ActivationDataReader.getInstance().requestGaid(new GaidFetchThread.GaidListener() {
            @Override
            public void onStart() {}

            @Override
            public void onResult(String gaid) {
                startRequest();
            }
        });
    }

    @Override
    public void onStop() {
        // Only the data reader's flags are reset; the controller's own flags keep their values.
        ActivationDataReader.getInstance().resetFlags();
    }

    public ActivationConfig getConfig() {
        return config;
    }
}
