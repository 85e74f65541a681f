package com.task.money.data.download;

import org.jetbrains.annotations.NotNull;

/**
 * Download outcome listener; onError's message is declared non-null.
 */
public interface DownloadCallback {
    void onComplete();

    void onError(@NotNull String message);
}
