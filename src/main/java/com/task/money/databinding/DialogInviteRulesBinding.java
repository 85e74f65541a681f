/*
 * Holds typed references to the views of the dialog_invite_rules layout plus a ShareImageDialog
 * variable, and offers static factories that create it. Every bind and inflate overload passes
 * that layout id to ViewDataBinding.bind or inflateInternal, using DataBindingUtil's default
 * component when none is given. A concrete subclass implements setViewModel.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ShareImageDialog;

public abstract class DialogInviteRulesBinding extends ViewDataBinding {
  /**
   * Bound variable returned by getViewModel; it may be null until setViewModel runs.
   */
  @Bindable
  public ShareImageDialog mViewModel;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView errorRefresh;

  @NonNull
  public final ImageView rulesImage;

  @NonNull
  public final ImageView topBg1;

  @NonNull
  public final ImageView topBg2;

  /**
   * Each view reference is assigned once here. Callers must pass the views in this parameter
   * order, which differs from the field declaration order.
   */
  public DialogInviteRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, TextView errorDesc, ImageView errorIcon, TextView errorRefresh,
      ImageView rulesImage, ImageView topBg1, ImageView topBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.errorDesc = errorDesc;
    this.errorIcon = errorIcon;
    this.errorRefresh = errorRefresh;
    this.rulesImage = rulesImage;
    this.topBg1 = topBg1;
    this.topBg2 = topBg2;
  }

  /**
   * The cast assumes the view was inflated from dialog_invite_rules.
   */
  @Deprecated
  public static DialogInviteRulesBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogInviteRulesBinding)bind(bindingComponent, view, R.layout.dialog_invite_rules);
  }

  public static DialogInviteRulesBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteRulesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false leaves the inflated root detached.
    return (DialogInviteRulesBinding)inflateInternal(inflater, R.layout.dialog_invite_rules, null, false, bindingComponent);
  }

  @NonNull
  public static DialogInviteRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent( inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument inflateWithComponent with the default component.
   */
  @NonNull
  public static DialogInviteRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteRulesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (DialogInviteRulesBinding)inflateInternal(inflater, R.layout.dialog_invite_rules, parent, attachToParent, bindingComponent);
  }

  /**
   * The subclass in this package stores the value in mViewModel, marks it dirty and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable ShareImageDialog viewModel);

  @Nullable
  public ShareImageDialog getViewModel() {
    return mViewModel;
  }
}
