/*
 * Returns whatever ChannelServiceEight implementation AppJoint has registered for this module.
 */
package com.task.money.feature.channel.host;

import io.github.prototypez.appjoint.AppJoint;

public final class ChannelHostEight {
    public static ChannelServiceEight getService() {
        return AppJoint.service((ChannelServiceEight.class));
    }
}
