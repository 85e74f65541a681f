/*
 * Wrappers around android.util.Base64: three decoders and three encoders, each returning null for
 * null input and otherwise passing a fixed flag set. Flag 0 is the standard alphabet with padding
 * and, on encode, line breaks; 10 is URL_SAFE with NO_WRAP; 11 adds NO_PADDING to that.
 */
package com.google.android.gms.common.util;

import android.util.Base64;

import androidx.annotation.u7a1;

@com.google.android.gms.common.annotation.u58f
public final class u780
{
    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static byte[] ֏(@u7a1 final String s) {
        if (s == null) {
            return null;
        }
        // Malformed input makes Base64.decode throw IllegalArgumentException rather than return
        // null.
        return Base64.decode(s, 0);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static byte[] ؠ(@u7a1 final String s) {
        if (s == null) {
            return null;
        }
        return Base64.decode(s, 10);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static byte[] ހ(@u7a1 final String s) {
        if (s == null) {
            return null;
        }
        return Base64.decode(s, 11);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static String ށ(@u7a1 final byte[] array) {
        if (array == null) {
            return null;
        }
        return Base64.encodeToString(array, 0);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static String ނ(@u7a1 final byte[] array) {
        if (array == null) {
            return null;
        }
        return Base64.encodeToString(array, 10);
    }

    @u7a1
    @com.google.android.gms.common.annotation.u58f
    public static String ރ(@u7a1 final byte[] array) {
        if (array == null) {
            return null;
        }
        // Example: bytes {0xFB, 0xFF} encode here as -_8, against +/8= plus a trailing newline
        // with flag 0.
        return Base64.encodeToString(array, 11);
    }
}
