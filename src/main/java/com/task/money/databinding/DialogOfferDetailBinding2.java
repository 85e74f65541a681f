/*
 * Declares typed, non-null references to the views of the new_dialog_offer_detail layout and two
 * bindable variables: an OfferDetailDialog and a HomeTaskOfferBean. Callers get an instance from
 * inflate, which builds the layout, or from bind, which wraps a view that was already inflated.
 * Both paths go through ViewDataBinding and return this abstract type, so any instance is a
 * concrete subclass that supplies the two setters. After creation, callers set the dialog and the
 * offer through those setters and reach each view directly through its public final field.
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
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.dialog.OfferDetailDialog;
import com.task.money.ui.view.CustomLayout;
import com.task.money.ui.view.DrawableTextView;
import com.task.money.ui.view.MaxHeightNestedScrollView;

import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.RoundLayout;
import lib.basic.ui.view.list.SRecycleView;

public abstract class DialogOfferDetailBinding2 extends ViewDataBinding {
  /**
   * Receives views that have already been looked up and stores each one in a final field by its
   * position in the argument list. The first three arguments go unchanged to ViewDataBinding. Many
   * arguments share the TextView or LinearLayout type, so passing them in a different order still
   * compiles but leaves fields pointing at the wrong views without any error.
   */
  public DialogOfferDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ImageView ivIcon, TextView tvTitle, RoundLayout rlContent,
      CustomLayout customLayout, TextView tvPrice, ImageView ivArrow, TextView tvStepOne,
      TextView tvStepTwo, DrawableTextView tvButton, SImgView sivCoin, SRecycleView rvSteps,
      View viewDivider, LinearLayout llReward, LinearLayout llDesc, LinearLayout llGetMoney,
      LinearLayout llMoney, LinearLayout llDiamond, ConstraintLayout clDetail,
      MaxHeightNestedScrollView scrollView, TextView tvProgressComp, SImgView sivDiamond,
      TextView tvMoney, TextView tvMutil, TextView tvTag, TextView tvTime, TextView tvIncentTitle,
      LinearLayout llBtn, RoundLayout rlBtn, TextView tvMoneyGrey, TextView tvProgressAll,
      TextView tvTopIcon, TextView tvSvga, TextView tvRewardDesc, TextView tvCoinDesc,
      TextView tvDesc, TextView tvTitleTwo, TextView tvBadge, View viewTop, View viewMiddle,
      View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.rlContent = rlContent;
    this.customLayout = customLayout;
    this.tvPrice = tvPrice;
    this.ivArrow = ivArrow;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvButton = tvButton;
    this.sivCoin = sivCoin;
    this.rvSteps = rvSteps;
    this.viewDivider = viewDivider;
    this.llReward = llReward;
    this.llDesc = llDesc;
    this.llGetMoney = llGetMoney;
    this.llMoney = llMoney;
    this.llDiamond = llDiamond;
    this.clDetail = clDetail;
    this.scrollView = scrollView;
    this.tvProgressComp = tvProgressComp;
    this.sivDiamond = sivDiamond;
    this.tvMoney = tvMoney;
    this.tvMutil = tvMutil;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvIncentTitle = tvIncentTitle;
    this.llBtn = llBtn;
    this.rlBtn = rlBtn;
    this.tvMoneyGrey = tvMoneyGrey;
    this.tvProgressAll = tvProgressAll;
    this.tvTopIcon = tvTopIcon;
    this.tvSvga = tvSvga;
    this.tvRewardDesc = tvRewardDesc;
    this.tvCoinDesc = tvCoinDesc;
    this.tvDesc = tvDesc;
    this.tvTitleTwo = tvTitleTwo;
    this.tvBadge = tvBadge;
    this.viewTop = viewTop;
    this.viewMiddle = viewMiddle;
    this.viewBottom = viewBottom;
  }

  /**
   * This is the root container of the dialog. Like every view field below, it is set once in the
   * constructor and can never be reassigned.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundLayout rlContent;

  @NonNull
  public final CustomLayout customLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final DrawableTextView tvButton;

  @NonNull
  public final SImgView sivCoin;

  @NonNull
  public final SRecycleView rvSteps;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LinearLayout llReward;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llGetMoney;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final MaxHeightNestedScrollView scrollView;

  @NonNull
  public final TextView tvProgressComp;

  @NonNull
  public final SImgView sivDiamond;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMutil;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvIncentTitle;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RoundLayout rlBtn;

  @NonNull
  public final TextView tvMoneyGrey;

  @NonNull
  public final TextView tvProgressAll;

  @NonNull
  public final TextView tvTopIcon;

  @NonNull
  public final TextView tvSvga;

  @NonNull
  public final TextView tvRewardDesc;

  @NonNull
  public final TextView tvCoinDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitleTwo;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewMiddle;

  @NonNull
  public final View viewBottom;

  /**
   * Callers should write this field through setDetailDialog. Assigning it directly runs no code,
   * so no change is announced and no rebind is scheduled.
   */
  @Bindable
  public OfferDetailDialog detailDialog;

  /**
   * Holds the offer the dialog shows. It follows the same rule as detailDialog and should be
   * written only through setOffer.
   */
  @Bindable
  public HomeTaskOfferBean offer;

  /**
   * The concrete subclass provides the body. The annotation allows null.
   */
  public abstract void setDetailDialog(@Nullable OfferDetailDialog detailDialog);

  /**
   * Returns whatever the field currently holds, which is null until something writes it.
   */
  @Nullable
  public OfferDetailDialog getDetailDialog() {
    return detailDialog;
  }

  public abstract void setOffer(@Nullable HomeTaskOfferBean offer);

  @Nullable
  public HomeTaskOfferBean getOffer() {
    return offer;
  }

  /**
   * Inflates a fresh layout with the default binding component. The result is not attached, so the
   * caller must add the root view to a parent or dialog.
   */
  @NonNull
  public static DialogOfferDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachment, so the root's layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  @Deprecated
  public static DialogOfferDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_dialog_offer_detail, null, false, component);
  }

  /**
   * Use this form when the parent is known. With attachToRoot true the root is added to that
   * parent; with false the parent only supplies layout parameters.
   */
  @NonNull
  public static DialogOfferDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOfferDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.new_dialog_offer_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from new_dialog_offer_detail and uses the default
   * component.
   */
  public static DialogOfferDetailBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfferDetailBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for the view is not of this type.
    return (DialogOfferDetailBinding2) ViewDataBinding.bind(component, view, R.layout.new_dialog_offer_detail);
  }
}
