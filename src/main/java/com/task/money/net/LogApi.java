/*
 * Singleton that holds the relative log-upload path, which getAddLogsPath returns without a
 * leading slash.
 */
package com.task.money.net;

import org.jetbrains.annotations.NotNull;

/**
 * 上传日志接口路径
 */
public final class LogApi {

    @NotNull
    public final String getAddLogsPath(){
        return "api/log/addlogs";
    }

    private LogApi(){}

    @NotNull
    public static final LogApi INSTANCE = new LogApi();
}
