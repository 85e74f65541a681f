/*
 * Stand-in for zhpanvip's BannerViewPager (com.zhpan.bannerview, not served): a ViewPager2 that
 * shows its adapter's pages and turns to the next page every interval while its lifecycle is
 * resumed. The indicator and page-style settings are kept but not drawn.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private int interval = 3000;
    private boolean playing;

    private int indicatorStyle;
    private int indicatorNormalColor;
    private int indicatorCheckedColor;
    private int indicatorNormalWidth;
    private int indicatorCheckedWidth;
    private int indicatorVisibility = VISIBLE;
    private int pageMargin;
    private int scrollDuration;
    private int revealLeft;
    private int revealRight;
    private int pageStyle;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        viewPager.registerOnPageChangeCallback(callback);
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicatorNormalColor = normalColor;
        indicatorCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicatorNormalWidth = normalWidth;
        indicatorCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int duration) {
        scrollDuration = duration;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int left, int right) {
        revealLeft = left;
        revealRight = right;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int style) {
        pageStyle = style;
        return this;
    }

    /** Puts the adapter on the pager; the pages come with create(list) or refreshData. */
    public void create() {
        viewPager.setAdapter(adapter);
    }

    public void create(List<? extends T> data) {
        create();
        refreshData(data);
    }

    public void refreshData(List<? extends T> data) {
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        adapter.setData(data);
        startLoop();
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void startLoop() {
        stopLoop();
        playing = true;
        handler.postDelayed(turnPage, interval);
    }

    public void stopLoop() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        if (adapter != null && adapter.getItemCount() > 1) {
            startLoop();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }
}
