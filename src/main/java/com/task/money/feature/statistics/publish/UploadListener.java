/*
 * Listener handed the log request at init and told when an error occurs.
 */
package com.task.money.feature.statistics.publish;

public interface UploadListener {
    void init(LogRequest logRequest);

    void onError();
}
