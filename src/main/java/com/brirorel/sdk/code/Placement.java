package com.brirorel.sdk.code;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * One entry point of the init config. type: 0 loads its page when opened, 1 is preloaded at init
 * ("stream"), 2 is a banner/icon that is refreshed on its first show. backgroundType 1 makes the
 * WebView transparent. title is the creative JSON a banner page asks for (getPlacement); directory
 * and files are the banner's assets, kept on disk by BannerAssetLoader.
 */
public class Placement {

    private final String id;
    private final String name;
    private final int type;
    private final int backgroundType;
    private final String url;
    private final String fallbackUrl;
    private final String title;
    private volatile String directory;
    private volatile LinkedList<String> files;
    private volatile boolean loaded = false;

    protected Placement(JSONObject object) {
        id = object.optString("id");
        name = object.optString("name");
        type = object.optInt("type");
        backgroundType = object.optInt("bgType");
        url = object.optString("url");
        fallbackUrl = object.optString("fallbackUrl", url);
        title = object.optString("title");
        setAssets(object);
    }

    /**
     * Takes "dir" and "files" from a placement JSON (the init config or a placement request).
     */
    public void setAssets(JSONObject object) {
        directory = object.optString("dir", id);
        LinkedList<String> list = new LinkedList<>();
        JSONArray array = object.optJSONArray("files");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        files = list;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getBackgroundType() {
        return backgroundType;
    }

    public String getUrl() {
        return url;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDirectory() {
        return directory;
    }

    public LinkedList<String> getFiles() {
        return files;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
