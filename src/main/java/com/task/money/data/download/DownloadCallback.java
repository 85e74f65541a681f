package com.task.money.data.download;

import org.jetbrains.annotations.NotNull;

/**
 * Download progress and completion listener; the progress text is declared non-null.
 */
public interface DownloadCallback {
    void onComplete();

    void onProgress(@NotNull String progress);
}
