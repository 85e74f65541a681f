/*
 * Checked exception that carries a numeric error code next to its message.
 */
package com.task.money.feature.activation.request;

public class ActivationException extends Exception {
    private int code;

    public ActivationException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
