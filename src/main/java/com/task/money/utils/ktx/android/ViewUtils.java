/*
 * Static helpers for Android views: visibility and enabled toggles, alpha fades, child traversal,
 * layout-param edits, colours and tints from resources, bitmap capture and styled-attribute
 * reading. Resource-based helpers resolve through the view's own context and theme. The only
 * shared state is the static animationDuration, read and written solely through its getter and
 * setter; the fade methods take their own duration argument instead.
 */
package com.task.money.utils.ktx.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.ImageViewCompat;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewUtils {
    /**
     * The default of 300 ms is shared by every caller in the process, and setAnimationDuration
     * changes it for all later reads.
     */
    private static long animationDuration = 300L;

    /**
     * description: 判断当前ViewGroup下，包含指定View？
     */
    public static final boolean containsView(@NotNull ViewGroup group, @NotNull View view) {
        // indexOfChild looks only at direct children, so a grandchild yields -1 and this returns
        // false.
        return group.indexOfChild(view) != -1;
    }

    /**
     * description: 显示时，进行淡入
     */
    public static final void fadeIn(@NotNull View view, long duration) {
        // clearAnimation stops a legacy Animation started with startAnimation, which could
        // otherwise still apply its own alpha. Visibility is not touched, so a GONE view stays
        // hidden.
        view.clearAnimation();
        // The alpha property itself is animated, so the view keeps full opacity once the
        // animation ends.
        view.animate().alpha(1.0F).setDuration(duration);
    }

    /**
     * description: 淡出到半透明
     */
    public static final void fadeToHalf(@NotNull View view, long duration) {
        // Same pattern as fadeIn. The view keeps alpha 0.5 after the animation ends.
        view.clearAnimation();
        // animate() starts on the next frame; calling it again before it finishes retargets alpha
        // from its current value.
        view.animate().alpha(0.5F).setDuration(duration);
    }

    /**
     * description: 遍历ViewGroup内的所有子View
     */
    public static final void forEachChild(@NotNull ViewGroup group, @NotNull Function1<? super View, Unit> action) {
        // The count is read once, so if action removes children, later getChildAt calls return
        // null and action receives null.
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            action.invoke(group.getChildAt(i));
        }
    }

    /**
     * description: 遍历ViewGroup内的子View，并获取index
     */
    public static final void forEachChildIndexed(@NotNull ViewGroup group,
            @NotNull Function2<? super Integer, ? super View, Unit> action) {
        int childCount = group.getChildCount();
        for (int i = 0; i < childCount; i++) {
            action.invoke(i, group.getChildAt(i));
        }
    }

    public static final long getAnimationDuration() {
        return animationDuration;
    }

    /**
     * description: 隐藏View
     */
    public static final void hide(@NotNull View view) {
        // GONE also frees the view's layout space, unlike the INVISIBLE set by makeInvisible.
        view.setVisibility(View.GONE);
    }

    /**
     * description: 设为不可见
     */
    public static final void makeInvisible(@NotNull View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * description: 移除View
     */
    public static final void removeFromParent(@NotNull View view) {
        ViewParent parent = view.getParent();
        ViewGroup group;
        // A detached view, or one whose parent is not a ViewGroup, is left unchanged.
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        } else {
            group = null;
        }
        if (group != null) {
            group.removeView(view);
        }
    }

    /**
     * description: 获取mode和size
     */
    @NotNull
    public static final Pair<Integer, Integer> getMeasureSpecs(@NotNull View view, int measureSpec) {
        // Splits the packed spec: makeMeasureSpec(200, EXACTLY) gives Pair(EXACTLY, 200).
        return new Pair<>(View.MeasureSpec.getMode(measureSpec), View.MeasureSpec.getSize(measureSpec));
    }

    /**
     * description: 通过颜色资源设置背景色
     */
    public static final void setBackgroundColorRes(@NotNull View view, @ColorRes int colorRes) {
        Context context = view.getContext();
        // Resolving through the view's context applies its theme; a colour state list resource
        // yields its default colour.
        view.setBackgroundColor(ResourcesCompat.getColor(context.getResources(), colorRes, context.getTheme()));
    }

    /**
     * description: 快捷更新FrameLayout.LayoutParams的值
     */
    public static final void updateFrameLayoutParams(@NotNull View view,
            @NotNull Function1<? super FrameLayout.LayoutParams, Unit> action) {
        // Edits the view's existing FrameLayout params. Otherwise the action starts from fresh
        // MATCH_PARENT x WRAP_CONTENT params.
        ViewGroup.LayoutParams oldParams = view.getLayoutParams();
        FrameLayout.LayoutParams params = oldParams instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) oldParams
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        action.invoke(params);
        // setLayoutParams is still needed when the same params object was edited, because it
        // requests a new layout. Fresh params drop the old width, height and margins.
        view.setLayoutParams(params);
    }

    /**
     * description: 通过资源设置ImageView图片
     */
    public static final void setImageResourceCompat(@NotNull ImageView view, @DrawableRes int resourceId) {
        Context context = view.getContext();
        view.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resourceId, context.getTheme()));
    }

    /**
     * description: 设置 ImageView Tint
     */
    public static final void setImageTintRes(@NotNull ImageView view, @ColorRes int colorRes) {
        Context context = view.getContext();
        // valueOf gives one colour for every state, unlike setViewStateTint.
        ImageViewCompat.setImageTintList(view,
                ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), colorRes, context.getTheme())));
    }

    /**
     * description: 设置ImageView根据控件状态的Tint
     */
    public static final void setViewStateTint(@NotNull ImageView view,
            @NotNull Function1<? super ViewStateBuilder, Unit> action) {
        ViewStateBuilder builder = new ViewStateBuilder();
        // The builder must be fully configured by action before toColorStateList reads it with the
        // view's context.
        action.invoke(builder);
        ImageViewCompat.setImageTintList(view, builder.toColorStateList(view.getContext()));
    }

    /**
     * description: 设置 ImageView 的 ImageTint
     */
    public static final void setImageTint(@NotNull ImageView view, @Nullable ColorStateList tintList) {
        // A null list removes any image tint.
        ImageViewCompat.setImageTintList(view, tintList);
    }

    /**
     * description: 快捷更新LinearLayout.LayoutParams的值
     */
    public static final void updateLinearLayoutParams(@NotNull View view,
            @NotNull Function1<? super LinearLayout.LayoutParams, Unit> action) {
        // Same as updateFrameLayoutParams: existing LinearLayout params are edited, otherwise
        // fresh MATCH_PARENT x WRAP_CONTENT params are used.
        ViewGroup.LayoutParams oldParams = view.getLayoutParams();
        LinearLayout.LayoutParams params = oldParams instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams) oldParams
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        action.invoke(params);
        // As in updateFrameLayoutParams, a fresh object replaces params of other types, losing
        // their width, height and margins, and setLayoutParams triggers the relayout.
        view.setLayoutParams(params);
    }

    public static final void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    /**
     * description: 显示View
     */
    public static final void show(@NotNull View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * description: 转为bitmap
     */
    @NotNull
    public static final Bitmap toBitmap(@NotNull View view, @NotNull Bitmap.Config config) {
        //根据View的宽高构建Bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把View中的内容绘制在画布上
        canvas.translate(-(float) view.getScrollX(), -(float) view.getScrollY());
        // A view with zero width or height, for example before layout, makes createBitmap throw
        // IllegalArgumentException. The translate above cancels the view's scroll offset so its
        // visible content lands at the bitmap origin.
        view.draw(canvas);
        return bitmap;
    }

    // 第1位掩码为1时 config 取默认值 ARGB_8888
    public static Bitmap toBitmap$default(View view, Bitmap.Config config, int mask, Object marker) {
        // Only bit 1 matters: mask 3 still selects ARGB_8888, and mask 0 keeps the caller's
        // config.
        Bitmap.Config actualConfig = (mask & 1) != 0 ? Bitmap.Config.ARGB_8888 : config;
        return toBitmap(view, actualConfig);
    }

    /**
     * description: 切换可用性
     */
    public static final void toggleEnabled(@NotNull View view) {
        view.setEnabled(!view.isEnabled());
    }

    /**
     * description: 显示/隐藏
     */
    public static final void toggleVisibility(@NotNull View view) {
        int visibility = view.getVisibility();
        // Only VISIBLE and INVISIBLE are swapped; a GONE view is set to GONE again and stays
        // hidden.
        if (visibility == View.VISIBLE) {
            view.setVisibility(View.INVISIBLE);
        } else if (visibility == View.INVISIBLE) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * description: 样式读取属性
     */
    public static final void withStyledAttributes(@NotNull View view, @Nullable AttributeSet set,
            @NotNull int[] attrs, int defStyleAttr, @NotNull Function1<? super TypedArray, Unit> block) {
        // defStyleRes is 0, so only defStyleAttr supplies theme defaults. block must not keep the
        // array, which is recycled right after it returns.
        TypedArray array = view.getContext().obtainStyledAttributes(set, attrs, defStyleAttr, 0);
        block.invoke(array);
        array.recycle();
    }
}
