/*
 * Builds a set of attribution sources from the install config and picks one referrer result from
 * them by a fixed priority. The constructor creates each source only when its config switch is on,
 * so a disabled source stays null and every later use checks for null. getInstallInfo walks the
 * sources in priority order and skips any whose referrer is missing, empty or "UNKNOWN". dispatch
 * hands a callback to the sources, stopping early once zipComment or walle holds a usable
 * referrer, and onGpReferrerReceived pushes an external referrer into gpReferrer.
 */
package com.task.money.feature.channel.logic;

import android.text.TextUtils;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.host.ChannelHostEight;
import com.task.money.feature.channel.host.ChannelHostFive;
import com.task.money.feature.channel.host.ChannelHostFour;
import com.task.money.feature.channel.host.ChannelHostOne;
import com.task.money.feature.channel.host.ChannelHostSeven;
import com.task.money.feature.channel.host.ChannelHostSix;
import com.task.money.feature.channel.host.ChannelHostThree;
import com.task.money.feature.channel.host.ChannelHostTwo;
import com.task.money.feature.channel.host.ISPInstallConfig;
import com.task.money.feature.channel.host.ISPInstallConfigHost;
import com.task.money.feature.channel.logic.i.Attribution;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.logic.i.ReferrerReceiver;
import com.task.money.feature.channel.publish.ClientCallback;

public class DefaultInstallInfoReader {

    /**
     * Read once when the instance is created; checkConfig runs first in the constructor, so a null
     * config fails before any switch is read.
     */
    public ISPInstallConfig config = ISPInstallConfigHost.getConfig();
    private Attribution zipComment;
    private Attribution walle;
    private Attribution gpReferrer;
    private Attribution kochava;
    private Attribution huaweiInstallReferrer;
    private Attribution adjustAttribution;
    private Attribution extraReferrer;
    private Attribution gpInstallReferrer;

    public DefaultInstallInfoReader() {
        checkConfig();
        if (config.isCustomEnabled()) {
            zipComment = ChannelHostEight.getService();
        }
        if(config.isDirectInstall()){
            walle = ChannelHostSeven.getService();
        }

        if (config.isOfflineMode()) {
            this.extraReferrer = ChannelHostTwo.getService();
        }

        // With a non-empty report URL, gpReferrer, kochava, gpInstallReferrer and
        // huaweiInstallReferrer stay null; zipComment, walle and extraReferrer are still created
        // from their own switches.
        if (!TextUtils.isEmpty(config.getReportUrl())) {
            //配置了adjust时只使用adjust，不再创建其他来源
            adjustAttribution = ChannelHostOne.getService();
        } else {
            if (config.isPrivacyMode()) {
                PLogFacade.debug("DefaultInstallInfoReader","enableGpReferrer is true");
                this.gpReferrer = ChannelHostFour.getService();
            }

            if (!TextUtils.isEmpty(config.getAppId())) {
                PLogFacade.debug("DefaultInstallInfoReader","enableKochava is true");
                this.kochava = ChannelHostSix.getService();
            }

            if(config.isReportEnabled()){
                this.gpInstallReferrer = ChannelHostThree.getService();
            }

            if (config.isSplashEnabled()) {
                PLogFacade.debug("DefaultInstallInfoReader","enableHuaweiReferrer is true");
                this.huaweiInstallReferrer = ChannelHostFive.getService();
            }
        }
    }

    private void checkConfig() {
        if (config == null) {
            throw new IllegalArgumentException("Can not be init ISPInstallConfig");
        }
    }

    /**
     * Returns null for a missing source, a null info, an empty raw referrer or a raw referrer
     * exactly equal to "UNKNOWN"; the comparison is case-sensitive, so "unknown" counts as valid.
     */
    private ReferrerInfo getValidInfo(Attribution attribution) {
        if (attribution == null) {
            return null;
        }
        ReferrerInfo rawInfo = attribution.getInfo();
        return rawInfo != null && !TextUtils.isEmpty(rawInfo.getRawReferrer()) && !"UNKNOWN".equals(rawInfo.getRawReferrer())
                ? rawInfo
                : null;
    }

