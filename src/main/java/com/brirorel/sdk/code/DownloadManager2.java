package com.brirorel.sdk.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Downloads the APKs the pages ask for, one at a time per appId (the app's package), on the SDK
 * worker. Each state change is saved in DownloadModule and told to every registered listener;
 * an installed package is seen through the package-added broadcast.
 */
public class DownloadManager2 {

    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_DOWNLOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_INSTALLED = 4;

    private static final List<DownloadListener> listeners = new CopyOnWriteArrayList<>();
    private static final Set<String> downloading = ConcurrentHashMap.newKeySet();
    private static BroadcastReceiver installReceiver;

    public static void register(DownloadListener listener) {
        listeners.add(listener);
    }

    public static void unregister(DownloadListener listener) {
        listeners.remove(listener);
    }

    public static Set<String> getDownloading() {
        return downloading;
    }

    /**
     * Starts a download unless one for the same appId is running; needs appId and url.
     */
    public static void start(DownloadInfo info) {
        if (TextUtils.isEmpty(info.getAppId()) || TextUtils.isEmpty(info.getUrl())) {
            return;
        }
        if (!downloading.add(info.getAppId())) {
            return;
        }
        registerInstallReceiver();
        info.setFilePath(new File(FileUtil.getRoot(), FileHashUtil.md5(info.getUrl()) + ".apk").getPath());
        info.setDownloadStart(System.currentTimeMillis());
        info.setDownloadTimes(info.getDownloadTimes() + 1);
        info.setReceived(0);
        info.setStatus(STATUS_DOWNLOADING);
        DownloadModule.getInstance().save(info);
        AppContextHolder.Singleton.getExecutor().execute(() -> download(info));
    }

    /**
     * Downloads a known app again, by its appId.
     */
    public static void retry(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        String json = (String) DownloadModule.getInstance().get(appId, String.class);
        if (!TextUtils.isEmpty(json)) {
            start(new DownloadInfo(Uri.decode(json)));
        }
    }

    private static void download(DownloadInfo info) {
        HttpURLConnection connection = null;
        try {
            for (DownloadListener listener : listeners) {
                listener.onStarted(info);
            }
            connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
            info.setSize(connection.getContentLength());
            File file = new File(info.getFilePath());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    info.setReceived(info.getReceived() + read);
                    for (DownloadListener listener : listeners) {
                        listener.onProgress(info);
                    }
                }
            }
            info.setStatus(STATUS_DOWNLOADED);
            DownloadModule.getInstance().save(info);
            for (DownloadListener listener : listeners) {
                listener.onSuccess(info);
            }
        } catch (Exception e) {
            SdkLog.error("DownloadManager2, download failed: " + info.getUrl(), e);
            info.setStatus(STATUS_FAILED);
            DownloadModule.getInstance().save(info);
            for (DownloadListener listener : listeners) {
                listener.onFailed(info);
            }
        } finally {
            downloading.remove(info.getAppId());
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static synchronized void registerInstallReceiver() {
        if (installReceiver != null) {
            return;
        }
        installReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Uri data = intent.getData();
                String pkg = data == null ? null : data.getSchemeSpecificPart();
                String json = pkg == null ? null : (String) DownloadModule.getInstance().get(pkg, String.class);
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                DownloadInfo info = new DownloadInfo(Uri.decode(json));
                info.setStatus(STATUS_INSTALLED);
                DownloadModule.getInstance().save(info);
                for (DownloadListener listener : listeners) {
                    listener.onInstalled(info);
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        AppContextHolder.Singleton.getContext().registerReceiver(installReceiver, filter);
    }
}
