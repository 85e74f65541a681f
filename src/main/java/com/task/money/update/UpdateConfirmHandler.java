/*
 * Starts an update download once the user confirms the update dialog. onInstall checks for update
 * data and a network connection, records the click, and swaps the button for a progress bar and
 * version text. It then passes a DownloadInfo, built from the update's URL, version name and code,
 * to the DownloadTracker.
 */
package com.task.money.update;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.moneychalo.chalo.R;
import com.task.money.data.download.DownloadCallback;
import com.task.money.data.download.DownloadInfo;
import com.task.money.data.download.DownloadTracker;
import com.task.money.databinding.DialogUpdateBinding;
import com.task.money.report.TaskEventTracker;
import com.task.money.ui.dialog.UpdateInstallListener;

import lib.basic.utils.NetworkUtil;
import lib.basic.utils.ToastUtil;

import org.jetbrains.annotations.Nullable;

public final class UpdateConfirmHandler implements UpdateInstallListener {
    @Override
    public void onInstall(@Nullable UpdateInfo updateInfo, @Nullable DialogUpdateBinding dialogUpdateBinding, @Nullable Context context, @Nullable DownloadCallback downloadCallback, @Nullable DownloadTracker downloadTracker) {
        // Without update data nothing is tracked or changed.
        if (updateInfo == null) {
            return;
        }
        // When offline, the toast shows and the dialog keeps its button, so the user can try
        // again.
        if (!NetworkUtil.INSTANCE.isNetworkAvailable()) {
            ToastUtil.INSTANCE.showToastShort(R.string.check_net);
            return;
        }
        TaskEventTracker.INSTANCE.trackUpdateClick();
        // A null binding skips the view changes, but the download below still starts.
        TextView updateButton = dialogUpdateBinding == null ? null : dialogUpdateBinding.updateButton;
        if (updateButton != null) {
            // The button gives way to progress and version text.
            updateButton.setVisibility(View.GONE);
        }
        ProgressBar progressBar = dialogUpdateBinding == null ? null : dialogUpdateBinding.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        TextView versionText = dialogUpdateBinding == null ? null : dialogUpdateBinding.versionText;
        if (versionText != null) {
            versionText.setVisibility(View.VISIBLE);
        }
        DownloadInfo info = new DownloadInfo(updateInfo.getUrl(), updateInfo.getLastVerName(), updateInfo.getLastVerCode(), true);
        // Nothing downloads unless both context and tracker are present; the callback goes through
        // as given, even when null.
        if (context != null && downloadTracker != null) {
            downloadTracker.download(context, info, downloadCallback);
        }
    }
}
