/*
 * Keeps channel attribution taken from the ZIP comment of the installed APK. initialize replays
 * the raw comment stored under "key_v1_intact_info". onDispatched reads the comment through the
 * ChannelParser service that AppJoint resolves (ZipCommentReader implements that interface), saves
 * it, passes it to updateReferrer and then reports the inherited info to the dispatcher.
 * createInfo wraps raw strings in NmtpParams.
 */
package com.task.money.feature.channel_zip.logic;

import android.text.TextUtils;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.host.ChannelServiceEight;
import com.task.money.feature.channel.logic.atrribution.AbstractAttribution;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.logic.parser.NmtpParams;
import com.task.money.feature.channel.reader.ChannelParser;
import com.task.money.feature.channel.utils.ApkUtil;
import com.task.money.feature.channel.utils.CampaignAttributionStore;

import io.github.prototypez.appjoint.AppJoint;
import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class ZipV1ChannelLogic extends AbstractAttribution implements ChannelServiceEight {


    @Override
    public void initialize() {
        //先尝试读取之前已经写入的存储的渠道信息
        String info = CampaignAttributionStore.readString("key_v1_intact_info", "");
        if(!TextUtils.isEmpty(info)){
           updateReferrer(info);
        }
    }

    @Override
    public void onDispatched() {
        String apkPath = ApkUtil.getApkPath();
        if(TextUtils.isEmpty(apkPath)){
            return;
        }
        ChannelParser reader = AppJoint.service(ChannelParser.class);
        String data = reader.readRawInfo(apkPath);
        // An empty comment returns before the store is touched, so a previously saved value
        // survives.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        CampaignAttributionStore.writeString("key_v1_intact_info", data);
        PLogFacade.debug("ZipComment", " Save V1 comment = " + data);
        updateReferrer(data);
        // callback
        if(dispatcher != null && info != null){
            dispatcher.onReferrer(info);
        }
    }

    @Override
    public ReferrerInfo createInfo(String referrer) {
        return new NmtpParams(referrer);
    }




}
