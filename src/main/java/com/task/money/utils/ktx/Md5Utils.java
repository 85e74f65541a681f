/*
 * Maps text through SecureUtil's Base64 helpers and computes MD5 hex digests, returning an empty
 * string or null instead of a null result or a checked exception.
 */
package com.task.money.utils.ktx;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import lib.basic.utils.SecureUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Md5Utils {
    @NotNull
    public static final String encodeOrEmpty(@NotNull String text) {
        String result = SecureUtil.INSTANCE.decodeByBase64(text);
        return result == null ? "" : result;
    }

    @NotNull
    public static final String decodeOrEmpty(@NotNull String text) {
        String result = SecureUtil.INSTANCE.encodeByBase64(text);
        return result == null ? "" : result;
    }

    @Nullable
    public static final String md5(@NotNull String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // BigInteger with signum 1 reads the 16 digest bytes as unsigned, but toString(16)
            // drops leading zeros, so padStart restores 32 hex digits; a digest whose first byte
            // is 0x0a yields 31 digits before padding.
            return StringsKt.padStart(new BigInteger(1, md.digest(text.getBytes(Charsets.UTF_8))).toString(16), 32,
                    '0');
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
