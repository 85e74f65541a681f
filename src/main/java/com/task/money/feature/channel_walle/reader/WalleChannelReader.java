/*
 * Exposes the Walle APK signing-block payload as a ChannelReader. readRawInfo returns the raw
 * string, and readParams parses it as JSON into a key/value map through UrlUtils.parseJsonParams.
 */
package com.task.money.feature.channel_walle.reader;

import android.text.TextUtils;

import com.task.money.feature.channel.publish.ChannelValueSource;
import com.task.money.feature.channel.reader.ChannelReader;
import com.task.money.feature.channel.utils.UrlUtils;

import io.github.prototypez.appjoint.core.ServiceProvider;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 *
 * 读取器-美团
 *
 */
@ServiceProvider
public class WalleChannelReader implements ChannelReader {

    @Override
    public String readRawInfo(String path){
        // An empty path yields "" without touching the file system.
        if(TextUtils.isEmpty(path)){
            return "";
        }
        final String result = com.meituan.android.walle.ChannelReader.getRaw(new File(path));
        return result;
    }

    @Override
    public Map<String, String> readParams(String path,boolean isEncodeValue, List<ChannelValueSource> valueSources){
        // Returns null, not an empty map, when the path is empty or no raw payload is found, so
        // callers must handle null.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        final String rawInfo = readRawInfo(path);
        if (TextUtils.isEmpty(rawInfo)) {
            return null;
        }
        return UrlUtils.parseJsonParams(rawInfo,isEncodeValue, valueSources);
    }
}
