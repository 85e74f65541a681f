/*
 * Exposes the four TextViews of the dialog_check_in layout and a bindable GoItDialog, with static
 * factories to inflate the layout or attach to an already inflated view. Factories without a
 * component pass DataBindingUtil.getDefaultComponent() to the variants that take one, which end in
 * ViewDataBinding with R.layout.dialog_check_in. Writing dialog values into the views is left to
 * the subclass through setDialog.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.GoItDialog;

public abstract class DialogCheckInBinding extends ViewDataBinding {
  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView pointsView;

  @NonNull
  public final TextView titleView;

  /**
   * getDialog returns this field directly, and it is null until a dialog is stored.
   */
  @Bindable
  public GoItDialog mDialog;

  /**
   * All four views share the TextView type, so a subclass that passes them out of order would
   * still compile. The order must stay descView, iconView, pointsView, titleView.
   */
  public DialogCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView, TextView iconView, TextView pointsView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
    this.iconView = iconView;
    this.pointsView = pointsView;
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable GoItDialog dialog);

  @Nullable
  public GoItDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and with attachToRoot true it also becomes the parent the new
    // tree is added to.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_check_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_check_in, null, false, component);
  }

  public static DialogCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_check_in layout.
    return (DialogCheckInBinding) ViewDataBinding.bind(component, view, R.layout.dialog_check_in);
  }
}
