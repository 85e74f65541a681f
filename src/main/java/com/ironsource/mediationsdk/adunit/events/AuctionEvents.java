/*
 * Builds the property maps for auction-stage events and passes each, with its AdUnitEvent, to the
 * BaseEvents reporting methods. The EventTracker given to the constructor goes to the base class,
 * and EventTracker creates one instance and exposes it as auctionEvents.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;

public final class AuctionEvents extends BaseEvents {

    public AuctionEvents(EventTracker eventTracker){
        super(eventTracker);
    }

    public final void reportAuctionRequest() {
        reportEvent(AdUnitEvent.AUCTION_REQUEST);
    }

    public final void reportAuctionSuccess(long duration) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        this.reportEventWithProperties(AdUnitEvent.AUCTION_SUCCESS, properties);
    }

    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        properties.put("errorCode", errorCode);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the "reason" key out
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(reason))
            properties.put("reason", reason);
        this.reportEventWithProperties(AdUnitEvent.AUCTION_FAILED, properties);
    }

    public final void reportWaterfallRequest(String waterfall){
        HashMap<String, Object> properties = new HashMap<>();
        // The waterfall string goes out under the generic key "ext1"; reportWaterfallResult uses
        // the same key for the result event.
        properties.put("ext1", waterfall);
        this.reportEventWithProperties(AdUnitEvent.AUCTION_REQUEST_WATERFALL,properties);
    }

    public final void reportWaterfallResult(String waterfall) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("ext1", waterfall);
        this.reportEventWithProperties(AdUnitEvent.AUCTION_RESULT_WATERFALL,properties);
    }

    public final void reportAdUnitCapped(final String auctionID){
        HashMap<String, Object> properties = new HashMap<>();
        // Stored under "auctionId"; a null ID is still put into the map.
        properties.put("auctionId", auctionID);
        this.reportEventWithProperties(AdUnitEvent.AD_UNIT_CAPPED, properties);
    }
}
