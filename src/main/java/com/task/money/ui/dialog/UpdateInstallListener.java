/*
 * Callback that receives what an update install needs: the update info, the update dialog's
 * binding, a context, and a download callback and tracker. Each of these may be null.
 */
package com.task.money.ui.dialog;

import android.content.Context;

import com.task.money.data.download.DownloadCallback;
import com.task.money.data.download.DownloadTracker;
import com.task.money.databinding.DialogUpdateBinding;
import com.task.money.update.UpdateInfo;

import org.jetbrains.annotations.Nullable;

public interface UpdateInstallListener {
    void onInstall(@Nullable UpdateInfo updateInfo, @Nullable DialogUpdateBinding binding, @Nullable Context context,
                    @Nullable DownloadCallback downloadCallback, @Nullable DownloadTracker downloadTracker);
}
