/*
 * Holds the state of one app download and converts it to and from JSON. The string constructor
 * parses a plain JSON object. toEncodedJson writes all twelve fields and percent-encodes the
 * result, and toJsonFields returns a chosen subset. A string from toEncodedJson must be decoded
 * before it goes back into the constructor; otherwise parsing fails and the defaults stay. Setters
 * and getters give direct access with no checks.
 */
package com.brirorel.sdk.code;

import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo {


    private String appId;

    private String name;

    private String title;

    private String icon;

    private String url;

    /**
     * -1 marks a status that was never set; the code here gives no meaning to other values.
     */
    private int status = -1;

    private String filePath;

    private long downloadStart;

    private boolean isUpdate;

    /**
     * size and received are -1 when parsed from JSON that lacks them, but 0 after the no-argument
     * constructor or a failed parse.
     */
    private long size;

    private long received;

    private int downloadTimes;

    public DownloadInfo() {
    }

    /**
     * Only the JSONObject constructor can throw here, so either every field is read or none is; on
     * failure status stays -1 and the rest keep Java defaults. optString yields an empty string
     * for a missing key.
     */
    public DownloadInfo(String value) {
        try {
            JSONObject object = new JSONObject(value);
            name = object.optString("name");
            title = object.optString("title");
            icon = object.optString("icon");
            url = object.optString("url");
            appId = object.optString("appId");
            filePath = object.optString("filePath");
            status = object.optInt("status", -1);
            size = object.optLong("size", -1);
            received = object.optLong("received", -1);
            downloadStart = object.optLong("downloadStart", -1);
            downloadTimes = object.optInt("downloadTimes", 0);
            isUpdate = object.optBoolean("isUpdate", false);
        } catch (Exception e) {}

    }

    public String getAppId() {
        return appId;
    }

    /**
     * With null or empty fields it returns seven summary fields, leaving out url, filePath,
     * downloadStart, downloadTimes and isUpdate. Otherwise only recognised names are copied,
     * unknown names are ignored and repeats rewrite the same key. Example: ["title","foo","size"]
     * yields only title and size. Returns null if a put fails.
     */
    public JSONObject toJsonFields(JSONArray fields) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            if (fields == null || fields.length() == 0) {
                // put with a null String value removes the key, so a null field is simply absent
                // from the output.
                object.put("name", name);
                object.put("title", title);
                object.put("icon", icon);
                object.put("appId", appId);
                object.put("status", status);
                object.put("size", size);
                object.put("received", received);
            } else {
                int count = fields.length();
                for (int i = 0; i < count; i++) {
                    String field = fields.optString(i);
                    switch (field) {
                        case "name": {
                            object.put("name", name);
                            break;
                        }
                        case "title": {
                            object.put("title", title);
                            break;
                        }
                        case "icon": {
                            object.put("icon", icon);
                            break;
                        }
                        case "appId": {
                            object.put("appId", appId);
                            break;
                        }
                        case "status": {
                            object.put("status", status);
                            break;
                        }
                        case "size": {
                            object.put("size", size);
                            break;
                        }
                        case "received": {
                            object.put("received", received);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            object = null;
        }
        return object;
    }

    public void setDownloadTimes(int times) {
        downloadTimes = times;
    }

    public void setDownloadStart(long times) {
        downloadStart = times;
    }

    public void setAppId(String id) {
        appId = id;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns an empty string if building the object fails.
     */
    public String toEncodedJson() {
        String json = "";
        try {
            JSONObject object = new JSONObject();
            object.put("name", name);
            object.put("title", title);
            object.put("icon", icon);
            object.put("appId", appId);
            object.put("url", url);
            object.put("filePath", filePath);
            object.put("status", status);
            object.put("size", size);
            object.put("received", received);
            object.put("downloadStart", downloadStart);
            object.put("downloadTimes", downloadTimes);
            object.put("isUpdate", isUpdate);
            // Uri.encode percent-escapes braces, quotes and other reserved characters, so the
            // result fits in a URI component and needs Uri.decode before it can be parsed again.
            json = Uri.encode(object.toString());
        } catch (JSONException e) {
            json = "";
        }
        return json;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public long getDownloadStart() {
        return downloadStart;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReceived(long received) {
        this.received = received;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getReceived() {
        return received;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }
}
