/*
 * Builds property maps for load-stage events (load requests, success, failure, no fill and
 * availability changes) and passes each to BaseEvents with the matching AdUnitEvent. Which of
 * these are actually sent depends on the tracker's code tables; for example, an interstitial
 * tracker has no code for LOAD_AD_FAILED or for the availability events.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;

public final class LoadEvents extends BaseEvents {

    public LoadEvents(EventTracker eventTracker){
        super(eventTracker);
    }

    public final void reportLoadFailed(long duration, int errorCode){
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        properties.put("errorCode", errorCode);
        this.reportEventWithProperties(AdUnitEvent.LOAD_AD_FAILED, properties);
    }

    public final void reportLoadFailedWithReason(long duration, int errorCode, String reason){
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        properties.put("errorCode", errorCode);
        // A null or empty reason leaves the "reason" key out.
        if(!TextUtils.isEmpty(reason))
            properties.put("reason", reason);
        this.reportEventWithProperties(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, properties);
    }

    public final void reportLoadSuccess(long duration, boolean isPublisherLoad){
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        // publisherLoad is added only when true, so its absence from the payload means false.
        if(isPublisherLoad)
            properties.put("publisherLoad", isPublisherLoad);
        this.reportEventWithProperties(AdUnitEvent.LOAD_AD_SUCCESS, properties);
    }

    public final void reportLoad(boolean isPublisherLoad){
        HashMap<String, Object> properties = new HashMap<>();
        if(isPublisherLoad)
            properties.put("publisherLoad",isPublisherLoad);
        this.reportEventWithProperties(AdUnitEvent.LOAD_AD, properties);
    }

    public final void reportAvailabilityChanged(boolean isAvailable, long duration, boolean areLoadedAdsExpired ){
        final HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        // Expired ads add the fixed errorCode 1057 and a fixed reason; otherwise only the duration
        // is sent.
        if(areLoadedAdsExpired) {
            properties.put("errorCode", 1057);
            properties.put("reason", "loaded ads are expired");
        }
        // The availability flag picks between two events instead of being sent as a property.
        this.reportEventWithProperties(isAvailable
                ? AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE
                : AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, properties);
    }

    public final void reportLoadNoFill(long duration, int errorCode) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        properties.put("errorCode", errorCode);
        this.reportEventWithProperties(AdUnitEvent.LOAD_AD_NO_FILL, properties);
    }
}
