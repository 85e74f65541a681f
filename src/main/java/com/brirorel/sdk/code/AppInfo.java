package com.brirorel.sdk.code;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Whether a package is installed, and its version when it is.
 */
public class AppInfo {

    public final boolean installed;
    public final String versionName;
    public final long versionCode;
    public final long firstInstallTime;

    public AppInfo(boolean installed, String versionName, long versionCode, long firstInstallTime) {
        this.installed = installed;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.firstInstallTime = firstInstallTime;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("installed", installed);
        if (installed) {
            object.put("versionName", versionName);
            object.put("versionCode", versionCode);
            object.put("installTime", firstInstallTime);
        }
        return object;
    }
}
