/*
 * Base for attribution sources: it keeps the latest ReferrerInfo and the callback it was given,
 * and leaves setup, the reaction to dispatch and the parsing of a referrer string to subclasses.
 */
package com.task.money.feature.channel.logic.atrribution;

import com.task.money.feature.base.publish.log.PLogFacade;
import com.task.money.feature.channel.logic.i.Attribution;
import com.task.money.feature.channel.logic.i.ReferrerInfo;
import com.task.money.feature.channel.publish.ClientCallback;

public abstract class AbstractAttribution implements Attribution {

    public ReferrerInfo info;
    public ClientCallback dispatcher;

    /**
     * initialize runs from this constructor before a subclass's field initializers and constructor
     * body, so subclass fields are still at their defaults inside initialize.
     */
    public AbstractAttribution() {
        initialize();
    }

    public abstract void initialize();

    /**
     * The callback is stored before onDispatched, so the subclass can use it there.
     */
    @Override
    public void dispatch(ClientCallback dispatcher) {
        this.dispatcher = dispatcher;
        onDispatched();
    }

    public abstract void onDispatched();

    @Override
    public ReferrerInfo getInfo() {
        return info;
    }

    /**
     * A null referrer is ignored, and so is one equal to the current raw referrer ignoring case;
     * for example, info holding "A=1" is kept when "a=1" arrives. Any other referrer replaces info
     * with a new createInfo result.
     */
    public void updateReferrer(String referrer) {
        if (referrer == null) {
            return;
        }
        if (info != null && referrer.equalsIgnoreCase(info.getRawReferrer())) {
            return;
        }

        PLogFacade.debug("AbstractAttribution","referrer: " + referrer);
        this.info = createInfo(referrer);
    }

    public abstract ReferrerInfo createInfo(String referrer);

}
