package com.task.money.feature.activation.utils;

import java.util.UUID;

public final class UuidUtils {

    private UuidUtils() {
    }

    /**
     * A new random id, 32 hex digits without dashes.
     */
    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
