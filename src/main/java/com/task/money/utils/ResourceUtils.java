/*
 * Static helpers that convert dp to pixels and load colors and drawables, using the application
 * context whenever no context is given.
 */
package com.task.money.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.Nullable;

public final class ResourceUtils {
    public static final int dpToPx(int dp) {
        // applyDimension multiplies by the display density and the cast truncates, so 10 dp at
        // density 2.75 is 27.5, which becomes 27 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, AppGlobals.getAppContext().getResources().getDisplayMetrics());
    }

    public static int dp(int dp) {
        return dpToPx(dp);
    }

    public static final int getColor(int res, @Nullable Context context) {
        // A null context falls back to the application context.
        if (context == null) {
            context = AppGlobals.getAppContext();
        }
        return ContextCompat.getColor(context, res);
    }

    public static int getColor(int res) {
        return getColor(res, null);
    }

    /**
     * The $default variants treat bit 1 of the mask as "context omitted" and pass null, which
     * getColor and getDrawable then replace with the application context.
     */
    public static int getColor$default(int res, Context context, int i, Object obj) {
        if ((i & 1) != 0) {
            context = null;
        }
        return getColor(res, context);
    }

    @Nullable
    public static final Drawable getDrawable(int res, @Nullable Context context) {
        if (context == null) {
            context = AppGlobals.getAppContext();
        }
        return ContextCompat.getDrawable(context, res);
    }

    @Nullable
    public static Drawable getDrawable(int res) {
        return getDrawable(res, null);
    }

    public static Drawable getDrawable$default(int res, Context context, int i, Object obj) {
        if ((i & 1) != 0) {
            context = null;
        }
        return getDrawable(res, context);
    }
}
