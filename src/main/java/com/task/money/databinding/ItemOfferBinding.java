/*
 * Holds the layout_item_offer offer row as twenty-three final view references, including the
 * custom SImgView, SegmentProgressBar, SvgaView and ScoreTextView widgets. It also holds two
 * bindable variables: the HomeTaskOfferAdapter2 and the HomeTaskOfferBean for the row. A row is
 * created through inflate or reattached to an existing view through bind, and both go through
 * ViewDataBinding with R.layout.layout_item_offer. Its data is then supplied through setAdapter
 * and setBean, whose bodies come from the concrete subclass.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.task.money.ui.adapter.HomeTaskOfferAdapter2;
import com.task.money.ui.view.ScoreTextView;
import com.task.money.ui.view.SegmentProgressBar;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public abstract class ItemOfferBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SImgView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SegmentProgressBar segmentProgress;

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
  public final SvgaView svgaView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ScoreTextView scoreText;

  /**
   * Exposed to the layout's expressions. It is null until setAdapter stores a value and is read
   * back by getAdapter.
   */
  @Bindable
  public HomeTaskOfferAdapter2 adapter;

  /**
   * Data for the row. When a row object is reused, this field keeps the earlier bean until setBean
   * is called again, so stale data shows if that call is skipped.
   */
  @Bindable
  public HomeTaskOfferBean bean;

  /**
   * Views are matched to fields by parameter position, not by name. Thirteen of the parameters are
   * TextView, SImgView or LinearLayout, and swapping two of the same type still compiles while
   * silently binding the wrong views.
   */
  public ItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, CardView cardView, SImgView iconImage, ImageView arrowImage,
      LinearLayout rowLayout, LinearLayout contentLayout, TextView priceText, TextView rewardText,
      LinearLayout footerLayout, SegmentProgressBar segmentProgress,
      ConstraintLayout rootLayout, RelativeLayout bannerLayout, RelativeLayout overlayLayout,
      SImgView logoImage, SImgView bgImage, SvgaView svgaView, TextView timeText, TextView coinText,
      TextView bonusText, TextView countText, TextView hintText, TextView tipText,
      ScoreTextView scoreText) {
    // The superclass must be initialised before any view field is written, as Java requires for a
    // super call.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.rowLayout = rowLayout;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.rewardText = rewardText;
    this.footerLayout = footerLayout;
    this.segmentProgress = segmentProgress;
    this.rootLayout = rootLayout;
    this.bannerLayout = bannerLayout;
    this.overlayLayout = overlayLayout;
    this.logoImage = logoImage;
    this.bgImage = bgImage;
    this.svgaView = svgaView;
    this.timeText = timeText;
    this.coinText = coinText;
    this.bonusText = bonusText;
    this.countText = countText;
    this.hintText = hintText;
    this.tipText = tipText;
    this.scoreText = scoreText;
  }

  public abstract void setAdapter(@Nullable HomeTaskOfferAdapter2 adapter);

  @Nullable
  public HomeTaskOfferAdapter2 getAdapter() {
    return adapter;
  }

  /**
   * Abstract, so the concrete subclass defines how the bean is stored and pushed to the views.
   * getBean returns the bean field, which is null before the first call.
   */
  public abstract void setBean(@Nullable HomeTaskOfferBean bean);

  @Nullable
  public HomeTaskOfferBean getBean() {
    return bean;
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so any layout params the root declares against a parent are not
    // applied until the caller attaches the view.
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.layout_item_offer, null, false, component);
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the row takes layout params from root but is
    // not added to it. With true, it is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfferBinding>inflateInternal(inflater, R.layout.layout_item_offer, root, attachToRoot, component);
  }

  public static ItemOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_item_offer inflation, because the result is cast
    // straight to this type.
    return (ItemOfferBinding)bind(component, view, R.layout.layout_item_offer);
  }
}
