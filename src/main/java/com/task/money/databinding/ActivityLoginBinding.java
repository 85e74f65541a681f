/*
 * Declares the login screen's bound views and its bindable LoginActivity and GpBindViewModel. It
 * also provides static factories that inflate R.layout.activity_login or bind an existing view to
 * it. The implementation subclass supplies the views to the constructor and implements the
 * abstract setters. The getters only return the public fields. The short inflate and bind forms
 * delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.LoginActivity;
import com.task.money.ui.state.GpBindViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView headerBgImage;

  @androidx.annotation.NonNull
  public final View headerView;

  @androidx.annotation.NonNull
  public final TextView actionText;

  /**
   * Writing this field directly bypasses setActivity, so no rebind is scheduled and the click
   * listeners stay as they were.
   */
  @androidx.databinding.Bindable
  public LoginActivity activity;

  /**
   * The subclass setter only stores this value; it marks no dirty bit and schedules no rebind.
   */
  @androidx.databinding.Bindable
  public GpBindViewModel viewModel;

  /**
   * The views are passed in already located by the subclass; _localFieldCount is the number of
   * observable fields it tracks.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerBgImage, View headerView, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBgImage = headerBgImage;
    this.headerView = headerView;
    this.actionText = actionText;
  }

  public abstract void setActivity(@androidx.annotation.Nullable LoginActivity activity);

  @androidx.annotation.Nullable
  public LoginActivity getActivity() {
    return activity;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable GpBindViewModel viewModel);

  @androidx.annotation.Nullable
  public GpBindViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds because activity_login is a data binding layout whose binding type is this
    // class.
    return ((ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the root is never attached.
    return ((ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component));
  }

  public static ActivityLoginBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated view; it must come from activity_login for the cast to hold.
    return ((ActivityLoginBinding)ViewDataBinding.bind(component, view, R.layout.activity_login));
  }
}
