/*
 * Declares the reporting calls that channel code makes: posting data to a URL either synchronously
 * or asynchronously, sending error events, and recording installs. The posting and event calls
 * each take a ParamResolver.
 */
package com.task.money.feature.channel.publish;

import com.task.money.feature.channel.entity.InstallEntity;

import java.util.Map;

public interface ChannelClient {

    String postData(String url, Map<String, String> extraParams, boolean asSign,
                    ParamResolver resolver);

    String postDataAsync(String url, Map<String, String> extraParams, boolean asSign,
                         ParamResolver resolver);

    void sendEvent(int errorCode, String errorMsg, Map<String, String> otherInfo,
                   boolean repeat, ParamResolver resolver);

    /**
     * Deprecated. Unlike the other reporting calls, it takes an InstallEntity and no
     * ParamResolver.
     */
    @Deprecated
    void recordInstall(int code, String message, InstallEntity installRecordEntity);

    boolean removeParam(int i, String referrer, String userId);
}
