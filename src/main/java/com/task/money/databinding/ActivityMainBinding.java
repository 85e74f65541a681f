/*
 * Declares the typed handle for the R.layout.activity_main view tree. Public final fields hold the
 * views that have ids, and two bindable variables hold the MainActivity and the MainTabViewModel.
 * Static inflate and bind methods create instances. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, and bind wraps an already inflated
 * view through ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The variables are meant to be changed through the
 * abstract setters, while the getters only read the fields.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.state.MainTabViewModel;

import lib.basic.ui.view.pager.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View errorCountryView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIconNewUser;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout rlTopBar;

  @NonNull
  public final RelativeLayout rlInviteTipMoney;

  @NonNull
  public final RelativeLayout rlInviteTipNewUser;

  @NonNull
  public final TextView tvInviteTipCoin;

  @NonNull
  public final TextView withdrawTip;

  /**
   * Read back by getActivity; assign it through setActivity rather than writing the field
   * directly, because only the setter marks the binding dirty and requests a rebind.
   */
  @Bindable
  public MainActivity activity;

  @Bindable
  public MainTabViewModel state;

  /**
   * _localFieldCount is the number of observable slots the subclass can register LiveData in. The
   * view arguments arrive already resolved from the layout, and since the fields are final they
   * are set only here.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorCountryView, ImageView ivIcon, ImageView ivIconNewUser, LinearLayout llBottom,
      ViewPager viewPager, RelativeLayout rlTopBar, RelativeLayout rlInviteTipMoney,
      RelativeLayout rlInviteTipNewUser, TextView tvInviteTipCoin, TextView withdrawTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCountryView = errorCountryView;
    this.ivIcon = ivIcon;
    this.ivIconNewUser = ivIconNewUser;
    this.llBottom = llBottom;
    this.viewPager = viewPager;
    this.rlTopBar = rlTopBar;
    this.rlInviteTipMoney = rlInviteTipMoney;
    this.rlInviteTipNewUser = rlInviteTipNewUser;
    this.tvInviteTipCoin = tvInviteTipCoin;
    this.withdrawTip = withdrawTip;
  }

  public abstract void setState(@Nullable MainTabViewModel state);

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return activity;
  }

  @Nullable
  public MainTabViewModel getState() {
    return state;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent is only
    // consulted for layout parameters and the root comes back unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main,
        null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.activity_main instead of inflating a new
   * one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding) ViewDataBinding.bind(component, view, R.layout.activity_main);
  }
}
