/*
 * Declares the four views and two bindable variables of the layout_banner_buy layout, plus static
 * ways to inflate it or bind an existing view of it. The view fields are fixed once at
 * construction from the views a concrete subclass passes in. The HomeFragment and HomeViewModel
 * variables are read through getters over public fields and written only through abstract setters
 * that a subclass implements.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;
import com.task.money.ui.view.SimpleRunTimeView;

public abstract class LayoutBannerBuyBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final SimpleRunTimeView runTimeView;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final TextView tvPrice;
    @Bindable
    @Nullable public HomeFragment bannerBuyFragment;
    @Bindable
    @Nullable public HomeViewModel bannerBuyState;

    /**
     * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
     * fields.
     */
    public LayoutBannerBuyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvBuy
        , SimpleRunTimeView runTimeView
        , ImageView ivBanner
        , TextView tvPrice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvBuy = tvBuy;
        this.runTimeView = runTimeView;
        this.ivBanner = ivBanner;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static LayoutBannerBuyBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload and the three-argument one fall back to DataBindingUtil's default
        // component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static LayoutBannerBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static LayoutBannerBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_banner_buy and returns the binding made for it;
        // the cast holds only when that layout's binding is of this type.
        return (LayoutBannerBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_banner_buy, root, attachToRoot, component);
    }

    
    @NonNull
    @Deprecated
    public static LayoutBannerBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached, and the caller must
        // add it to a view hierarchy.
        return (LayoutBannerBuyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_banner_buy, null, false, component);
    }

    
    public static LayoutBannerBuyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static LayoutBannerBuyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_banner_buy, because the binding is
        // looked up by that layout id.
        return (LayoutBannerBuyBinding)ViewDataBinding.bind(component, view, R.layout.layout_banner_buy);
    }

    @Nullable
    public HomeFragment getFragment() {
        // The getter names differ from the fields: getFragment reads bannerBuyFragment and
        // getState reads bannerBuyState.
        return bannerBuyFragment;
    }

    @Nullable
    public HomeViewModel getState() {
        return bannerBuyState;
    }

    /**
     * Implementations must write the matching public field, or the getters will keep returning the
     * old value.
     */
    public abstract void setFragment(@Nullable HomeFragment Fragment);
    public abstract void setState(@Nullable HomeViewModel State);
}
