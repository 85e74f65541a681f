/*
 * Pairs a channel value source with a parameter resolver for channel information.
 */
package com.task.money.feature.channel.logic.i;

import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.publish.ParamResolver;

public interface ChannelProvider {
    ChannelValueSource getValueSource();
    ParamResolver getChannelInfo();
}
