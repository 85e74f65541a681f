package com.brirorel.sdk.code;

/**
 * Told about each app download the pages start (see DownloadManager2).
 */
public interface DownloadListener {

    void onStarted(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onSuccess(DownloadInfo info);

    void onFailed(DownloadInfo info);

    void onInstalled(DownloadInfo info);
}
