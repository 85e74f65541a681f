package com.task.money.library.base.utils;

import android.util.Base64;

public final class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Standard alphabet with padding, on one line.
     */
    public static String encodeBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
