/*
 * Computes a SHA1 digest of a package's single signing certificate, relying on a lookup helper
 * that returns null instead of throwing when a digest algorithm is unavailable.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@com.google.android.gms.common.internal.u796
@com.google.android.gms.common.annotation.u58f
public class u58f
{
    private static volatile int ֏ = -1;

    @com.google.android.gms.common.annotation.u58f
    @u7a2
    @Deprecated
    public static byte[] ֏(@u7a1 final Context context, @u7a1 final String s) throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo = com.google.android.gms.common.wrappers.u780.֏(context).ރ(s, 64);
        final Signature[] signatures = packageInfo.signatures;
        // Only a package with exactly one signature yields a digest
        if (signatures != null && signatures.length == 1) {
            final MessageDigest messageDigest = ؠ("SHA1");
            if (messageDigest != null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        // Null here covers a package with no signatures array, with more than one signature, or
        // with no SHA1 digest available.
        return null;
    }

    @u7a2
    public static MessageDigest ؠ(@u7a1 final String algorithm) {
        // Up to two attempts: a NoSuchAlgorithmException or a null instance moves on to the next
        // try, and when both fail the caller gets null.
        for (int i = 0; i < 2; ++i) {
            try {
                final MessageDigest instance = MessageDigest.getInstance(algorithm);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException ex) {}
        }
        return null;
    }
}
