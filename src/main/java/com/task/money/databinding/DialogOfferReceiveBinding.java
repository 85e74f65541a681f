/*
 * Holds typed references to the 14 views of the dialog_offer_receive layout and one bindable
 * variable, the coin receive dialog used as view model. The static inflate and bind methods route
 * through ViewDataBinding with that layout id; the overloads without a component first take
 * DataBindingUtil's default. The abstract setViewModel is the declared way to change the variable,
 * while getViewModel only returns the stored field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ReceiveCoinDialog;
import com.task.money.ui.view.SvgaView;

public abstract class DialogOfferReceiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final SvgaView effectSvgaOne;

  @NonNull
  public final SvgaView effectSvgaTwo;

  @NonNull
  public final SvgaView effectSvgaThree;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final ImageView badgeIcon;

  /**
   * Returned as is by getViewModel; assigning it directly skips whatever the setViewModel
   * implementation does.
   */
  @Bindable
  public ReceiveCoinDialog mViewModel;

  /**
   * Each view is found before construction and stored once in a final field; _localFieldCount is
   * the number of observable slots the base class reserves.
   */
  public DialogOfferReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, ConstraintLayout bottomLayout,
      ImageView coinIcon, TextView rewardText, TextView descText, ImageView closeIcon,
      ImageView giftIcon, LinearLayout buttonsLayout, SvgaView effectSvgaOne, SvgaView effectSvgaTwo,
      SvgaView effectSvgaThree, TextView confirmText, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.coinIcon = coinIcon;
    this.rewardText = rewardText;
    this.descText = descText;
    this.closeIcon = closeIcon;
    this.giftIcon = giftIcon;
    this.buttonsLayout = buttonsLayout;
    this.effectSvgaOne = effectSvgaOne;
    this.effectSvgaTwo = effectSvgaTwo;
    this.effectSvgaThree = effectSvgaThree;
    this.confirmText = confirmText;
    this.badgeIcon = badgeIcon;
  }

  public abstract void setViewModel(@Nullable ReceiveCoinDialog viewModel);

  @Nullable
  public ReceiveCoinDialog getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; a null root yields a tree with no
   * parent.
   */
  @NonNull
  public static DialogOfferReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogOfferReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_receive, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and no attach.
   */
  @NonNull
  public static DialogOfferReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static DialogOfferReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_receive, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_offer_receive layout; the binding found for it
   * is cast to this type.
   */
  public static DialogOfferReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogOfferReceiveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOfferReceiveBinding) ViewDataBinding.bind(component, view, R.layout.dialog_offer_receive);
  }
}
