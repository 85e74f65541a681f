/*
 * Declares the binding for the activity_privacy layout: back button, header background and web
 * container references, plus a bindable activity and settings state. Its static inflate and bind
 * overloads resolve to ViewDataBinding calls with R.layout.activity_privacy. They use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.PrivacyActivity;
import com.task.money.ui.state.SettingsViewModel;

public abstract class PrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Written by setActivity in PrivacyBindingImpl, which also schedules a rebind of the back-button
   * click.
   */
  @Bindable
  public PrivacyActivity mActivity;

  /**
   * Written by setState in PrivacyBindingImpl, which only stores it.
   */
  @Bindable
  public SettingsViewModel mState;

  /**
   * The view arguments fill the public final fields in the order given; _localFieldCount goes to
   * ViewDataBinding as the number of observable fields.
   */
  public PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View headerBackground, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerBackground = headerBackground;
    this.webContainer = webContainer;
  }

  public abstract void setState(@Nullable SettingsViewModel state);

  public abstract void setActivity(@Nullable PrivacyActivity activity);

  @Nullable
  public PrivacyActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public SettingsViewModel getState() {
    return mState;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The result is cast, so this layout id must produce a PrivacyBinding; with attachToRoot
    // false, root is not given the view.
    return (PrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attaching, so the caller places the returned root view.
    return (PrivacyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy, null, false, _bindingComponent);
  }

  public static PrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds an already inflated view using the activity_privacy layout id.
    return (PrivacyBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_privacy);
  }
}
