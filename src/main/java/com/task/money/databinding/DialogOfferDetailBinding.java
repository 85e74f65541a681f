/*
 * Holds typed references to the views of the dialog_offer_detail layout, plus two bindable
 * variables that the layout's expressions read: an offer bean and the dialog object used as view
 * model. The static inflate and bind methods all end in ViewDataBinding, which builds the concrete
 * binding for that layout id and casts it to this type. The overloads without a component first
 * fetch DataBindingUtil's default component. The subclass supplies setViewModel and setOfferBean,
 * which store the variable and schedule a rebind, so the bound views follow those setters rather
 * than the public fields.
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
import com.task.money.ui.dialog.OfferDetailDialog2;
import com.task.money.ui.view.MaxHeightNestedScrollView;

import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.RoundLayout;
import lib.basic.ui.view.list.SRecycleView;

public abstract class DialogOfferDetailBinding extends ViewDataBinding {
  /**
   * Read by the offer text and image expressions; assigning this field directly changes what
   * getOfferBean returns but marks nothing dirty, so the views only follow setOfferBean.
   */
  @Bindable
  public HomeTaskOfferBean mOfferBean;

  /**
   * Source of the click handlers, the goal adapter and both observed LiveData objects; like
   * mOfferBean, it reaches the views only through the setter.
   */
  @Bindable
  public OfferDetailDialog2 mViewModel;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final RoundLayout container;

  @NonNull
  public final TextView errorDesc;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView get;

  @NonNull
  public final SImgView realImage;

  /**
   * Its adapter and item list come from the view model's offer LiveData, not from mOfferBean.
   */
  @NonNull
  public final SRecycleView goalList;

  @NonNull
  public final View listBg;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Has the opposite visibility to roundOptions, decided by the view model's loading flag.
   */
  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ConstraintLayout moreItem;

  @NonNull
  public final MaxHeightNestedScrollView nestedSc;

  @NonNull
  public final TextView incentTitleText;

  @NonNull
  public final SImgView iconImage;

  @NonNull
  public final TextView offerRule;

  @NonNull
  public final TextView offerRules;

  @NonNull
  public final TextView incentGoalText;

  @NonNull
  public final TextView rewardNumber;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final LinearLayout flagLayout;

  @NonNull
  public final RoundLayout roundOptions;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tasksNumber;

  @NonNull
  public final View typeDivider;

  @NonNull
  public final View viewImageUpload;

  public DialogOfferDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView coinText, RoundLayout container, TextView errorDesc,
      ImageView errorIcon, TextView detailText, TextView get, SImgView realImage,
      SRecycleView goalList, View listBg, LinearLayout llContainer, LinearLayout optionsLayout,
      ConstraintLayout moreItem, MaxHeightNestedScrollView nestedSc, TextView incentTitleText,
      SImgView iconImage, TextView offerRule, TextView offerRules, TextView incentGoalText,
      TextView rewardNumber, TextView rewardTitle, LinearLayout flagLayout,
      RoundLayout roundOptions, TextView taskTitle, TextView tasksNumber, View typeDivider,
      View viewImageUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.coinText = coinText;
    this.container = container;
    this.errorDesc = errorDesc;
    this.errorIcon = errorIcon;
    this.detailText = detailText;
    this.get = get;
    this.realImage = realImage;
    this.goalList = goalList;
    this.listBg = listBg;
    this.llContainer = llContainer;
    this.optionsLayout = optionsLayout;
    this.moreItem = moreItem;
    this.nestedSc = nestedSc;
    this.incentTitleText = incentTitleText;
    this.iconImage = iconImage;
    this.offerRule = offerRule;
    this.offerRules = offerRules;
    this.incentGoalText = incentGoalText;
    this.rewardNumber = rewardNumber;
    this.rewardTitle = rewardTitle;
    this.flagLayout = flagLayout;
    this.roundOptions = roundOptions;
    this.taskTitle = taskTitle;
    this.tasksNumber = tasksNumber;
    this.typeDivider = typeDivider;
    this.viewImageUpload = viewImageUpload;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted, and then every value
   * read from the view model is bound as null.
   */
  public abstract void setViewModel(@Nullable OfferDetailDialog2 viewModel);

  public abstract void setOfferBean(@Nullable HomeTaskOfferBean offerBean);

  @Nullable
  public OfferDetailDialog2 getViewModel() {
    return mViewModel;
  }

  @Nullable
  public HomeTaskOfferBean getOfferBean() {
    return mOfferBean;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; root may be null, and then the root
   * element's layout params are not resolved against a parent.
   */
  @NonNull
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, the same as the four-argument form called with null and
   * false.
   */
  @NonNull
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  public static DialogOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_offer_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_offer_detail layout, because ViewDataBinding
   * looks the binding up by that layout id and the result is cast to this type.
   */
  public static DialogOfferDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogOfferDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogOfferDetailBinding) ViewDataBinding.bind(component, view, R.layout.dialog_offer_detail);
  }
}
