/*
 * Returns SystemClock.currentThreadTimeMillis(), the milliseconds of running time the calling
 * thread has used.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

import androidx.annotation.u7a1;

public final class u783
{
    @com.google.android.gms.common.annotation.u58f
    public static long ֏(@u7a1 final u784 timeSource) {
        return SystemClock.currentThreadTimeMillis();
    }
}
