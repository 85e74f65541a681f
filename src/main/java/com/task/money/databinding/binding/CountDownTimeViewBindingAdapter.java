/*
 * Binds a countdown view from two optional layout attributes: a non-negative timeCount starts the
 * countdown, and a true stopTime releases it.
 */
package com.task.money.databinding.binding;

import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.databinding.BindingAdapter;

import com.task.money.ui.view.CountDownTimeView;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

/**
 * 倒计时视图
 */
public final class CountDownTimeViewBindingAdapter {
    /**
     * Singleton instance; the adapters are static, so it holds no state.
     */
    @NotNull
    public static final CountDownTimeViewBindingAdapter INSTANCE = new CountDownTimeViewBindingAdapter();

    private CountDownTimeViewBindingAdapter() {
    }

    @BindingAdapter(requireAll = false, value = {"android:timeCount", "android:stopTime"})
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final void setCountDownTime(@NotNull CountDownTimeView view,long timeCount,boolean isStop) {
        // Negative counts are skipped, but 0 still calls start(0).
        if(timeCount>=0){
            view.start(timeCount);
        }
        // This runs after start, so a call with timeCount 30 and isStop true starts the view and
        // then releases it.
        if(isStop){
            view.release();
        }
    }

    // Default-argument entry: bit 4 of mask means isStop was omitted and defaults to false.
    public static void setCountDownTime$default(CountDownTimeView view, long timeCount, boolean isStop, int mask, Object handler) {
        setCountDownTime(view, timeCount, (mask & 4) != 0 ? false : isStop);
    }
}
