/*
 * Maps a referrer string to a channel value, under a name for this source.
 */
package com.task.money.feature.channel.publish;

public interface ChannelValueSource {
    String resolveChannel(String referrer);

    String getName();
}
