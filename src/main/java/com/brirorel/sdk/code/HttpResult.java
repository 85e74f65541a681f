package com.brirorel.sdk.code;

import org.json.JSONObject;

/**
 * One answer of the SDK server: the HTTP status and message, and the body's envelope
 * {"code":0,"msg":"...","data":{...}} where code 0 is success.
 */
public class HttpResult {

    private final int code;
    private final String msg;
    private final JSONObject body;

    public HttpResult(int code, String msg, JSONObject body) {
        this.code = code;
        this.msg = msg;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 200 && body != null && body.optInt("code", -1) == 0;
    }

    public JSONObject getData() {
        return body == null ? null : body.optJSONObject("data");
    }

    /**
     * The error to report for an answer that is not a success: the server's own code and message
     * when it sent an envelope, else code 102 with the HTTP status.
     */
    public com.brirorel.sdk.utils.Error toError() {
        if (body != null && body.has("code")) {
            return new com.brirorel.sdk.utils.Error(body.optInt("code"), body.optString("msg"));
        }
        return new com.brirorel.sdk.utils.Error(102, "Network error, http " + code + " " + msg);
    }
}
