/*
 * Receives the Google Play install broadcast and takes the referrer string from the intent extras.
 * It hands the referrer to the ChannelService singleton and reports a get_gp_refere event carrying
 * it. The event is reported even when the intent has no extras.
 */
package com.task.money.feature.channel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.logic.ChannelService;
import com.task.money.feature.channel.utils.ReportHelper;

public class GpReferrerBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PLogFacade.debug("GpReferrerBroadcastReceiver", "Received Google play install event >>>>>>");
        // Starts as an empty string so the report below still carries a value when the intent has
        // no extras.
        String referrer = "";
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // When the extras have no referrer key, Bundle.getString returns null, and that null
            // is passed on and reported as it is.
            referrer = extras.getString("referrer");
            PLogFacade.debug("GpReferrerBroadcastReceiver", "Received referrer is = " + referrer);
            ChannelService.getInstance().setReferrer(referrer);
        }
        ReportHelper.reportEvent("get_gp_refere", "referer", referrer);
    }
}
