package com.task.money.feature.activation.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device ids sent together as one activation param.
 */
public final class AdIdParams {

    private AdIdParams() {
    }

    /**
     * A JSON object {"aid": androidId, "gaid": gaid}; a null id is left out.
     */
    public static String formatParam(String androidId, String gaid) {
        JSONObject json = new JSONObject();
        try {
            json.put("aid", androidId);
            json.put("gaid", gaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
