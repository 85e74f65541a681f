/*
 * Reports the start and end of initialization through BaseEvents; the end event carries the
 * elapsed time under "duration", and the start event carries no properties of its own.
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;

public final class InitEvents extends BaseEvents {

    public InitEvents(EventTracker eventTracker) {
        super(eventTracker);
    }

    public final void reportInitStarted() {
        reportEvent(AdUnitEvent.INIT_STARTED);
    }

    public final void reportInitEnded(long duration) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("duration", duration);
        this.reportEventWithProperties(AdUnitEvent.INIT_ENDED, properties);
    }
}
