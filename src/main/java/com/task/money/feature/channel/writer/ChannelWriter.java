/*
 * Receives one channel key and its value per write call.
 */
package com.task.money.feature.channel.writer;

public interface ChannelWriter {
    void write(String channelKey, String channelValue);
}
