package com.brirorel.sdk.utils;

/**
 * An SDK error as handed to listeners and callbacks: a numeric code and a message.
 */
public class Error {

    private final int code;
    private final String msg;

    public Error(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "Error{code=" + code + ", msg='" + msg + "'}";
    }
}
