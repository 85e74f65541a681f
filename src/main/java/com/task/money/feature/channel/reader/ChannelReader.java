/*
 * Has the same two operations as ChannelParser: it extracts referrer key-value pairs using the
 * given channel sources, and it reads the raw channel value from a referrer string.
 */
package com.task.money.feature.channel.reader;

import com.task.money.feature.channel.publish.ChannelValueSource;

import java.util.List;
import java.util.Map;

public interface ChannelReader {
    Map<String, String> readParams(String str, boolean isSystemReferer, List<ChannelValueSource> list);

    String readRawInfo(String str);
}
