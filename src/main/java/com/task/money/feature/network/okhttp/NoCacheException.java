/*
 * Error reported when an only-if-cached call finds no stored response.
 */
package com.task.money.feature.network.okhttp;

import java.io.IOException;

public class NoCacheException extends IOException {

    public NoCacheException(String message) {
        super(message);
    }
}
