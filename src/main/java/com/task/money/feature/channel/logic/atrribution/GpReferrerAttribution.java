package com.task.money.feature.channel.logic.atrribution;

import android.text.TextUtils;

import com.task.money.feature.channel.host.ChannelServiceFour;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.logic.i.ReferrerReceiver;
import com.task.money.feature.channel.logic.parser.UtmParams;
import com.task.money.feature.channel.utils.CampaignAttributionStore;

import io.github.prototypez.appjoint.core.ServiceProvider;

/**
 * The Google Play install referrer that arrives with the INSTALL_REFERRER broadcast
 * (utm_source, utm_campaign, ...), kept so later starts see it too.
 */
@ServiceProvider
public class GpReferrerAttribution extends AbstractAttribution implements ChannelServiceFour, ReferrerReceiver {

    @Override
    public void initialize() {
        String referrer = CampaignAttributionStore.readString("key_gp_referrer", "");
        if (!TextUtils.isEmpty(referrer)) {
            updateReferrer(referrer);
        }
    }

    @Override
    public void onDispatched() {
        if (dispatcher != null && info != null) {
            dispatcher.onReferrer(info);
        }
    }

    @Override
    public void onReferrer(String referrer) {
        if (TextUtils.isEmpty(referrer)) {
            return;
        }
        CampaignAttributionStore.writeString("key_gp_referrer", referrer);
        updateReferrer(referrer);
        onDispatched();
    }

    @Override
    public ReferrerInfo createInfo(String referrer) {
        return new UtmParams(60002, referrer);
    }
}
