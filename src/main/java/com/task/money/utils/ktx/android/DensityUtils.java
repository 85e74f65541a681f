/*
 * Converts between dp and px using the system display density.
 */
package com.task.money.utils.ktx.android;

import android.content.res.Resources;

public final class DensityUtils {
    /**
     * description: dp 转 px
     */
    public static final float dpToPx(float value) {
        // Adds 0.5 so that a later int cast rounds: 10dp at density 2.75 gives 28.0.
        return value * getDensity() + 0.5F;
    }

    private static final float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * description: px 转 dp
     */
    public static final float pxToDp(float value) {
        return value / getDensity();
    }
}