    /**
     * Priority order is zipComment, walle, adjustAttribution, gpReferrer, kochava, extraReferrer,
     * huaweiInstallReferrer and then gpInstallReferrer; the first acceptable result wins.
     */
    public ReferrerInfo getInstallInfo() {
        {
            ReferrerInfo inst = getValidInfo(zipComment);
            if (inst != null) {
                return inst;
            }
        }
        {
            ReferrerInfo inst = getValidInfo(walle);
            if (inst != null) {
                return inst;
            }
        }
        // The adjustAttribution info is returned without the getValidInfo filter, so it may be
        // null or "UNKNOWN", and a valid extraReferrer is never reached once this source exists.
        if (adjustAttribution != null) {
            return adjustAttribution.getInfo();
        }
        {
            ReferrerInfo inst = getValidInfo(gpReferrer);
            if (inst != null) {

                //当source 是(not set) 时，优先使用kochava的source，其次extraReferrer的source
                if ("(not set)".equals(inst.getSource())) {
                    {
                        ReferrerInfo inst2 = getValidInfo(kochava);
                        if (inst2 != null) {
                            // Example: if gpReferrer has source "(not set)", kochava is valid but
                            // its source is empty, and extraReferrer has source "x", the
                            // extraReferrer info is returned; if neither qualifies, the gpReferrer
                            // info is still returned.
                            if (!TextUtils.isEmpty(inst2.getSource())) {
                                return inst2;
                            }
                        }
                    }
                    {
                        ReferrerInfo inst2 = getValidInfo(extraReferrer);
                        if (inst2 != null) {
                            if (!TextUtils.isEmpty(inst2.getSource())) {
                                return inst2;
                            }
                        }
                    }
                }
                return inst;
            }
        }
        {
            // kochava and extraReferrer are accepted only with a non-empty source, unlike
            // huaweiInstallReferrer and gpInstallReferrer below, which need only a valid raw
            // referrer.
            ReferrerInfo inst = getValidInfo(kochava);
            if (inst != null) {
                if (!TextUtils.isEmpty(inst.getSource())) {
                    return inst;
                }
            }
        }
        {
            ReferrerInfo inst = getValidInfo(extraReferrer);
            if (inst != null) {
                if (!TextUtils.isEmpty(inst.getSource())) {
                    return inst;
                }
            }
        }

        {
            ReferrerInfo inst = getValidInfo(huaweiInstallReferrer);
            if (inst != null) {
                return inst;
            }
        }


        // The last fallback; the result is null when no source qualifies.
        return getValidInfo(gpInstallReferrer);
    }


    /**
     * The referrer is forwarded only when gpReferrer exists and implements ReferrerReceiver;
     * otherwise it is dropped without error.
     */
    public void onGpReferrerReceived(String referrer) {
        PLogFacade.debug("DefaultInstallInfo","onReceive, gpReferrer" + gpReferrer);
        if (gpReferrer != null && gpReferrer instanceof ReferrerReceiver) {
            ((ReferrerReceiver) gpReferrer).onReferrer(referrer);
        }
    }


    /**
     * zipComment and walle receive the callback first, and their validity is checked only
     * afterwards, so info they set while handling dispatch can cut off the remaining sources.
     */
    public void dispatch(ClientCallback dispatcher) {
        PLogFacade.debug("DefaultInstallInfo","start: "
                + "dispatcher: " + dispatcher
                + ", zipComment: " + zipComment
                + ", walle: " + walle
                + ", gpReferrer: " + gpReferrer
                + ", kochava: " + kochava
                + ", huaweiInstallReferrer: " + huaweiInstallReferrer
                + ", gpInstallReferrer: " + gpInstallReferrer
                + ", adjustAttribution: " + adjustAttribution
        );
        if (zipComment != null) {
            zipComment.dispatch(dispatcher);
        }
        if (walle != null) {
            walle.dispatch(dispatcher);
        }
        //zipComment或walle已有有效渠道时，不再分发其他来源
        if (getValidInfo(zipComment) != null || getValidInfo(walle) != null) {
            return;
        }

        // The dispatch order here differs from the priority in getInstallInfo: extraReferrer is
        // dispatched last.
        if (gpReferrer != null) {
            gpReferrer.dispatch(dispatcher);
        }
        if (kochava != null) {
            kochava.dispatch(dispatcher);
        }
        if (huaweiInstallReferrer != null) {
            huaweiInstallReferrer.dispatch(dispatcher);
        }
        if (gpInstallReferrer != null) {
            gpInstallReferrer.dispatch(dispatcher);
        }
        if (adjustAttribution != null) {
            adjustAttribution.dispatch(dispatcher);
        }

        if (extraReferrer != null) {
            extraReferrer.dispatch(dispatcher);
        }

    }

    /**
     * Reaches only kochava and does nothing when that source was not created.
     */
    public void dispatchKochava(ClientCallback dispatcher) {
        if (kochava != null) {
            kochava.dispatch(dispatcher);
        }
    }
}
