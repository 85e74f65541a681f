package com.task.money.data.download;

import org.jetbrains.annotations.NotNull;

/**
 * Download progress and outcome listener; onProgress's percentage text is declared non-null.
 */
public interface DownloadCallback {
    void onComplete();

    void onProgress(@NotNull String progress);
}
