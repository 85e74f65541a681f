/*
 * Gives typed access to the views of the dialog_guide_suc_invite layout, plus one bindable
 * variable holding the GuideOfferDialog that owns them. The static inflate overloads build the
 * layout and its binding together, and the bind overloads wrap a view that is already inflated.
 * Each path ends in ViewDataBinding, keyed by this layout's resource id. Overloads without a
 * component argument pass DataBindingUtil's default component. A concrete subclass supplies
 * setGuide, which stores the dialog and schedules a rebind.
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
import com.task.money.ui.dialog.GuideOfferDialog;

public abstract class DialogGuideSucInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView goIt;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  /**
   * Starts as null. getGuide returns it as is, so callers must allow for a guide that has not been
   * set yet.
   */
  @Bindable
  public GuideOfferDialog mGuide;

  /**
   * The subclass passes the views in the order its bindings array provides. The local field count
   * tells the base class how many observable fields to track.
   */
  public DialogGuideSucInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, TextView goIt, LinearLayout ll, TextView title, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.goIt = goIt;
    this.ll = ll;
    this.title = title;
    this.tvContent = tvContent;
  }

  /**
   * Implementations must store the value in mGuide and mark the binding dirty, or getGuide and
   * click handling will see the old dialog.
   */
  public abstract void setGuide(@Nullable GuideOfferDialog guide);

  @Nullable
  public GuideOfferDialog getGuide() {
    return mGuide;
  }

  @NonNull
  public static DialogGuideSucInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideSucInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root with attachToRoot false inflates a detached view tree that the caller places
    // itself.
    return ViewDataBinding.<DialogGuideSucInviteBinding>inflateInternal(inflater, R.layout.dialog_guide_suc_invite, null, false, component);
  }

  @NonNull
  public static DialogGuideSucInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideSucInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuideSucInviteBinding>inflateInternal(inflater, R.layout.dialog_guide_suc_invite, root, attachToRoot, component);
  }

  public static DialogGuideSucInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideSucInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up a binding for this layout id. The cast assumes the view was inflated
    // from dialog_guide_suc_invite.
    return (DialogGuideSucInviteBinding)bind(component, view, R.layout.dialog_guide_suc_invite);
  }
}
