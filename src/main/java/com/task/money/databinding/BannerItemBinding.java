/*
 * Wraps the layout_banner view tree for data binding. The static inflate and bind methods produce
 * an instance tied to that layout. The image view is exposed as a final field, while the banner
 * data and its adapter sit in bindable fields that a concrete subclass fills through the abstract
 * setters. Every overload without a component argument fetches DataBindingUtil's default component
 * and delegates, so the layout id appears only in the two deprecated inflate bodies and the
 * component-taking bind.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.BannerData;
import com.task.money.ui.adapter.BannerAdapter;

import lib.basic.data.net.img.SImgView;

public abstract class BannerItemBinding extends ViewDataBinding {
    @NonNull
    public final SImgView bannerImage;
    @Bindable
    public BannerAdapter mBannerAdapter;
    @Bindable
    public BannerData mBanner;

    /**
     * Keeps only the view it is given. The base constructor records the component, the root view
     * and how many observable fields the concrete class tracks.
     */
    public BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SImgView bannerImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
    }

    public abstract void setBanner(@Nullable BannerData banner);

    @Nullable
    public BannerAdapter getBannerAdapter() {
        return mBannerAdapter;
    }

    @Nullable
    public BannerData getBanner() {
        return mBanner;
    }

    public abstract void setBannerAdapter(@Nullable BannerAdapter bannerAdapter);

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and never attaches, so the caller must add the returned root to
        // a container itself.
        return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
    }

    @Deprecated
    @NonNull
    public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<BannerItemBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
    }

    public static BannerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BannerItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on the base lookup returning the binding registered for layout_banner on
        // this view.
        return (BannerItemBinding)bind(component, view, R.layout.layout_banner);
    }
}
