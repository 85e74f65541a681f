/*
 * Supplies the list of ChannelValueSource objects that referrer parsing takes as input.
 */
package com.task.money.feature.channel.publish;

import java.util.List;

public interface ChannelSourceList {
    List<ChannelValueSource> get();
}
