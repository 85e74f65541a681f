package com.obvonia.sdk.code;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the /aoa/init answer, e.g. {"debug":0,"timeout":1800}: first is the debug flag, second the
 * session timeout in seconds. Null when the text is not a JSON object.
 */
public final class InitResponseParser {
    public static IntPair parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            IntPair pair = new IntPair();
            pair.first = json.optInt("debug");
            pair.second = json.optInt("timeout");
            return pair;
        } catch (JSONException e) {
            Logger2.logException(e);
            return null;
        }
    }
}
