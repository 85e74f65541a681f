/*
 * Binds the item_offer_list layout, exposing five views and one bindable GoalContent whose setter
 * a concrete subclass implements. The views are a CustomLayout, a DrawableTextView, an image, a
 * plain View used as a divider and a title text. The inflate overloads end in inflateInternal with
 * this layout id, and the bind overloads end in ViewDataBinding.bind.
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
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.ui.view.CustomLayout;
import com.task.money.ui.view.DrawableTextView;

public abstract class OfferListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomLayout customLayout;

  @NonNull
  public final DrawableTextView drawableText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @Bindable
  public GoalContent mGoalContent;

  public OfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLayout customLayout, DrawableTextView drawableText, ImageView iconImage, View divider,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customLayout = customLayout;
    this.drawableText = drawableText;
    this.iconImage = iconImage;
    this.divider = divider;
    this.titleText = titleText;
  }

  public abstract void setGoalContent(@Nullable GoalContent goalContent);

  @Nullable
  public GoalContent getGoalContent() {
    return mGoalContent;
  }

  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, yielding a view with no
    // parent that is not attached.
    return OfferListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return OfferListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the view to it.
    return ViewDataBinding.<OfferListItemBinding>inflateInternal(inflater, R.layout.item_offer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferListItemBinding>inflateInternal(inflater, R.layout.item_offer_list, null, false, component);
  }

  public static OfferListItemBinding bind(@NonNull View view) {
    return OfferListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_offer_list.
    return (OfferListItemBinding)bind(component, view, R.layout.item_offer_list);
  }
}
