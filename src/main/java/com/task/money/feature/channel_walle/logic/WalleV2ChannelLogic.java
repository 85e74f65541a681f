/*
 * Restores and refreshes channel attribution read from the Walle signing block of the installed
 * APK. initialize replays the raw value saved under "key_v2_intact_info", so attribution is
 * available before any fresh read. onDispatched reads the block again, overwrites that stored
 * value, feeds it to updateReferrer and then notifies the dispatcher. createInfo turns each raw
 * string into a PubParams for the inherited attribution logic.
 */
package com.task.money.feature.channel_walle.logic;

import android.text.TextUtils;

import com.meituan.android.walle.ChannelReader;
import com.task.money.feature.channel.host.ChannelServiceSeven;
import com.task.money.feature.channel.logic.atrribution.AbstractAttribution;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.logic.parser.PubParams;
import com.task.money.feature.channel.utils.ApkUtil;
import com.task.money.feature.channel.utils.CampaignAttributionStore;
import com.task.money.library.base.log.LogFacade;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.io.File;

@ServiceProvider
public class WalleV2ChannelLogic extends AbstractAttribution implements ChannelServiceSeven {

    @Override
    public void initialize() {
        //先尝试读取之前已经写入的存储的渠道信息
        String info = CampaignAttributionStore.readString("key_v2_intact_info", "");
        // An empty or never-written stored value leaves the referrer untouched.
        if (!TextUtils.isEmpty(info)) {
            updateReferrer(info);
        }
    }

    @Override
    public void onDispatched() {
        // Each early return below (no APK path, missing file, no raw block) keeps the stored value
        // and skips the dispatcher callback.
        String apkPath = ApkUtil.getApkPath();
        if(TextUtils.isEmpty(apkPath)){
            return;
        }
        File file = new File(apkPath);
        if(!file.exists()){
            return;
        }
        String data = ChannelReader.getRaw(file);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The value is persisted before updateReferrer, so the next initialize replays the same
        // data.
        CampaignAttributionStore.writeString("key_v2_intact_info", data);
        LogFacade.logFatalTagged("Walle"," Save V2 extraInfo = " + data);
        updateReferrer(data);
        // callback
        if(dispatcher != null){
            dispatcher.onReferrer(info);
        }
    }

    @Override
    public ReferrerInfo createInfo(String referrer) {
        return new PubParams(referrer);
    }
}
