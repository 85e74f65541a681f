/*
 * Gives typed access to the invite dialog's close icon, invite code field and confirm text. The
 * layout declares no bindable variables, so callers attach listeners and read the entered code
 * through these fields. The static inflate and bind overloads create or wrap the dialog_invite
 * layout through ViewDataBinding. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public abstract class DialogInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText inviteCode;

  @NonNull
  public final TextView inviteConfirm;

  /**
   * The subclass passes the views from bindings slots 1 to 3 in this order.
   */
  public DialogInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText inviteCode, TextView inviteConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.inviteCode = inviteCode;
    this.inviteConfirm = inviteConfirm;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot values pass straight to the inflater.
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and no attach, so the returned tree is detached.
    return ViewDataBinding.<DialogInviteBinding>inflateInternal(inflater, R.layout.dialog_invite, null, false, component);
  }

  public static DialogInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from dialog_invite.
    return (DialogInviteBinding)bind(component, view, R.layout.dialog_invite);
  }
}
