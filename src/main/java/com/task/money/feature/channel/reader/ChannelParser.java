package com.task.money.feature.channel.reader;

import com.task.money.feature.channel.publish.ChannelValueSource;

import java.util.List;
import java.util.Map;

/**
 * 定义渠道和参数的解析器
 */
public interface ChannelParser {
    /**
     * 解析传入的 referrer 获得关注的所有键值对
     */
    Map<String, String> parseParams(String referrer, boolean isSystemReferrer, List<ChannelValueSource> channelValueSources);

    /**
     * 从referrer中获取渠道值
     *
     * @param referrer 待解析的referrer
     */
    String readRawInfo(String referrer);
}
