/*
 * Binds the dialog_success layout to a WithdrawTipDialog. A subclass hands the views it has
 * already found to the constructor, which keeps them in final fields. The static inflate and bind
 * factories create or attach an instance through ViewDataBinding, using the layout resource and
 * DataBindingUtil's default component unless a component is given. getDialog reads the dialog
 * variable directly, but writing it goes through the abstract setDialog, so the subclass can mark
 * its bindings dirty and request a rebind.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WithdrawTipDialog;

public abstract class DialogSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView coinBg;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView successText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Bound variable, public for the binding framework; a direct write here calls nothing, so only
   * setDialog leads to the views being updated.
   */
  @Bindable
  public WithdrawTipDialog dialog;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the views
   * arrive already cast and are stored exactly as given.
   */
  public DialogSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView closeButton, ImageView coinBg, TextView titleText,
      TextView inviteText, TextView messageText, TextView subtitleText, TextView successText,
      ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.coinBg = coinBg;
    this.titleText = titleText;
    this.inviteText = inviteText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.successText = successText;
    this.bottomLayout = bottomLayout;
  }

  @Deprecated
  @NonNull
  public static DialogSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that gets no layout
    // params from any parent.
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, null, false, component);
  }

  @Deprecated
  public static DialogSuccessBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for dialog_success and the given view; a binding
    // of another class would throw ClassCastException here.
    return (DialogSuccessBinding) ViewDataBinding.bind(component, view, R.layout.dialog_success);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The component-less inflate and bind overloads all pass
    // DataBindingUtil.getDefaultComponent(), so any default component set beforehand is used.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessBinding>inflateInternal(inflater, R.layout.dialog_success, root, attachToRoot, component);
  }

  public static DialogSuccessBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation stores the dialog, sets a dirty bit and requests a rebind; the views change
   * later, in executeBindings, not during this call.
   */
  public abstract void setDialog(@Nullable WithdrawTipDialog dialog);

  @Nullable
  public WithdrawTipDialog getDialog() {
    return dialog;
  }
}
