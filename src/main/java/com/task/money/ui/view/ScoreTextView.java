/*
 * Draws its text rotated 45 degrees counter-clockwise around a pivot one third of the way across
 * and down the view, for example (30, 30) in a 90 by 90 view.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScoreTextView extends AppCompatTextView {

    @Override
    public void onDraw(Canvas canvas) {
        //通过旋转画布来旋转文字
        canvas.rotate(-45, getMeasuredWidth()/3, getMeasuredHeight()/3);
        super.onDraw(canvas);
    }

    public ScoreTextView(Context context) {
        super(context);
    }

    public ScoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
