/*
 * Draws a circular avatar with an optional blue or yellow badge in its bottom-right corner, chosen
 * from a VIP level. The badge size comes from the avVipSize attribute; when that is 0, as it is
 * when built without attributes, no badge is shown. loadVipAvatarWithPlaceholder hands the image
 * to the shared image loader, picks the badge and positions it. onMeasure repositions the badge
 * for the current size, and onDraw paints it over the avatar.
 */
package com.task.money.library.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;

import com.moneychalo.chalo.R;
import com.task.money.library.base.imageload.ImageLoaderHolder;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * VIP头像
 */

public class VipAvatarView extends CircleImageView {

    /**
     * Badge edge length in pixels; 0 disables badges.
     */
    private int vipSize;
    /**
     * The badge onDraw paints: one of the cached badges below, or null for none.
     */
    private Drawable currentBadge;
    private Drawable badgeDrawable;

    /**
     * Loaded lazily on first use and kept for reuse.
     */
    private Drawable yellowBadge;   //黄钻
    private Drawable blueBadge;     //蓝钻

    public VipAvatarView(Context context) {
        super(context);
        readAttributes(context, null, 0);
    }

    public VipAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public VipAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads index 0 of the one-entry attribute array as a pixel size rounded from its dimension.
     */
    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[] {R.attr.avVipSize}, defStyleAttr, 0);

            vipSize = typedArray.getDimensionPixelSize(0, 0);

            typedArray.recycle();
        }
    }

    /**
     * Places the badge as a vipSize square whose corner meets the padded bottom-right of the view.
     * A 100 by 100 view with no padding and vipSize 24 gets bounds 76, 76, 100, 100. Before the
     * first measure the measured size is 0, so onMeasure calls this again.
     */
    private void layoutBadge() {
        if (currentBadge != null && vipSize > 0) {
            Rect bounds = new Rect();
            currentBadge.setBounds(bounds);
            int right = getMeasuredWidth() - getPaddingRight();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            currentBadge.setBounds(right - vipSize, bottom - vipSize, right, bottom);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (currentBadge != null) {
            currentBadge.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        layoutBadge();
    }

    /**
     * A local resource carries no badge, so any badge from an earlier load is dropped.
     */
    public void setAvatarResource(@DrawableRes int resId) {
        setImageResource(resId);
        currentBadge = null;
    }

    public void loadAvatar(String url) {
        // Level 0 matches no badge case.
        loadVipAvatarWithPlaceholder(url, 0, R.color.base_bg_accent);
    }

    public void loadVipAvatar(String url, int vipLevel) {
        loadVipAvatarWithPlaceholder(url, vipLevel, R.color.base_bg_accent);
    }

    /**
     * Levels 1 and 5 show the blue badge and level 4 the yellow one; any other level, or vipSize
     * 0, clears it. placeholderColor is passed straight to displayThumbnail, and the overloads
     * above pass a color resource id.
     */
    public void loadVipAvatarWithPlaceholder(String url, int vipLevel, int placeholderColor) {
        ImageLoaderHolder.getInstance().getImageLoader().displayThumbnail(getContext(), this, url, placeholderColor);

        //VIP角标
        if (vipSize > 0 && (vipLevel == 1 || vipLevel == 5)) {  //蓝钻
            if (null == blueBadge) {
                blueBadge = getResources().getDrawable(R.drawable.base_icon_vip_blue);
            }
            currentBadge = blueBadge;
        } else if (vipSize > 0 && vipLevel == 4) {              //黄钻
            if (null == yellowBadge) {
                yellowBadge = getResources().getDrawable(R.drawable.base_icon_vip_yellow);
            }
            currentBadge = yellowBadge;
        } else {                                                //无角标
            currentBadge = null;
        }

        // Repositioned and redrawn here because changing the badge alone triggers no new measure
        // pass.
        layoutBadge();
        invalidate();
    }

}
