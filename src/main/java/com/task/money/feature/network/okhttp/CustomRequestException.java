/*
 * Carries the status code, message and, when given, headers of a non-successful HTTP response; the
 * two-argument constructor leaves headers null.
 */
package com.task.money.feature.network.okhttp;

import okhttp3.Headers;

public class CustomRequestException extends Exception {
    private int code;
    private String message;
    private Headers headers;

    public CustomRequestException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;

    }

    public CustomRequestException(Headers headers, int code, String message) {
        this(code, message);
        this.headers = headers;
    }

    public int getCode() {
        return code;
    }

    public Headers getHeaders() {
        return headers;
    }

    public String getResponseMessage() {
        return message;
    }
}
