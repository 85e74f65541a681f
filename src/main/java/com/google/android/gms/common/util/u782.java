/*
 * Looks up a package's PackageInfo through wrappers.u780, turning a missing package into null, and
 * reads the integer stored under com.google.android.gms.version in its application meta-data.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.u7a1;
import androidx.annotation.u7a2;

@com.google.android.gms.common.annotation.u58f
public class u782
{
    @com.google.android.gms.common.annotation.u58f
    public static int ֏(@u7a1 final Context context, @u7a1 final String s) {
        // Returns -1 when the package is missing, lacks ApplicationInfo or a meta-data bundle, or
        // the bundle has no such key; getInt also returns -1 there.
        final PackageInfo packageInfo = ؠ(context, s);
        if (packageInfo != null) {
            final ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null) {
                final Bundle metaData = applicationInfo.metaData;
                if (metaData != null) {
                    return metaData.getInt("com.google.android.gms.version", -1);
                }
            }
        }
        return -1;
    }

    @u7a2
    @com.google.android.gms.common.annotation.u58f
    public static PackageInfo ؠ(@u7a1 final Context context, @u7a1 final String s) {
        try {
            return com.google.android.gms.common.wrappers.u780.֏(context).ރ(s, 128);
        }
        catch (PackageManager.NameNotFoundException ex) {
            return null;
        }
    }

    private u782() {
    }

    @com.google.android.gms.common.annotation.u58f
    public static boolean ހ() {
        // Always false, independent of any input or state.
        return false;
    }
}
