/*
 * Binds a TextSwitcherView's item layout and item list from two independent optional attributes,
 * forwarding each to the matching view setter.
 */
package com.task.money.databinding.binding;

import android.os.Build;

import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;
import androidx.databinding.BindingAdapter;

import com.task.money.data.bean.SwitcherItem;
import com.task.money.ui.view.TextSwitcherView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextSwitcherViewBindingAdapter {

    /**
     * Stateless singleton; the adapters are static.
     */
    @NotNull
    public static final TextSwitcherViewBindingAdapter INSTANCE = new TextSwitcherViewBindingAdapter();

    private TextSwitcherViewBindingAdapter(){}

    /**
     * The layout id is passed on unchecked, and requireAll false lets it be set without tsvData.
     */
    @BindingAdapter(requireAll = false, value = "android:tsvLayout")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final void setSwitcherLayout(@NotNull TextSwitcherView view, @LayoutRes int layout) {
        view.setSwitcherLayout(layout);
    }

    @BindingAdapter(requireAll = false, value = "android:tsvData")
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static final void setSwitcherData(@NotNull TextSwitcherView view, @Nullable List<SwitcherItem> list) {
        // A null list passes through as null. Otherwise Kotlin's toList hands the view a snapshot,
        // so later edits to the bound list don't reach it.
        view.setData(list==null?null:CollectionsKt.toList(list));
    }
}
