package com.brirorel.sdk.code;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Brings a banner's assets to disk from the placement answer {"dir":..., "files":[urls]}: the
 * directory is made and each file not yet there is downloaded to FileUtil.getFile(url). An answer
 * with no files is recorded as no fill and leaves the placement as it was.
 */
public class BannerAssetLoader {

    public static void load(String pid, HttpResult result) throws IOException {
        if (result == null || !result.isSuccess() || result.getData() == null) {
            throw new IOException("placement request failed: " + (result == null ? "" : result.getCode()));
        }
        JSONObject data = result.getData();
        JSONArray files = data.optJSONArray("files");
        if (files == null || files.length() == 0) {
            BannerCache.recordNoFill(pid);
            return;
        }
        Placement placement = AppContextHolder.Singleton.placementManager.getPlacementMap().get(pid);
        placement.setAssets(data);
        FileUtil.getFile(placement.getDirectory()).mkdirs();
        for (String url : placement.getFiles()) {
            File file = FileUtil.getFile(url);
            if (!url.isEmpty() && !file.exists()) {
                download(url, file);
            }
        }
    }

    private static void download(String url, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        File part = new File(file.getPath() + ".part");
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
            IoUtil.copy(in, out);
        } finally {
            connection.disconnect();
        }
        if (!part.renameTo(file)) {
            throw new IOException("can't keep " + url);
        }
    }
}
