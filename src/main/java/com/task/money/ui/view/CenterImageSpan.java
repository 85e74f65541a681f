/*
 * Draws an image span centred vertically on the text line rather than sitting on the baseline.
 */
package com.task.money.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    public CenterImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Takes the midpoint of the glyph box and subtracts half the drawable's bounds bottom.
        // With baseline 100, ascent -40 and descent 10, the midpoint is 85, so a 20px-tall image
        // is drawn from 75 to 95.
        int transY = (y+fm.descent+y+fm.ascent)/2 - b.getBounds().bottom/2;

        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();

    }
}
