package com.brirorel.sdk.code;

import java.util.List;

/**
 * The downloads the pages started, kept across runs: appId -> DownloadInfo.toEncodedJson().
 */
public class DownloadModule extends ConfigStore {

    private static final DownloadModule INSTANCE = new DownloadModule();

    private DownloadModule() {
        super("brirorel_download");
    }

    public static DownloadModule getInstance() {
        return INSTANCE;
    }

    public void save(DownloadInfo info) {
        put(info.getAppId(), info.toEncodedJson());
    }

    public List<String> getDownloads() {
        return keys();
    }
}
