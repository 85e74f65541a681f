/*
 * A text view whose right compound drawable acts as a tap target. On a touch down within that
 * drawable's width of the right edge, it calls the registered OnRightClickListener. With no
 * listener set, every touch goes to normal TextView handling.
 */
package com.task.money.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DrawableTextView extends AppCompatTextView {
    public DrawableTextView(@NotNull Context context) {
        super(context);
    }

    public DrawableTextView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableTextView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 声明右侧图标点击
     */
    public interface OnRightClickListener{
        void onRightClick(@NotNull View view);
    }

    private OnRightClickListener drawableRightClick;

    @Nullable
    public final OnRightClickListener getDrawableRightClick() {
        return drawableRightClick;
    }

    public final void setDrawableRightClick(@NotNull OnRightClickListener onRightClickListener) {
        drawableRightClick = onRightClickListener;
    }

    @Override
    public boolean onTouchEvent(@Nullable MotionEvent event) {
        // A null event counts as having no action and falls through to super.
        Integer action = (event == null ? null : Integer.valueOf(event.getAction()));

        // Action 0 is MotionEvent.ACTION_DOWN, so the callback fires on press, not on release.
        if (action != null && action.intValue() == 0 && drawableRightClick != null){
            Drawable[] drawables = getCompoundDrawables();
            // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
            // drawable.
            Drawable drawableRight = drawables[2];
            // The touch X within this view must fall within the drawable's width from this view's right edge.
            if (drawableRight != null && event.getX() >= getWidth() - drawableRight.getBounds().width()){
                // Example: a 300-pixel-wide view with a 40-pixel-wide drawable fires for x from
                // 260 up; padding is not subtracted.
                OnRightClickListener onRightClickListener = drawableRightClick;
                if (onRightClickListener != null) onRightClickListener.onRightClick(this);
            }

            // Every down press while a listener is set returns false without calling super, so
            // later events of that gesture are not delivered here and TextView's own touch
            // handling is skipped.
            return false;
        }

        return super.onTouchEvent(event);
    }

}
