package com.brirorel.sdk.code;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * An offer-wall task a page created (sdk.onOwTaskCreated): its id, the placement it came from and
 * the package of the app to install.
 */
public class OfferTask {

    private final String id;
    private final String pid;
    private final String pkg;

    private OfferTask(String id, String pid, String pkg) {
        this.id = id;
        this.pid = pid;
        this.pkg = pkg;
    }

    /**
     * Null when the JSON has no id.
     */
    public static OfferTask fromJson(JSONObject object) {
        String id = object.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new OfferTask(id, object.optString("pid"), object.optString("pkg"));
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getPkg() {
        return pkg;
    }
}
