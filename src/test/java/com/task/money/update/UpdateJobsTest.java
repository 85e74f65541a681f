package com.task.money.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.task.money.StartHost;
import com.task.money.databinding.DialogUpdateBinding;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.dialog.DownloadProgressDialog;
import com.task.money.utils.AppPrefs;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The update check and self-update from Main's remote config, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
// MoneyApp initialises process-wide parts once: each class that starts it runs in its own sandbox.
@Config(instrumentedPackages = "com.task.money.update")
public class UpdateJobsTest {

    /**
     * The remote config offers a newer version in range, so Main shows the update
     * dialog; confirming downloads the APK and the download's completion starts the installer.
     */
    @Test
    public void updateOfferedAndCompletedDownloadStartsInstaller() throws Exception {
        StartHost.server();
        AppPrefs.INSTANCE.setFirstOpenFalse();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(StartHost.waitFor(Duration.ofSeconds(30),
                () -> main.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null));
        DownloadProgressDialog dialog = (DownloadProgressDialog) main.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        assertTrue(dialog.getDialog().isShowing());
        // The dialog's title and message are the config's own.
        DialogUpdateBinding texts = DataBindingUtil.getBinding(dialog.requireView());
        texts.executePendingBindings();
        assertEquals("New version", texts.titleText.getText().toString());
        assertEquals("Bug fixes.", texts.messageText.getText().toString());
        dialog.getDownloadClick().onClick(-1, null);

        Application app = RuntimeEnvironment.getApplication();
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = AppPrefs.INSTANCE.getDownloadId();
        DownloadManager.Request request = shadowOf(manager).getRequest(id);
        assertTrue(request != null);
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        StartHost.waitFor(Duration.ofSeconds(1), () -> false);

        Intent install = null;
        for (Intent next; (next = StartHost.nextStarted(app)) != null; ) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) install = next;
        }
        assertTrue(install != null);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(String.valueOf(install.getData()), install.getData().toString().endsWith(".apk"));
    }
}
