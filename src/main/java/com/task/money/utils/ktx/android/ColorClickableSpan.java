package com.task.money.utils.ktx.android;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A clickable span drawn in its own colour, underlined or not, that hands the clicked view on.
 */
public final class ColorClickableSpan extends ClickableSpan {
    @ColorInt
    private final int color;
    private final boolean underline;
    @NonNull
    private final Function1<? super View, Unit> onClick;

    public ColorClickableSpan(@ColorInt int color, boolean underline, @NonNull Function1<? super View, Unit> onClick) {
        this.color = color;
        this.underline = underline;
        this.onClick = onClick;
    }

    @Override
    public void onClick(@NonNull View widget) {
        onClick.invoke(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(underline);
    }
}
