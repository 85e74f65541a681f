/*
 * Carries four attribution values (pub, subpub, clickid, deepid) and converts them to and from two
 * text formats. Version 1 text is parsed by NmtpParams and written as "NMTP:"-prefixed pairs, with
 * a backtick between pairs and '=' between key and value. Version 2 text is parsed by PubParams
 * and written as JSON. setData merges new values into an existing entity, so a caller can parse
 * old text, overlay new values and serialize the result again.
 */
package com.task.money.feature.channel.entity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.task.money.feature.channel.logic.parser.NmtpParams;
import com.task.money.feature.channel.logic.parser.PubParams;
import com.task.money.feature.channel.utils.UrlUtils;

import java.io.Serializable;
import java.util.HashMap;

public class InstallEntity  implements Serializable {
    private static final long serialVersionUID = -2622816596196686670L;
    /**
     * These Gson names match the keys used by getByKey and both writers, so all three must change
     * together.
     */
    @SerializedName("pub")
    private String pub;

    @SerializedName("subpub")
    private String subpub;

    @SerializedName("clickid")
    private String clickid;

    @SerializedName("deepid")
    private String deepid;

    public InstallEntity(String pub, String subpub, String clickid, String deepid) {
        this.pub = pub;
        this.subpub = subpub;
        this.clickid = clickid;
        this.deepid = deepid;
    }

    /**
     * Source becomes pub and campaign becomes subpub, while clickid and deepid are looked up by
     * name; whatever the parser returns, null included, is stored as is.
     */
    public static InstallEntity parseV1(String comment) {
        NmtpParams params = new NmtpParams(comment);
        InstallEntity ins = new InstallEntity(
                params.getSource(),
                params.getCampaign(),
                params.get("clickid"),
                params.get("deepid")
        );
        if (TextUtils.isEmpty(params.getSource())) {
        }
        Log.i("InstallInfoManager", "origin parseV1 installEntity" + ins.toString());
        return ins;
    }

    /**
     * Same field mapping as parseV1, but the text is read through PubParams instead of NmtpParams.
     */
    public static InstallEntity parseV2(String comment) {
        PubParams params = new PubParams(comment);
        InstallEntity ins = new InstallEntity(
                params.getSource(),
                params.getCampaign(),
                params.get("clickid"),
                params.get("deepid")
        );
        if (TextUtils.isEmpty(params.getSource())) {
        }
        Log.i("InstallInfoManager", "origin parseV2 installEntity" + ins.toString());
        return ins;
    }

    /**
     * An unknown or null key gives an empty string; a known key can still give null if that field
     * was never set.
     */
    public String getByKey(String key) {
        if ("pub".equals(key)) {
            return pub;
        } else if ("subpub".equals(key)) {
            return subpub;
        } else if ("clickid".equals(key)) {
            return clickid;
        } else if ("deepid".equals(key)) {
            return deepid;
        }
        return "";
    }
    public String getClickid() {
        return clickid;
    }

    public String getDeepid() {
        return deepid;
    }

    public String getPub() {
        return pub;
    }

    public String getSubpub() {
        return subpub;
    }

    public void setClickid(String clickid) {
        this.clickid = clickid;
    }

    /**
     * Only non-empty arguments overwrite, so null or empty keeps the old value. Example: pub "a"
     * and subpub "x", then setData(null, "b", "", null) leaves pub "a" and changes subpub to "b".
     */
    public void setData(String pub, String subpub, String clickid, String deeplick) {
        if (!TextUtils.isEmpty(pub))
            this.setPub(pub);
        if (!TextUtils.isEmpty(subpub))
            this.setSubpub(subpub);
        if (!TextUtils.isEmpty(clickid))
            this.setClickid(clickid);
        if (!TextUtils.isEmpty(deeplick))
            this.setDeepid(deeplick);
    }

    public void setDeepid(String deepid) {
        this.deepid = deepid;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }

    public void setSubpub(String subpub) {
        this.subpub = subpub;
    }

    /**
     * A HashMap fixes no key order, so the joined text may list keys in any order; null fields are
     * passed to joinMap as null values.
     */
    public String toV1String() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pub", getPub());
        extras.put("subpub", getSubpub());
        extras.put("clickid", getClickid());
        extras.put("deepid", getDeepid());
        return UrlUtils.joinMap(extras, "NMTP:", '`', '=');
    }

    /**
     * Same four keys as toV1String, serialized by UrlUtils.toJsonString instead of being joined.
     */
    public String toV2String() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("pub", getPub());
        extras.put("subpub", getSubpub());
        extras.put("clickid", getClickid());
        extras.put("deepid", getDeepid());
        return UrlUtils.toJsonString(extras);
    }
}
