/*
 * Holds typed references to the views of the layout_daily_check layout, plus two bindable
 * variables: a HomeFragment and a HomeViewModel. A concrete subclass implements their abstract
 * setters. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind. A caller therefore gets the same binding type
 * whether it inflates a fresh view or wraps an existing one.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

public abstract class DailyCheckLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LayoutItemDailyCheckBinding checkItem;

  @NonNull
  public final TextView titleText;

  @Bindable
  public HomeFragment mHomeFragment;

  @Bindable
  public HomeViewModel mDailyCheckState;

  public DailyCheckLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LayoutItemDailyCheckBinding checkItem, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.checkItem = checkItem;
    this.titleText = titleText;
  }

  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  public abstract void setDailyCheckState(@Nullable HomeViewModel dailyCheckState);

  @Nullable
  public HomeViewModel getDailyCheckState() {
    return mDailyCheckState;
  }

  @NonNull
  public static DailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent, so the view is inflated with no parent and is not
    // attached.
    return DailyCheckLayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DailyCheckLayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; with
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<DailyCheckLayoutBinding>inflateInternal(inflater, R.layout.layout_daily_check, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DailyCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DailyCheckLayoutBinding>inflateInternal(inflater, R.layout.layout_daily_check, null, false, component);
  }

  public static DailyCheckLayoutBinding bind(@NonNull View view) {
    return DailyCheckLayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DailyCheckLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_daily_check; the result is the binding
    // tied to that view.
    return (DailyCheckLayoutBinding)bind(component, view, R.layout.layout_daily_check);
  }
}
