/*
 * Tints a ProgressBar with a diagonal two-color gradient taken from color resources. onMeasure
 * sizes a LinearGradient to the measured view and attaches it to the paint. onDraw lets
 * ProgressBar draw normally into an offscreen layer, then paints the gradient over it with SRC_IN,
 * so the gradient shows only where the bar drew pixels, keeping their shape and alpha.
 */
package com.task.money.library.base.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;

import com.moneychalo.chalo.R;

/**
 * 渐变颜色的 ProgressBar
 */
public class CustomProgressBar extends ProgressBar {

    private Paint paint;

    private int viewWidth;
    private int viewHeight;

    private LinearGradient gradient;

    public CustomProgressBar(final Context context) {
        super(context);
        init();
    }

    public CustomProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public CustomProgressBar(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs after the superclass constructor, so paint is null for any drawing or measuring
     * triggered before then; onDraw and onMeasure check for that.
     */
    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // SRC_IN keeps the source color scaled by the destination's alpha, which recolors the
        // plain bar without changing its outline.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        gradient = new LinearGradient(
                0f, 0f, viewWidth, viewHeight,
                ResourcesCompat.getColor(getResources(), R.color.base_gradient_loading_start, null),
                ResourcesCompat.getColor(getResources(), R.color.base_gradient_loading_end, null),
                Shader.TileMode.CLAMP);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        if (paint != null) {
            // The separate layer confines SRC_IN to the bar's own pixels rather than to whatever
            // the parent drew underneath.
            final int saveCount = canvas.saveLayer(0f, 0f, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);
            super.onDraw(canvas);
            canvas.drawRect(0f, 0f, viewWidth, viewHeight, paint);
            canvas.restoreToCount(saveCount);
        } else {
            try {
                super.onDraw(canvas);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Rebuilt on each measure pass so the gradient spans from the top-left to the bottom-right
        // of the current size.
        if (paint != null) {
            viewWidth = getMeasuredWidth();
            viewHeight = getMeasuredHeight();

            gradient = new LinearGradient(
                    0f, 0f, viewWidth, viewHeight,
                    ResourcesCompat.getColor(getResources(), R.color.base_gradient_loading_start, null),
                    ResourcesCompat.getColor(getResources(), R.color.base_gradient_loading_end, null),
                    Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        }
    }

}
