/*
 * Builds popups from a layout resource. The constructor inflates the layout, lets the subclass
 * bind views and data, wraps the result in a focusable PopupWindow and installs a touch
 * interceptor that dismisses on taps outside the content. Subclasses supply initViews and initData
 * and may override configurePopupWindow, all of which run inside the constructor. Callers then
 * show the popup through one of the show methods, optionally placed relative to an anchor with
 * PopupGravity offsets, and autoDismiss makes it fade out and close by itself.
 */
package com.task.money.library.base.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.PopupWindow;

public abstract class CommonPopupWindow {
    public Context context;
    public PopupWindow popupWindow;
    public View contentView;

    /**
     * Horizontal flags are the bits 1, 4, 16, 64, 256; vertical flags are the bits 2, 8, 32, 128, 512.
     */
    public static class PopupGravity {
        /**
         * When several flags of one axis are set, the getters use the lowest one.
         */
        private int gravity;

        public PopupGravity(int gravity) {
            this.gravity = gravity;
        }

        /**
         * Tests the horizontal flags 1, 4, 16, 64 and 256 in that order and returns the first one
         * set. With none set it returns 1, which calculateOffset treats as left-aligned with the
         * anchor.
         */
        public int getHorizontalGravity() {
            int recordGravity = 1;
            for (int i = 0x0001; i <= 0x0100; i = i << 2) {
                if (hasFlag(i)) {
                    recordGravity = i;
                    break;
                }
            }
            return recordGravity;
        }

        public int getGravity() {
            return gravity;
        }

        /**
         * Computes the extra x and y to pass to showAsDropDown, whose base position puts the
         * popup's top-left at the anchor's bottom-left. The content is measured with UNSPECIFIED
         * specs, so its natural size is used rather than the width and height given to the
         * PopupWindow. The anchor must already be laid out, or its width and height read as zero.
         */
        public int[] calculateOffset(View anchorView, PopupWindow popupWindow) {
            int anchorViewWidth = anchorView.getWidth();
            int anchorViewHeight = anchorView.getHeight();
            View contentView = popupWindow.getContentView();

            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(measureSpec, measureSpec);

            int popupWindowHeight = contentView.getMeasuredHeight();
            int popupWindowWidth = contentView.getMeasuredWidth();

            int xOffset = 0;
            switch (getHorizontalGravity()) {
                case 1:
                    xOffset = 0;
                    break;
                // Aligns the right edges: an anchor 200 wide and a popup 80 wide give 120.
                case 4:
                    xOffset = anchorViewWidth - popupWindowWidth;
                    break;
                // 16 puts the popup wholly left of the anchor; 64 puts it wholly right of it.
                case 16:
                    xOffset = -popupWindowWidth;
                    break;
                case 64:
                    xOffset = anchorViewWidth;
                    break;
                // Centers horizontally: (200 - 80) / 2 = 60.
                case 256:
                    xOffset = (anchorViewWidth - popupWindowWidth) / 2;
                    break;
            }

            int yOffset = 0;
            // A vertical result of 128, which is also the default, has no case and keeps yOffset
            // 0, leaving the popup below the anchor.
            switch (getVerticalGravity()) {
                // 2 raises the popup's top to the anchor's top, 8 lifts it so its bottom meets the
                // anchor's bottom, and 32 puts it wholly above the anchor.
                case 2:
                    yOffset = -anchorViewHeight;
                    break;
                case 8:
                    yOffset = -popupWindowHeight;
                    break;
                case 32:
                    yOffset = -anchorViewHeight - popupWindowHeight;
                    break;
                // Centers on the anchor vertically. An anchor 40 high and a popup 100 high give
                // (-100 - 40) / 2 = -70, so the popup's top sits 30 above the anchor's top and
                // both centers line up.
                case 512:
                    yOffset = (-popupWindowHeight - anchorViewHeight) / 2;
                    break;
            }

            return new int[] {xOffset, yOffset};
        }

