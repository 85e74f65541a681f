/*
 * Turns ad-unit events into numbered EventData records and sends them to an events manager. The
 * constructor picks the sender from the ad unit, fills two tables that map each AdUnitEvent to a
 * pair of codes, and then creates the per-stage helpers (init, load, auction, show, session) that
 * callers use. A report goes through codeFor, which picks a table by ad unit and one half of the
 * pair by the EventSource. A result of -1 drops the event; otherwise extra parameters and the
 * caller's properties are merged into the payload. release detaches the helpers and the
 * extra-parameter provider but leaves the sender and tables in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.events.BaseEventsManager;
import com.ironsource.mediationsdk.events.EventData;
import com.ironsource.mediationsdk.events.InterstitialEventsManager;
import com.ironsource.mediationsdk.events.RewardedVideoEventsManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventTracker {

    /**
     * Sentinel shared by the tables and codeFor: an event whose resolved code is -1 is never sent,
     * whether it is missing from the table or stored with -1 for the chosen source.
     */
    private final int noCode = -1;

    private IronSource.AD_UNIT adUnit;
    /**
     * Fixed at construction; decides which half of every EventCodes pair this tracker uses.
     */
    private EventSource eventSource;
    /**
     * Chosen once by ad unit in the constructor and kept after release, so reports still go out
     * after release.
     */
    private BaseEventsManager eventSender;
    /**
     * Optional; when null, or after release, payloads carry only the caller's properties.
     */
    private ExtraParamsProvider extraParamsProvider;

    /**
     * Pairs of (mediation code, provider code) per event; codeFor reads this table only for
     * INTERSTITIAL.
     */
    private Map<AdUnitEvent, EventCodes> mediationCodes;
    /**
     * Same layout as mediationCodes, read only for REWARDED_VIDEO.
     */
    private Map<AdUnitEvent, EventCodes> providerCodes;

    /**
     * Public helpers that build property maps for each stage; all become null after release, so
     * callers must not use them afterwards.
     */
    public InitEvents initEvents;
    public LoadEvents loadEvents;
    public AuctionEvents auctionEvents;
    public ShowEvents showEvents;
    public SessionEvents sessionEvents;

    public EventTracker(IronSource.AD_UNIT adUnit, EventSource eventSource,
                        ExtraParamsProvider extraParamsProvider) {

        this.adUnit = adUnit;
        this.eventSource = eventSource;
        this.extraParamsProvider = extraParamsProvider;

        // REWARDED_VIDEO and OFFERWALL log through the rewarded video manager, and every other ad
        // unit logs through the interstitial one. An OFFERWALL tracker still resolves every event
        // to -1 in codeFor, so nothing reaches the sender.
        this.eventSender = (this.adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) ||
                this.adUnit.equals(IronSource.AD_UNIT.OFFERWALL))
                ? RewardedVideoEventsManager.getInstance() : InterstitialEventsManager.getInstance();

        mediationCodes = new HashMap<>();
        // Each entry is (mediationCode, providerCode). Example: an interstitial tracker with
        // source PROVIDER sends LOAD_AD as 2002, and with source MEDIATION as 2001; an event
        // stored with -1 on the chosen side, such as SESSION_CAPPED from MEDIATION, is dropped.
        mediationCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(82312, noCode));
        mediationCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(82313, noCode));
        mediationCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodes(noCode, 2401));
        mediationCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(2400, noCode));
        mediationCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(2000, noCode));
        mediationCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(2301, noCode));
        mediationCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(2300, noCode));
        mediationCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, noCode));
        mediationCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(2311, noCode));
        // INIT_SUCCESS and INIT_FAILED are -1 on both sides, so they are never sent for
        // interstitial, whatever the source.
        mediationCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(noCode, noCode));
        mediationCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(noCode, noCode));
        // SHOW_AD_SUCCESS and TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR exist only in this
        // table, so a rewarded video tracker drops them.
        mediationCodes.put(AdUnitEvent.SHOW_AD_SUCCESS, new EventCodes(noCode, 2202));
        mediationCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(noCode, 2005));
        mediationCodes.put(AdUnitEvent.AD_CLOSED, new EventCodes(noCode, 2204));
        mediationCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(noCode, 2006));
        mediationCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(2001, 2002));
        mediationCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(2004, 2003));
        mediationCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110, 2200));
        mediationCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(noCode, 2213));
        mediationCodes.put(AdUnitEvent.SHOW_AD, new EventCodes(2100, 2201));
        mediationCodes.put(AdUnitEvent.SHOW_AD_SUCCESS, new EventCodes(noCode, 2202));
        mediationCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodes(2111, 2203));
        mediationCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(2303, noCode));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(82010, 82010));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(82011, 82011));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040, 82040));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041, 82041));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050, 82050));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051, 82051));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060, 82060));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061, 82061));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070, 82070));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071, 82071));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074, 82074));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075, 82075));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073, 82073));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072, 82072));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        mediationCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, noCode));

        // Rewarded video table. It holds events absent from mediationCodes (AD_VISIBLE,
        // AD_REWARDED, the availability changes, SHOW_AD_CHANCE, LOAD_AD_FAILED and others), which
        // an interstitial tracker therefore drops. Example: a rewarded video tracker with source
        // MEDIATION sends LOAD_AD as 1000.
        providerCodes = new HashMap<>();
        providerCodes.put(AdUnitEvent.INIT_STARTED, new EventCodes(81312, noCode));
        providerCodes.put(AdUnitEvent.INIT_ENDED, new EventCodes(81313, noCode));
        providerCodes.put(AdUnitEvent.SESSION_CAPPED, new EventCodes(noCode, 1401));
        providerCodes.put(AdUnitEvent.PLACEMENT_CAPPED, new EventCodes(1400, noCode));
        providerCodes.put(AdUnitEvent.AUCTION_REQUEST, new EventCodes(1300, noCode));
        providerCodes.put(AdUnitEvent.AUCTION_SUCCESS, new EventCodes(1302, noCode));
        providerCodes.put(AdUnitEvent.AUCTION_FAILED, new EventCodes(1301, noCode));
        providerCodes.put(AdUnitEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, noCode));
        providerCodes.put(AdUnitEvent.AUCTION_RESULT_WATERFALL, new EventCodes(1311, noCode));
        providerCodes.put(AdUnitEvent.INIT_SUCCESS, new EventCodes(noCode, noCode));
        providerCodes.put(AdUnitEvent.INIT_FAILED, new EventCodes(noCode, noCode));
        providerCodes.put(AdUnitEvent.AD_VISIBLE, new EventCodes(noCode, 1206));
        providerCodes.put(AdUnitEvent.AD_OPENED, new EventCodes(noCode, 1005));
        providerCodes.put(AdUnitEvent.AD_CLOSED, new EventCodes(noCode, 1203));
        providerCodes.put(AdUnitEvent.AD_STARTED, new EventCodes(noCode, 1204));
        providerCodes.put(AdUnitEvent.AD_ENDED, new EventCodes(noCode, 1205));
        providerCodes.put(AdUnitEvent.AD_CLICKED, new EventCodes(noCode, 1006));
        providerCodes.put(AdUnitEvent.AD_REWARDED, new EventCodes(noCode, 1010));
        providerCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        providerCodes.put(AdUnitEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));
        providerCodes.put(AdUnitEvent.LOAD_AD, new EventCodes(1000, 1001));
        providerCodes.put(AdUnitEvent.LOAD_AD_SUCCESS, new EventCodes(1003, 1002));
        providerCodes.put(AdUnitEvent.LOAD_AD_FAILED, new EventCodes(noCode, 1200));
        providerCodes.put(AdUnitEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220, 1212));
        providerCodes.put(AdUnitEvent.LOAD_AD_NO_FILL, new EventCodes(noCode, 1213));
        providerCodes.put(AdUnitEvent.SHOW_AD, new EventCodes(1100, 1201));
        providerCodes.put(AdUnitEvent.SHOW_AD_CHANCE, new EventCodes(noCode, 1209));
        providerCodes.put(AdUnitEvent.SHOW_AD_FAILED, new EventCodes(1113, 1202));
        providerCodes.put(AdUnitEvent.AD_UNIT_CAPPED, new EventCodes(1303, noCode));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(81010, 81010));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(81011, 81011));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072, 81072));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        providerCodes.put(AdUnitEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        providerCodes.put(AdUnitEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, noCode));

        // Helpers are created last, after the sender and both tables are set, and each receives
        // this tracker, so the tracker they get is already fully configured.
        initEvents = new InitEvents(this);
        loadEvents = new LoadEvents(this);
        auctionEvents = new AuctionEvents(this);
        showEvents = new ShowEvents(this);
        sessionEvents = new SessionEvents(this);

    }

    /**
     * Code pair for one event; it is a non-static inner class, so each instance is bound to the
     * tracker that created it.
     */
    public final class EventCodes {

        private EventTracker owner;

        private int mediationCode;
        private int providerCode;

        public EventCodes(int mediationCode, int providerCode) {
            owner = EventTracker.this;
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Returns mediationCode only for MEDIATION; PROVIDER and a null source both yield
         * providerCode.
         */
        public final int getCode(EventSource eventSource) {
            if (EventSource.MEDIATION.equals(eventSource))
                return mediationCode;
            return providerCode;
        }

    }

    // Interstitial and rewarded video each use their own code table; other ad units report nothing
    private int codeFor(AdUnitEvent event) {
        // containsKey guards each lookup, so an unmapped event falls through to -1 instead of
        // dereferencing null; any exception is printed and the event is likewise dropped. Example:
        // a rewarded video tracker asked for SHOW_AD_SUCCESS finds no key and returns -1.
        try {
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && mediationCodes.containsKey(event))
                return mediationCodes.get(event).getCode(eventSource);
            if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && providerCodes.containsKey(event))
                return providerCodes.get(event).getCode(eventSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return noCode;
    }

    public enum EventSource {
        MEDIATION,
        PROVIDER
    }

    /**
     * Nulls the helpers and the extra-parameter provider only; the tables, the sender and the
     * report methods keep working, just without extra parameters.
     */
    public final void release () {
        extraParamsProvider = null;
        auctionEvents = null;
        initEvents = null;
        loadEvents = null;
        showEvents = null;
        sessionEvents = null;
    }

    public final void report(AdUnitEvent event, Map<String, Object> props) {
        // Stamps the event with the current wall-clock time in milliseconds.
        reportAt(event, props, System.currentTimeMillis());
    }

    public final void reportAt(AdUnitEvent event, Map<String, Object> props, long timestamp) {
        // The code is resolved first, so dropped events cost no map or JSON building.
        int code = codeFor(event);
        if (noCode == code)
            return;

        // Extra parameters go in before the caller's properties, so on a shared key the caller's
        // value wins. Null or empty props leave only the extras, and with neither the payload is
        // an empty JSON object.
        Map<String, Object> map = new HashMap<>();
        if (extraParamsProvider != null)
            map.putAll(extraParamsProvider.getExtraParams(event));
        if (props != null && !props.isEmpty())
            map.putAll(props);

        EventData eventToReport = new EventData(code, timestamp, new JSONObject(map));
        // The payload is a new JSONObject built from the merged map and logged through the sender
        // chosen in the constructor.
        eventSender.log(eventToReport);
    }
}
