/*
 * Service entry point for statistics. init() stores the config in StatisticsManager, registers the
 * LogBatcher tracker and flushes right away. When logging is enabled, flushing goes through
 * IpcClient; otherwise the batcher is flushed only in the main process.
 */
package com.task.money.feature.statistics;

import com.task.money.feature.statistics.inside.IpcClient;
import com.task.money.feature.statistics.inside.LogBatcher;
import com.task.money.feature.statistics.publish.LogRequest;
import com.task.money.feature.statistics.publish.UploadListener;
import com.task.money.feature.statistics.utils.StatisticsUtils;

import io.github.prototypez.appjoint.core.ServiceProvider;

@ServiceProvider
public class StatisticsServiceImpl implements UploadListener {

    @Override
    public void init(LogRequest config) {
        StatisticsManager.getInstance().init(config);
        LogBatcher.getInstance().registerTracker();
        // onError() is the flush routine here. It must come after the init() call above, because
        // getConfig() throws while no config is set.
        onError();
    }

    @Override
    public void onError() {
        StatisticsUtils.logDebug("--flush--log--");
        if (StatisticsManager.getConfig().isLogEnabled()) {
            IpcClient.flush();
        } else {
            // 未开启日志写入时，仅在主进程中刷新
            if (IpcClient.isMainProcess(StatisticsManager.getContext())) {
                LogBatcher.getInstance().flush();
            }
        }
    }


}
