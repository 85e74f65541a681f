/*
 * Holds typed references to the views of the dialog_invite_success layout and an
 * InviteSuccessDialog variable, with static factories to create it. Every bind and inflate
 * overload passes that layout id to ViewDataBinding.bind or inflateInternal, using
 * DataBindingUtil's default component when none is supplied. setViewModel is left to a subclass.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.InviteSuccessDialog;

public abstract class DialogInviteSuccessBinding extends ViewDataBinding {
  /**
   * Bound variable returned by getViewModel; it may be null until setViewModel runs.
   */
  @Bindable
  public InviteSuccessDialog mViewModel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteCount;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  /**
   * Views arrive in this parameter order, with the title first and the close button last, which
   * differs from the field declaration order. Swapping two TextView arguments would compile but
   * bind the wrong views.
   */
  public DialogInviteSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout container, TextView inviteCode, TextView inviteCount,
      TextView rewardText, TextView confirmButton, TextView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.inviteCode = inviteCode;
    this.inviteCount = inviteCount;
    this.rewardText = rewardText;
    this.confirmButton = confirmButton;
    this.closeButton = closeButton;
  }

  @Deprecated
  public static DialogInviteSuccessBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from dialog_invite_success.
    return (DialogInviteSuccessBinding)bind(bindingComponent, view, R.layout.dialog_invite_success);
  }

  public static DialogInviteSuccessBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false returns a detached root.
    return (DialogInviteSuccessBinding)inflateInternal(inflater, R.layout.dialog_invite_success, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInviteSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInviteSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument inflateWithComponent with the default component.
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteSuccessBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (DialogInviteSuccessBinding)inflateInternal(inflater, R.layout.dialog_invite_success, parent, attachToParent, bindingComponent);
  }

  /**
   * Each subclass decides how a new value updates the views.
   */
  public abstract void setViewModel(@Nullable InviteSuccessDialog viewModel);

  @Nullable
  public InviteSuccessDialog getViewModel() {
    return mViewModel;
  }
}
