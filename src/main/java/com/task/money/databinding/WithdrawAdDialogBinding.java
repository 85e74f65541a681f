/*
 * Typed view holder for the R.layout.dialog_withdraw_ad layout, exposing a FrameLayout container,
 * title and content TextViews and a divider view, plus one bindable WithdrawTaskDialog variable. A
 * subclass implements setDialog, and getDialog returns mDialog unchanged, so it reflects only what
 * that setter stored. The static inflate and bind factories create or reuse the concrete binding
 * through ViewDataBinding and cast it to this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WithdrawTaskDialog;

public abstract class WithdrawAdDialogBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  public WithdrawTaskDialog mDialog;

  @androidx.annotation.NonNull
  public final FrameLayout container;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView contentView;

  @androidx.annotation.NonNull
  public final View divider;

  /**
   * Keeps the four located views; the other three arguments go to ViewDataBinding unchanged.
   */
  public WithdrawAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleView, TextView contentView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleView = titleView;
    this.contentView = contentView;
    this.divider = divider;
  }

  public abstract void setDialog(@androidx.annotation.Nullable WithdrawTaskDialog dialog);

  @androidx.annotation.Nullable
  public WithdrawTaskDialog getDialog() {
    return mDialog;
  }

  @androidx.annotation.NonNull
  public static WithdrawAdDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static WithdrawAdDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WithdrawAdDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ((WithdrawAdDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_ad, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static WithdrawAdDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the layout's root are not applied until
    // the view is added somewhere.
    return ((WithdrawAdDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_withdraw_ad, null, false, component));
  }

  public static WithdrawAdDialogBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawAdDialogBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding already on the view if there is one; the view must be the root of an
    // inflated dialog_withdraw_ad layout.
    return (WithdrawAdDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_ad);
  }
}
