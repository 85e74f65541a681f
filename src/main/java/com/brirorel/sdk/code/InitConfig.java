package com.brirorel.sdk.code;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The init answer: the placements by id, the default (offer wall) placement, the URL of the
 * hidden bridge page ("mow") and the AOA host. It also serves as the placement manager.
 */
public class InitConfig {

    private final JSONObject json;
    private final Map<String, Placement2> placements = new LinkedHashMap<>();

    public InitConfig(JSONObject json) {
        this.json = json;
        JSONArray array = json.optJSONArray("placements");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null && object.optString("id").length() > 0) {
                    Placement2 placement = new Placement2(object);
                    placements.put(placement.getId(), placement);
                }
            }
        }
    }

    public Map<String, Placement2> getPlacements() {
        return placements;
    }

    public Map<String, Placement2> getPlacementMap() {
        return placements;
    }

    public Placement2 getDefaultPlacement() {
        return placements.get(json.optString("default"));
    }

    public String getMowUrl() {
        return json.optString("mow");
    }

    public String getAoaHost() {
        return json.optString("aoa");
    }

    public JSONObject toJsonObject() {
        return json;
    }
}
