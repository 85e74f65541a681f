/*
 * Draws a progress bar split into max equal segments over a rounded background, with the first
 * progress segments in progressColor and the rest in trackColor. Segment width and gap come from
 * the width between left and right padding, and they are recomputed in onMeasure, onSizeChanged
 * and setMax; setProgress only redraws. The gap is one eighth of each segment's share of that
 * width, capped at maxSegmentGap. max, progress, the background colour and the progress colour can
 * come from layout attributes.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.moneychalo.chalo.R;

public class SegmentProgressBar extends View {

    /**
     * 进度条的背景色
     */
    private int backgroundColor = Color.parseColor("#00000000");

    /**
     * 进度条的轨道色
     */
    private int trackColor = Color.parseColor("#26000000");

    /**
     * 进度条的进度颜色
     */
    private int progressColor = Color.parseColor("#FFA73C");

    /**
     * 画笔
     */
    public Paint paint = new Paint();

    /**
     * 间隔大小
     */
    public float segmentGap = 0f;
    /**
     * Upper bound in pixels for segmentGap; on wider bars the gaps stay at this size and the extra
     * width goes to the segments.
     */
    public float maxSegmentGap = 10f;

    /**
     * 控件默认高度
     */
    public int defaultHeight = dpToPx(10);

    /**
     * 进度条个数
     */
    private int max = 100;

    //当前进度
    private int progress = 0;

    //每段的宽度
    private float segmentWidth = 0;

    /**
     * Width between the left and right padding. It stays 0 until measured, so a setMax before
     * layout computes zero-width segments until onMeasure recomputes them.
     */
    public float contentWidth;

    public SegmentProgressBar(Context context) {
        this(context,null);
    }

    public SegmentProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SegmentProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    private void readAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        //获得自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.max,
                R.attr.progress,
                R.attr.progressBackground,
                R.attr.progressBarColor
        }, defStyleAttr, defStyleAttr);
        if (typedArray != null) {
            // Indices follow the order of the array above: 0 max, 1 progress, 2 background, 3
            // progress colour. A layout without max sets it to 0, not the field's 100, and then no
            // segment geometry is computed until a positive setMax.
            progress = typedArray.getInt(1, 0);
            max = typedArray.getInt(0, 0);
            backgroundColor = typedArray.getColor(2, Color.parseColor("#00000000"));
            // trackColor has no attribute here and keeps its field value.
            progressColor = typedArray.getColor(3, ContextCompat.getColor(context,R.color.progress_bar_bg));
        }
        typedArray.recycle();
    }

    //设置控件的实际高度
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // EXACTLY uses the given size. AT_MOST caps the default height plus vertical padding at
        // the limit, and UNSPECIFIED takes that sum whole. Example: a 20-pixel defaultHeight with
        // 4 pixels of padding on each side wants 28, so an AT_MOST limit of 24 gives 24.
        if (specMode != MeasureSpec.EXACTLY) {
            int desiredHeight = defaultHeight + getPaddingTop() + getPaddingBottom();
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(desiredHeight, specSize);
            } else {
                specSize = desiredHeight;
            }
        }
        return specSize;
    }

    /**
     * The float-coordinate drawRoundRect overload used here needs API 21.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float left = getPaddingLeft();
        // The background spans contentWidth from the left padding and the full view height; top
        // and bottom padding are not applied when drawing, and corners use a 10-pixel radius.
        canvas.drawRoundRect(left,0,left + contentWidth,getHeight(),10,10,paint);

        //绘制已经完成的进度
        paint.setColor(progressColor);
        // Segment i starts at x = left padding + i * (segmentWidth + segmentGap).
        for (int i = 0; i < progress; i++) {
            canvas.drawRoundRect(left + i*(segmentWidth + segmentGap),0, left + i*(segmentWidth + segmentGap) + segmentWidth, getHeight(),10,10, paint);
        }

        //绘制剩余进度
        paint.setColor(trackColor);
        // progress is drawn as given, without clamping. Above max, the filled loop runs past
        // contentWidth and this track loop is skipped; at 0, every segment is track coloured.
        if (progress < max) {
            for (int i = progress; i < max; i++) {
                canvas.drawRoundRect(left + i*(segmentWidth + segmentGap),0, left + i*(segmentWidth + segmentGap) + segmentWidth, getHeight(),10,10, paint);
            }
        }
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //设置控件的实际宽度和高度
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        if (max > 0) {
            // Example: contentWidth 400 and max 10 give a gap of 400 / 10 / 8 = 5 and segments of
            // (400 - 9 * 5) / 10 = 35.5, so 10 segments and 9 gaps fill exactly 400.
            segmentGap = contentWidth / max / 8f;
            // With max 4, the raw gap of 12.5 is capped to 10, which gives segments of (400 - 30)
            // / 4 = 92.5.
            if (segmentGap > maxSegmentGap) {
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth - (max - 1) * segmentGap) / max;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Same geometry as onMeasure, taken from the new width; invalidate then redraws with it.
        contentWidth = w - getPaddingRight() - getPaddingLeft();
        if (max > 0) {
            segmentGap = contentWidth / max / 8f;
            if (segmentGap > maxSegmentGap) {
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth - (max - 1) * segmentGap) / max;
        }
        invalidate();
    }

    /**
     * 设置进度最大值
     *
     * @param max 进度最大值
     */
    public void setMax(int max) {
        this.max = max;
        //重新计算间隔和每段的宽度
        if (max > 0) {
            segmentGap = contentWidth / max / 8f;
            if (segmentGap > maxSegmentGap) {
                segmentGap = maxSegmentGap;
            }
            segmentWidth = (contentWidth - (max - 1) * segmentGap) / max;
        }

        invalidate();
    }

    /**
     * 设置进度
     *
     * @param progress 当前进度
     */
    public void setProgress(int progress) {
        // Only redraws, since the segment geometry depends on max and the width alone.
        this.progress = progress;
        invalidate();
    }

    /**
     * Converts dp to pixels by the display density; it works in the field initializer because the
     * View constructor has already run.
     */
    public int dpToPx( int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