        /**
         * Same scan over 2, 8, 32, 128 and 512; the default 128 means below the anchor with no
         * vertical shift.
         */
        public int getVerticalGravity() {
            int recordGravity = 128;
            for (int i = 2; i <= 512; i = i << 2) {
                if (hasFlag(i)) {
                    recordGravity = i;
                    break;
                }
            }
            return recordGravity;
        }

        /**
         * True when any bit of flag is set in gravity, so a combined mask matches if just one of
         * its bits is present.
         */
        public boolean hasFlag(int flag) {
            return ((flag & gravity) > 0);
        }

        public void setHorizontalGravity(int gravity) {
            // 0x2aa is the union of the vertical bits, so the vertical choice survives and all
            // horizontal bits are cleared before the new one is ORed in (& binds tighter than |).
            // For example, gravity 129 (1 | 128) after setHorizontalGravity(256) becomes 384 (128
            // | 256). The argument itself is not masked.
            this.gravity = this.gravity & 0x2aa | gravity;
        }

        public void setGravity(int gravity) {
            this.gravity = gravity;
        }

        public void setVerticalGravity(int gravity) {
            // 0x155 is the union of the horizontal bits, so this keeps the horizontal choice and
            // replaces the vertical one.
            this.gravity = this.gravity & 0x155 | gravity;
        }
    }

    /**
     * initViews and initData run before popupWindow is created, so overrides of those two must not
     * use it, since it is still null. The final true makes the window focusable while shown.
     */
    public CommonPopupWindow(Context context, int layoutRes, int width, int height) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(layoutRes, null, false);
        initViews(contentView);
        initData();
        popupWindow = new PopupWindow(contentView, width, height, true);
        configurePopupWindow();
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A DOWN outside the intercepted view's bounds, or an ACTION_OUTSIDE event,
                // dismisses the popup and consumes the event. Everything else goes to the view's
                // normal touch handling.
                if ((event.getAction() == MotionEvent.ACTION_DOWN)
                        && ((x < 0) || (x >= v.getWidth()) || (y < 0) || (y >= v.getHeight()))) {
                    popupWindow.dismiss();
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                } else {
                    return v.onTouchEvent(event);
                }
            }
        });
    }

    /**
     * After 2000 ms, if the popup is still showing, fades the content to transparent over another
     * 2000 ms and dismisses at the end, about 4 seconds after the call. The isPopupShowing checks
     * let a popup closed earlier by other means skip the fade or the dismiss. Each call queues its
     * own timer.
     */
    public void autoDismiss() {
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isPopupShowing() || null == contentView) {
                    return;
                }

                // Clears any fade left from an earlier call so this one starts fully opaque.
                resetContentView();

                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                alpha.setDuration(2000);
                alpha.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Log.d("CommonPopupWindow", "======= onAnimationEnd");
                        if (isPopupShowing() && null != popupWindow) {
                            popupWindow.dismiss();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                contentView.startAnimation(alpha);
            }
        }, 2000);
    }

    public void resetContentView() {
        contentView.clearAnimation();
        contentView.setAlpha(1.0f);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * Called once from the constructor right after the PopupWindow exists; an override replaces
     * these settings unless it calls super. Outside touches must stay enabled for the interceptor
     * to receive ACTION_OUTSIDE events.
     */
    public void configurePopupWindow() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    public abstract void initData();

    public abstract void initViews(View view);

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Wrapping lets a null argument be accepted; it then does nothing on dismiss. Each call
     * replaces the previously set listener.
     */
    public void setOnDismissListener(final PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    /**
     * The caller's offsets add to the gravity offsets. For example, a centered gravity giving 60
     * plus xOff 10 places the popup 70 to the right of the anchor's left edge.
     */
    public void showAsDropDownWithGravity(View anchor, PopupGravity popupGravity, int xOff, int yOff) {
        int[] offsets = popupGravity.calculateOffset(anchor, popupWindow);
        popupWindow.showAsDropDown(anchor, offsets[0] + xOff, offsets[1] + yOff);
    }

}
