/*
 * Gives typed access to three SImgView views of the layout_new_banner layout. It also declares two
 * bindable variables, a BannerAdapter2 and a BannerData, with getters that return whatever was
 * last stored. Concrete subclasses implement setAdapter and setBanner. The static inflate
 * overloads create the layout and binding together, and bind wraps an existing view, each through
 * ViewDataBinding. Overloads without a component use DataBindingUtil's default component.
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
import com.task.money.ui.adapter.BannerAdapter2;

import lib.basic.data.net.img.SImgView;

public abstract class LayoutNewBannerBinding extends ViewDataBinding {
  @NonNull
  public final SImgView banner1;

  @NonNull
  public final SImgView banner2;

  @NonNull
  public final SImgView banner3;

  /**
   * Null until setAdapter runs, and getAdapter returns it as is.
   */
  @Bindable
  public BannerAdapter2 mAdapter;

  /**
   * Null until setBanner runs, and getBanner returns it as is.
   */
  @Bindable
  public BannerData mBanner;

  /**
   * A subclass supplies the three image views in this order from its bindings array.
   */
  public LayoutNewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SImgView banner1, SImgView banner2, SImgView banner3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner1 = banner1;
    this.banner2 = banner2;
    this.banner3 = banner3;
  }

  /**
   * The abstract setters leave storage and rebind scheduling to the concrete binding.
   */
  public abstract void setAdapter(@Nullable BannerAdapter2 adapter);

  @Nullable
  public BannerAdapter2 getAdapter() {
    return mAdapter;
  }

  public abstract void setBanner(@Nullable BannerData banner);

  @Nullable
  public BannerData getBanner() {
    return mBanner;
  }

  @NonNull
  public static LayoutNewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and attachToRoot false return a detached view tree.
    return ViewDataBinding.<LayoutNewBannerBinding>inflateInternal(inflater, R.layout.layout_new_banner, null, false, component);
  }

  @NonNull
  public static LayoutNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewBannerBinding>inflateInternal(inflater, R.layout.layout_new_banner, root, attachToRoot, component);
  }

  public static LayoutNewBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from layout_new_banner.
    return (LayoutNewBannerBinding)bind(component, view, R.layout.layout_new_banner);
  }
}
