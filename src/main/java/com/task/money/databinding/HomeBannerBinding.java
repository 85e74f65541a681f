/*
 * Declares the typed holder for the home banner layout: the BannerViewPager plus two bindable
 * variables, a HomeFragment and a HomeViewModel. The getters read the public m-fields directly.
 * The setters are abstract, so a concrete subclass decides how a change marks flags and requests a
 * rebind. Every static inflate and bind overload resolves to layout_home_banner, using
 * DataBindingUtil's default component when none is given.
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
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;
import com.zhpan.bannerview.BannerViewPager;

public abstract class HomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  /**
   * Assigned only through a subclass setter, so getFragment returns null until setFragment stores
   * a value.
   */
  @Bindable
  public HomeFragment mFragment;

  /**
   * Like mFragment, it is read as stored by getState and stays null until setState assigns it.
   */
  @Bindable
  public HomeViewModel mState;

  public HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  public abstract void setState(@Nullable HomeViewModel state);

  @Nullable
  public HomeViewModel getState() {
    return mState;
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached from any parent, so the caller attaches the returned root where it
    // belongs.
    return (HomeBannerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_banner, null, false, component);
  }

  public static HomeBannerBinding bind(@NonNull View view) {
    // Uses the default component, then binds the existing view to layout_home_banner.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBannerBinding)bind(component, view, R.layout.layout_home_banner);
  }
}
