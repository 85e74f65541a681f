/*
 * Binds the layout_new_item_offer offer row by holding thirty final view references. These include
 * a plain ProgressBar, several SImgView images and an SvgaView. It also holds two bindable
 * variables: a HomeTaskOfferAdapter3 and the same HomeTaskOfferBean type that ItemOfferBinding
 * uses. Rows are built through inflate or attached to an existing view through bind, and both pass
 * R.layout.layout_new_item_offer to ViewDataBinding. Data then arrives through the abstract
 * setAdapter and setBean, which the concrete subclass implements, and the matching getters read
 * the public fields back.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.adapter.HomeTaskOfferAdapter3;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public abstract class NewItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final SImgView iconImage;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * A standard ProgressBar, so its progress is an int checked against its own max value.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final SImgView logoImage;

  @NonNull
  public final SImgView bgImage;

  @NonNull
  public final SImgView avatarImage;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView extraText;

  /**
   * Reachable from the layout's expressions. It is null until setAdapter stores a value.
   */
  @Bindable
  public HomeTaskOfferAdapter3 adapter;

  /**
   * Data for the row. When a row object is reused, this field keeps the previous bean until
   * setBean runs again for the new position.
   */
  @Bindable
  public HomeTaskOfferBean bean;

  /**
   * Views arrive in positional order, and seventeen of the parameters are TextView. Moving one
   * TextView parameter without changing every caller would still compile but would put text into
   * the wrong label.
   */
  public NewItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, TextView descText, SImgView iconImage,
      LinearLayout rowLayout, LinearLayout contentLayout, LinearLayout buttonLayout,
      LinearLayout rewardLayout, LinearLayout stateLayout, TextView rewardText,
      TextView statusText, LinearLayout progressLayout, ProgressBar progressBar,
      ConstraintLayout rootLayout, RelativeLayout bannerLayout, RelativeLayout overlayLayout,
      SImgView logoImage, SImgView bgImage, SImgView avatarImage, SvgaView svgaView,
      TextView priceText, TextView coinText, TextView timeText, TextView bonusText,
      TextView countText, TextView hintText, TextView tipText, TextView moneyText,
      TextView amountText, TextView extraText) {
    // Must run before the final fields are written, since Java requires the super call to come
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.descText = descText;
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.contentLayout = contentLayout;
    this.buttonLayout = buttonLayout;
    this.rewardLayout = rewardLayout;
    this.stateLayout = stateLayout;
    this.rewardText = rewardText;
    this.statusText = statusText;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.bannerLayout = bannerLayout;
    this.overlayLayout = overlayLayout;
    this.logoImage = logoImage;
    this.bgImage = bgImage;
    this.avatarImage = avatarImage;
    this.svgaView = svgaView;
    this.priceText = priceText;
    this.coinText = coinText;
    this.timeText = timeText;
    this.bonusText = bonusText;
    this.countText = countText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.moneyText = moneyText;
    this.amountText = amountText;
    this.extraText = extraText;
  }

  /**
   * Abstract, with its body in the concrete subclass. getAdapter returns null until this has
   * stored a value.
   */
  public abstract void setAdapter(@Nullable HomeTaskOfferAdapter3 adapter);

  @Nullable
  public HomeTaskOfferAdapter3 getAdapter() {
    return adapter;
  }

  /**
   * Abstract. getBean reflects only the last value stored, or null if none has been stored.
   */
  public abstract void setBean(@Nullable HomeTaskOfferBean bean);

  @Nullable
  public HomeTaskOfferBean getBean() {
    return bean;
  }

  @Deprecated
  @NonNull
  public static NewItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false yields a detached root that has no parent
    // layout params.
    return ViewDataBinding.<NewItemOfferBinding>inflateInternal(inflater, R.layout.layout_new_item_offer, null, false, component);
  }

  @NonNull
  public static NewItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, layout params come from root but the view is
    // not added to it. With true, it is added immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout id, so changing the layout means
    // changing only this id and the one in bind.
    return ViewDataBinding.<NewItemOfferBinding>inflateInternal(inflater, R.layout.layout_new_item_offer, root, attachToRoot, component);
  }

  public static NewItemOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root inflated from layout_new_item_offer.
    return (NewItemOfferBinding)bind(component, view, R.layout.layout_new_item_offer);
  }
}
