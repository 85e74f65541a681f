/*
 * Draws a horizontal progress bar by hand: a rounded bar filled with a gradient up to the progress
 * point, a translucent remainder, a ringed circle marker and the progress number on it. The
 * constructor reads the custom attributes and derives padding from the bar height. onMeasure then
 * sets contentWidth, which onDraw scales by progress over max to place every part. One Paint is
 * shared by text and shapes, so its shader and color are reset before each part.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

import com.moneychalo.chalo.R;

public class GradientProgressBar extends ProgressBar {

    //进度条绘制相关
    public Paint paint = new Paint();
    /**
     * Width between the left and right padding, set in onMeasure; it stays zero until the first
     * measure pass.
     */
    public int contentWidth; //圆角矩形的长度

    //自定义属性相关
    public int textColor = 0xFFFC00D1; // 进度条上方进度文字的颜色
    /**
     * Field initialisers run after the ProgressBar constructor, so resources are already available
     * here.
     */
    public int textSize = spToPx(10); // 默认进度文字的大小：10sp

    public int barHeight = dpToPx(1);  //进度条已完成部分高度

    public int reachedColor = 0xFFFC00D1;

    public int unreachedBarHeight = dpToPx(1);   //进度条未完成部分高度

    public int boardWidth = dpToPx(1);

    public int unreachedColor = 0x36FFFFFF;

    public int circleColor = Color.parseColor("#FE580F");

    private int[] gradientColors = new int[]{Color.parseColor("#FF8B00"), Color.parseColor("#FFC700")};
    /**
     * Rebuilt on every draw because its end point follows the reached width.
     */
    private LinearGradient gradient;

    //是否显示进度文字、圆点
    public boolean showText = true;

    public boolean showCircle = true;


    public GradientProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs);

        setupDefaults();

        paint.setTextSize(textSize);
        paint.setColor(textColor);

        paint.setAntiAlias(true);
    }

    private void setupDefaults() {

    }


    /**
     * 获取自定义属性值
     */
    private void initAttributes(AttributeSet attrs) {

        //自定义属性的获取
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, new int[]{
                        R.attr.progress_board_width,
                        R.attr.progress_circle_color,
                        R.attr.progress_reached_bar_height,
                        R.attr.progress_reached_color,
                        R.attr.progress_text_color,
                        R.attr.progress_text_size,
                        R.attr.progress_text_visibility,
                        R.attr.progress_unreached_bar_height,
                        R.attr.progress_unreached_color,
                }
        );

        //进度条上方进度显示文字的颜色属性
        textColor = typedArray.getColor(4, 0xFFFC00D1);
        //进度条上方进度显示文字的大小属性
        textSize = (int) typedArray.getDimension(5, textSize);

        circleColor = typedArray.getColor(1, 0xFF3F51B5);

        //进度条已完成部分的颜色属性
        reachedColor = typedArray.getColor(3, textColor);

        unreachedColor = typedArray.getColor(8, 922746879);

        //进度条的完成部分高度属性
        barHeight = (int) typedArray.getDimension(2, barHeight);

        //进度条未完成部分高度属性
        unreachedBarHeight = (int) typedArray.getDimension(7, unreachedBarHeight);

        // The fallback here is 2 raw pixels, not dp, unlike the other dimension fallbacks.
        boardWidth = (int) typedArray.getDimension(0, 2);

        //是否显示进度文字的属性
        int visibility = typedArray.getInt(6, 0);

        //释放TypedArray
        typedArray.recycle();

        // Any non-zero value of the visibility attribute hides the progress text.
        if (visibility != 0) {
            showText = false;
        }
        // Horizontal padding is 2.4 bar heights, and vertical padding is 0.3 bar heights plus 1dp,
        // both truncated. A 3px bar at density 2 gives 7px on the sides and 2px on top and bottom.
        setPadding((int) (barHeight * 2.4), (int) (barHeight * 0.3 + dpToPx(1)), (int) (barHeight * 2.4), (int) (barHeight * 0.3 + dpToPx(1)));
    }


    @Override
    public synchronized void onDraw(Canvas canvas) {
        canvas.save();
        // Moves the origin to the left padding edge and the vertical centre, so y = 0 is the bar's
        // centre line for everything below.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        //绘制进度条左边完成部分的圆角矩形
        int progress = getProgress();
        int max     = getMax();
        float result = ((float)progress)*1.0f/(float)max;

        float precent = result;

        // Reached length in pixels; for example, progress 30 of max 100 over a 500px content width
        // gives 150.
        int lengthWidth = (int) (contentWidth * precent);

        // Shows the raw progress value, so it reads as a percentage only when max is 100.
        String showProgress = getProgress() + "%";

        //progress的提示文本宽度
        float showProgressTextWidth = paint.measureText(showProgress);

        //文字垂直居中的基线偏移
        float fixRectF = (paint.descent() + paint.ascent()) / 2;

        // The marker radius grows with bar height and vertical padding: a 3px bar with 2px top and
        // bottom padding gives 7 × 1.1 = 7.7.
        float circleRadius = (float) ((barHeight + getPaddingBottom() + getPaddingTop())*1.1);

        if (lengthWidth > -1) {
            // The gradient spans only from 0 to the reached length, so the full two-colour range
            // is stretched or squeezed as progress changes.
            gradient = new LinearGradient(0, 0, lengthWidth, barHeight - getPaddingBottom(), gradientColors[0], gradientColors[1], Shader.TileMode.MIRROR);
            paint.setShader(gradient);
            paint.setStrokeCap(Paint.Cap.ROUND);
            RectF rect = new RectF(0, 0 - getPaddingTop() - getPaddingBottom(), lengthWidth, barHeight - getPaddingBottom());
            float w = 25f;
            float h = 25f;
            canvas.drawRoundRect(rect, w, h, paint);
        }


        //绘制未完成部分的进度条
        paint.setShader(null);
        // Clearing the shader just above is required; otherwise the gradient would paint over the
        // unreached color.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(unreachedColor);
        // Starts at the reached end and stops circleRadius short of the right padding edge, plus
        // the ring width.
        RectF rectF = new RectF(lengthWidth, 0 - getPaddingTop() - getPaddingBottom(), contentWidth + getPaddingRight() - circleRadius + boardWidth, barHeight - getPaddingBottom());
        float w = 25f;
        float h = 25f;
        canvas.drawRoundRect(rectF, w, h, paint);

        if (showCircle) {
            //绘制白色边框圆点
            paint.setColor(Color.parseColor("#FFFFFF"));
            // A white disc wider by boardWidth, drawn under the coloured one, leaves a white ring
            // of that width.
            canvas.drawCircle(lengthWidth, 0, boardWidth + circleRadius, paint);
            //绘制最里面的圆点
            paint.setColor(circleColor);
            canvas.drawCircle(lengthWidth, 0, circleRadius, paint);
        }
        //绘制进度文字
        if (showText) {
            paint.setColor(textColor);
            // Centred on the marker horizontally; subtracting the negative ascent-descent midpoint
            // centres the text vertically on y = 0.
            canvas.drawText(showProgress, lengthWidth - showProgressTextWidth / 2, -fixRectF, paint);
        }

        canvas.restore();
    }

    /**
     * 计算当前View的宽高
     */
    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // Recomputed on every measure so that onDraw follows size and padding changes.
        contentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }


    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = size;

        // Only EXACTLY keeps the parent's size. Otherwise the height is the padding plus the
        // tallest of the two bars and the text, capped by the spec size under AT_MOST.
        if (mode != MeasureSpec.EXACTLY) {
            int textHeight = (int) (paint.descent() - paint.ascent());

            result = getPaddingTop() + getPaddingBottom();
            result += Math.max(Math.max(barHeight, unreachedBarHeight), Math.abs(textHeight));

            if (mode == MeasureSpec.AT_MOST) {
                result = Math.min(result, size);
            }
        }
        return result;
    }

    public int dpToPx(int dp) {
        // Truncates rather than rounds, so 1dp at density 2.625 gives 2.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public int spToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

}
