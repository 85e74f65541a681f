/*
 * Holds typed references to the seven views of the dialog_bind_invite_succ layout and a bindable
 * HighlightTextDialog. It also offers static inflate and bind entry points that create an instance
 * or attach one to an existing view. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. Those hand
 * the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. How a dialog reaches
 * the views is left to the subclass through setDialog, while getDialog only reads mDialog.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.HighlightTextDialog;

public abstract class DialogBindInviteSuccBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView goItButton;

  @NonNull
  public final TextView inviteCodeView;

  @NonNull
  public final ImageView inviteImage;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView titleView;

  /**
   * getDialog returns this field as it stands, and the subclass's setDialog assigns it, so it
   * stays null until a dialog is set.
   */
  @Bindable
  public HighlightTextDialog mDialog;

  /**
   * Receives views the subclass has already resolved and stores them unchanged. _localFieldCount
   * goes straight to the superclass, and the subclass shown passes 0.
   */
  public DialogBindInviteSuccBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView descView, TextView goItButton, TextView inviteCodeView,
      ImageView inviteImage, LinearLayout inviteLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.descView = descView;
    this.goItButton = goItButton;
    this.inviteCodeView = inviteCodeView;
    this.inviteImage = inviteImage;
    this.inviteLayout = inviteLayout;
    this.titleView = titleView;
  }

  public abstract void setDialog(@Nullable HighlightTextDialog dialog);

  @Nullable
  public HighlightTextDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogBindInviteSuccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBindInviteSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBindInviteSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is true, the inflated hierarchy is added to root,
    // following LayoutInflater rules. Otherwise root only supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_invite_succ, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBindInviteSuccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the hierarchy is inflated detached and the caller must add it to a
    // window or view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_invite_succ, null, false, component);
  }

  public static DialogBindInviteSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBindInviteSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_bind_invite_succ layout, the layout id passed
    // alongside it.
    return (DialogBindInviteSuccBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bind_invite_succ);
  }
}
