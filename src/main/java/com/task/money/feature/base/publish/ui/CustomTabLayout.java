/*
 * TabLayout that gives each tab a custom view and restyles it when the selection changes. addTab
 * gives any tab still lacking a view one from the TabViewProvider, or else a centered TextView
 * with id text1. The listener registered in initTabStyle then sets that text1 view to the selected
 * or unselected color, bold or normal. setupWithViewPager keeps the pager so a new tab starts
 * styled by whether it is the current page. Every constructor ends with initTabStyle, which also
 * sets the indicator drawable and height and clears the indicator paint through reflection.
 */
package com.task.money.feature.base.publish.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.moneychalo.chalo.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * <p>自定义的tablayout</p>
 */
public class CustomTabLayout extends TabLayout {

    /**
     * Pixels, 5 dp at the display density.
     */
    private int tabPadding;
    private int selectedTextColor;
    private int unselectedTextColor;
    private float textSize;
    private TabViewProvider customViewProvider;
    private ViewPager viewPager;

    /**
     * 标签的选择listener
     * 处理标签的切换
     */
    private BaseOnTabSelectedListener tabSelectedListener = new OnTabSelectedListener() {
        // onTabSelected applies the selected style and onTabUnselected the unselected one;
        // onTabReselected does nothing.
        @Override
        public void onTabReselected(Tab tab) {
        }

        @Override
        public void onTabSelected(Tab tab) {
            View view = tab.getCustomView();
            updateTabStyle(view, true);
        }

        @Override
        public void onTabUnselected(Tab tab) {
            View view = tab.getCustomView();
            updateTabStyle(view, false);
        }
    };

    /**
     * Provider views are used as given and get styled only if they hold a TextView with id text1;
     * the default view sets that id so updateTabStyle finds it.
     */
    private void configureTab(Tab tab) {
        View view;
        if (customViewProvider != null) {
            view = customViewProvider.createTabView(tab.getPosition());
        } else {
            TextView textView = new TextView(getContext());
            view = textView;
            textView.setText(tab.getText());
            textView.setTextSize(textSize);
            textView.setPadding(tabPadding, 0, tabPadding, 0);
            textView.setGravity(Gravity.CENTER);
            textView.setId(android.R.id.text1);
        }
        // Without a pager no initial style is applied; the tab keeps its view's own look until the
        // listener fires.
        if (viewPager != null) {
            updateTabStyle(view, viewPager.getCurrentItem() == tab.getPosition());
        }
        tab.setCustomView(view);
    }

    private void initTabStyle() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // At density 3, padding is 15 px and the indicator height set below is 9 px.
        tabPadding = (int) (5 * dm.density);
        selectedTextColor = getResources().getColor(R.color.text_color_gray_1);
        unselectedTextColor = getResources().getColor(R.color.text_color_gray_3);
        // TextView.setTextSize(float) reads this value as sp.
        textSize = 14.5f;
        //光标不占满tab宽度
        setTabIndicatorFullWidth(false);
        //tab选择的监听
        addOnTabSelectedListener(tabSelectedListener);
        //设置光标
        setSelectedTabIndicator(R.drawable.tab_indicator);
        setSelectedTabIndicatorHeight((int) (dm.density * 3));
        // The FINAL bit is cleared by writing Field's accessFlags before the set. getSuperclass()
        // is taken from the runtime class, so it reaches TabLayout only for an exact
        // CustomTabLayout; any failure is caught and printed.
        try {
            //通过反射将selectedIndicatorPaint置空
            Field field = getClass().getSuperclass()
                    .getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            Object obj = field.get(this);
            Field fieldIndicator = obj.getClass()
                    .getDeclaredField("selectedIndicatorPaint");
            Field fieldAccessFlag = Field.class
                    .getDeclaredField("accessFlags");
            fieldAccessFlag.setAccessible(true);
            fieldAccessFlag.setInt(fieldIndicator, fieldIndicator.getModifiers() & ~Modifier
                    .FINAL);
            fieldIndicator.setAccessible(true);
            fieldIndicator.set(obj, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTabStyle(View view, boolean selected) {
        // Tabs without a custom view are skipped.
        if (view == null) {
            return;
        }
        TextView textView = view.findViewById(android.R.id.text1);
        if (textView != null) {
            textView.setTextColor(selected ? selectedTextColor : unselectedTextColor);
            textView.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public CustomTabLayout(Context context) {
        super(context);
        initTabStyle();
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTabStyle();
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabStyle();
    }

    /**
     * 设置tab自定义界面
     */
    public void setCustomViewProvider(TabViewProvider customViewProvider) {
        // Affects only tabs added after this call.
        this.customViewProvider = customViewProvider;
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean
            setSelected) {
        // Only tabs whose getCustomView() is still null after super.addTab get the default view; others keep
        // theirs.
        super.addTab(tab, position, setSelected);
        if (tab.getCustomView() == null) {
            //默认tab
            configureTab(tab);
        }
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        this.viewPager = viewPager;
        // Stored before super because that call adds tabs through addTab, and configureTab reads
        // viewPager to pick each new tab's initial style.
        super.setupWithViewPager(viewPager, autoRefresh);
    }

    /**
     * Return a view holding a TextView with id text1 to get selection styling.
     */
    public interface TabViewProvider {

        /**
         * 创建每个tab的view
         */
        View createTabView(int position);
    }
}
