/*
 * Declares the typed binding for the frag_withdraw layout. It exposes thirty-three final fields,
 * two of them nested bindings rather than views, plus one bindable fragment variable whose setter
 * a concrete subclass supplies. Overloads without a component use DataBindingUtil's default and
 * delegate to the full forms. Those pass the frag_withdraw layout id to ViewDataBinding and cast
 * the result.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.view.AmountSRecycleView;

import lib.basic.ui.view.list.SRecycleView;

public abstract class FragWithdrawBinding extends ViewDataBinding {
  /**
   * Holds a binding object, not a view; the included views are reached through it, for example
   * phoneBillItem.getRoot() for its root.
   */
  @androidx.annotation.NonNull
  public final PhoneBillItemBinding phoneBillItem;

  @androidx.annotation.NonNull
  public final AmountSRecycleView amountRecycleView;

  @androidx.annotation.NonNull
  public final View dividerView;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final View bottomView;

  @androidx.annotation.NonNull
  public final SRecycleView recordRecycleView;

  @androidx.annotation.NonNull
  public final TextView actionText1;

  @androidx.annotation.NonNull
  public final TextView actionText2;

  @androidx.annotation.NonNull
  public final ImageView closeImage;

  @androidx.annotation.NonNull
  public final TextView amountText;

  @androidx.annotation.NonNull
  public final TextView hintText;

  @androidx.annotation.NonNull
  public final TextView nameText;

  @androidx.annotation.NonNull
  public final View headerView;

  @androidx.annotation.NonNull
  public final View separatorView;

  @androidx.annotation.NonNull
  public final ImageView arrowIcon;

  @androidx.annotation.NonNull
  public final TextView infoText1;

  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final ImageView avatarImage;

  @androidx.annotation.NonNull
  public final TextView infoText2;

  /**
   * Held as a binding object like phoneBillItem; access its views through its own fields.
   */
  @androidx.annotation.NonNull
  public final ItemLimitedExcluesiveBinding emptyStateBinding;

  @androidx.annotation.NonNull
  public final TextView infoText3;

  @androidx.annotation.NonNull
  public final TextView moreText;

  @androidx.annotation.NonNull
  public final TextView remarkText;

  @androidx.annotation.NonNull
  public final TextView statusText;

  @androidx.annotation.NonNull
  public final View footerView;

  @androidx.annotation.NonNull
  public final ConstraintLayout footerLayout;

  @androidx.annotation.NonNull
  public final TextView subTitleText;

  @androidx.annotation.NonNull
  public final TextView timeText;

  @androidx.annotation.NonNull
  public final TextView tipText1;

  @androidx.annotation.NonNull
  public final TextView tipText2;

  @androidx.annotation.NonNull
  public final TextView tipText3;

  @androidx.annotation.NonNull
  public final TextView tipText4;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * The only bindable variable in this binding; it is returned by getFragment and is null until
   * set.
   */
  @androidx.databinding.Bindable
  public com.task.money.ui.frag.WithdrawFragment fragment;

  /**
   * Parameter order matches field order, so a subclass must pass the views in exactly this
   * sequence. Swapping two arguments of the same type would still compile but would silently
   * mislabel views.
   */
  public FragWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhoneBillItemBinding phoneBillItem, AmountSRecycleView amountRecycleView,
      View dividerView, ConstraintLayout contentLayout, View bottomView,
      SRecycleView recordRecycleView, TextView actionText1, TextView actionText2,
      ImageView closeImage, TextView amountText, TextView hintText, TextView nameText,
      View headerView, View separatorView, ImageView arrowIcon, TextView infoText1,
      ImageView iconImage, ImageView avatarImage, TextView infoText2,
      ItemLimitedExcluesiveBinding emptyStateBinding, TextView infoText3, TextView moreText,
      TextView remarkText, TextView statusText, View footerView, ConstraintLayout footerLayout,
      TextView subTitleText, TextView timeText, TextView tipText1, TextView tipText2,
      TextView tipText3, TextView tipText4, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneBillItem = phoneBillItem;
    this.amountRecycleView = amountRecycleView;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.bottomView = bottomView;
    this.recordRecycleView = recordRecycleView;
    this.actionText1 = actionText1;
    this.actionText2 = actionText2;
    this.closeImage = closeImage;
    this.amountText = amountText;
    this.hintText = hintText;
    this.nameText = nameText;
    this.headerView = headerView;
    this.separatorView = separatorView;
    this.arrowIcon = arrowIcon;
    this.infoText1 = infoText1;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.infoText2 = infoText2;
    this.emptyStateBinding = emptyStateBinding;
    this.infoText3 = infoText3;
    this.moreText = moreText;
    this.remarkText = remarkText;
    this.statusText = statusText;
    this.footerView = footerView;
    this.footerLayout = footerLayout;
    this.subTitleText = subTitleText;
    this.timeText = timeText;
    this.tipText1 = tipText1;
    this.tipText2 = tipText2;
    this.tipText3 = tipText3;
    this.tipText4 = tipText4;
    this.titleText = titleText;
  }

  /**
   * No body here; a concrete subclass provides it, while getFragment reads the field directly.
   */
  public abstract void setFragment(
      @androidx.annotation.Nullable com.task.money.ui.frag.WithdrawFragment fragment);

  @androidx.annotation.Nullable
  public com.task.money.ui.frag.WithdrawFragment getFragment() {
    return fragment;
  }

  @androidx.annotation.NonNull
  public static FragWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the overload that inflates with no parent.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates frag_withdraw unattached; the caller must add the returned root to a view
    // hierarchy.
    return (FragWithdrawBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_withdraw, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With a non-null parent and attachToRoot false, the parent only supplies layout parameters;
    // the root is not added to it.
    return (FragWithdrawBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_withdraw, root, attachToRoot, component);
  }

  public static FragWithdrawBinding bind(@androidx.annotation.NonNull View view) {
    // Attaches to a view already inflated from frag_withdraw, using the default component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragWithdrawBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The passed component goes to ViewDataBinding.bind, and the result is cast to this type.
    return (FragWithdrawBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.frag_withdraw);
  }
}
