/*
 * Attaches Android text spans for size, colour, image, typeface, appearance, underline, URL and
 * clicks to a Spannable over a Kotlin IntRange. Each span-specific setter builds one span object
 * and routes it through setSpan, so the index mapping and span flags are decided in one place.
 * setClickableSpan also reconfigures the given TextView so that touches reach the span.
 */
package com.task.money.utils.ktx.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.RequiresApi;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

import lib.basic.AppGlobals;

import org.jetbrains.annotations.NotNull;

public final class SpanUtils {
    public static final void setAbsoluteSize(@NotNull Spannable spannable,
            @androidx.annotation.IntRange(from = 0L) int size, @NotNull IntRange range) {
        // AbsoluteSizeSpan's single-argument form treats size as pixels, not dp.
        setSpan(spannable, new AbsoluteSizeSpan(size), range);
    }

    public static final void setBackgroundColor(@NotNull Spannable spannable, @ColorInt int colorInt,
            @NotNull IntRange range) {
        setSpan(spannable, new BackgroundColorSpan(colorInt), range);
    }

    public static final void setClickableSpan(@NotNull Spannable spannable, @NotNull IntRange range,
            @ColorInt int colorInt, boolean underline, @NotNull TextView textView,
            @NotNull Function1<? super View, Unit> onClick) {
        // Without LinkMovementMethod the TextView does not dispatch touches to clickable spans.
        textView.setMovementMethod(new LinkMovementMethod());
        Context context = AppGlobals.getAppContext();
        // A transparent highlight colour hides the box otherwise drawn over the span while it is
        // pressed; the colour is resolved from the application context and its theme.
        textView.setHighlightColor(ResourcesCompat.getColor(context.getResources(), android.R.color.transparent,
                context.getTheme()));
        setSpan(spannable, new ColorClickableSpan(colorInt, underline, onClick), range);
    }

    // 第3位掩码为1时 underline 取默认值 false
    public static void setClickableSpan$default(Spannable spannable, IntRange range, int colorInt, boolean underline,
            TextView textView, Function1 onClick, int mask, Object marker) {
        // Other mask bits are ignored: mask 5 still forces underline to false, and mask 0 keeps
        // the caller's value.
        setClickableSpan(spannable, range, colorInt, (mask & 4) != 0 ? false : underline, textView, onClick);
    }

    public static final void setForegroundColor(@NotNull Spannable spannable, @ColorInt int colorInt,
            @NotNull IntRange range) {
        setSpan(spannable, new ForegroundColorSpan(colorInt), range);
    }

    public static final void setImage(@NotNull Spannable spannable, @NotNull Drawable drawable,
            @NotNull IntRange range) {
        // ImageSpan draws the drawable at its current bounds and replaces the spanned characters,
        // so set the bounds before calling.
        setSpan(spannable, new ImageSpan(drawable), range);
    }

    public static final void setRelativeSize(@NotNull Spannable spannable, @FloatRange(from = 0.0) float proportion,
            @NotNull IntRange range) {
        // proportion multiplies the current text size: 1.5 draws the range at 150%.
        setSpan(spannable, new RelativeSizeSpan(proportion), range);
    }

    public static final void setSpan(@NotNull Spannable spannable, @NotNull Object span, @NotNull IntRange range) {
        // range.getLast() becomes the exclusive end, so 2..5 covers characters 2 to 4;
        // INCLUSIVE_INCLUSIVE makes text typed at either edge join the span.
        spannable.setSpan(span, range.getFirst(), range.getLast(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static final void setTextAppearance(@NotNull Spannable spannable, @NotNull String family, int style,
            int size, @NotNull ColorStateList textColor, @NotNull ColorStateList textColorLink,
            @NotNull IntRange range) {
        // size is in pixels, and style takes Typeface style constants such as Typeface.BOLD.
        setSpan(spannable, new TextAppearanceSpan(family, style, size, textColor, textColorLink), range);
    }

    @RequiresApi(28)
    public static final void setTypeface(@NotNull Spannable spannable, @NotNull Typeface typeface,
            @NotNull IntRange range) {
        // TypefaceSpan(Typeface) exists only from API 28, which the RequiresApi annotation
        // reflects.
        setSpan(spannable, new TypefaceSpan(typeface), range);
    }

    public static final void setTypefaceName(@NotNull Spannable spannable, @NotNull String name,
            @NotNull IntRange range) {
        setSpan(spannable, new TypefaceSpan(name), range);
    }

    public static final void setUnderline(@NotNull Spannable spannable, @NotNull IntRange range) {
        setSpan(spannable, new UnderlineSpan(), range);
    }

    public static final void setUrl(@NotNull Spannable spannable, @NotNull String url, @NotNull IntRange range) {
        setSpan(spannable, new URLSpan(url), range);
    }
}
