package com.task.money.utils.enLargeImageUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Full-screen image that grows out of the rectangle of the view it was opened from and shrinks
 * back into it on exit. The listener hears 1 when the enter animation ends and 2 when the exit
 * animation ends.
 */
public class ZoomableImageView extends AppCompatImageView {

    public interface OnTransformListener {
        void onTransformStateChanged(int state);
    }

    private static final long DURATION = 300L;

    private int originWidth;
    private int originHeight;
    private int originX;
    private int originY;
    private OnTransformListener listener;

    public ZoomableImageView(Context context) {
        super(context);
    }

    public void setOriginalRect(int width, int height, int x, int y) {
        originWidth = width;
        originHeight = height;
        originX = x;
        originY = y;
    }

    public void setOnTransformListener(OnTransformListener listener) {
        this.listener = listener;
    }

    public void playEnterAnimation() {
        post(() -> animateFrom(0f, 1f, 1));
    }

    public void playExitAnimation() {
        animateFrom(1f, 0f, 2);
    }

    /** Moves between the origin rectangle (0) and the full view (1). */
    private void animateFrom(float from, float to, int endState) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> apply((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onTransformStateChanged(endState);
                }
            }
        });
        animator.start();
    }

    private void apply(float fraction) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0 || originWidth == 0 || originHeight == 0) {
            return;
        }
        float scaleX = originWidth / (float) w + (1f - originWidth / (float) w) * fraction;
        float scaleY = originHeight / (float) h + (1f - originHeight / (float) h) * fraction;
        setPivotX(0f);
        setPivotY(0f);
        setScaleX(scaleX);
        setScaleY(scaleY);
        setTranslationX(originX * (1f - fraction));
        setTranslationY(originY * (1f - fraction));
    }
}
