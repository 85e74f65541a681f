/*
 * Binds the new_item_offer_list layout, keeping final references to nine views and one bindable
 * GoalContent whose setter a concrete subclass provides. The views are a name, a reward and a
 * description text, five images and an info container. The inflate overloads converge on
 * inflateInternal with this layout id, and the bind overloads converge on ViewDataBinding.bind.
 * The same binding type results whether the row is inflated fresh or taken from an existing view.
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
import com.task.money.data.bean.offer.GoalContent;

public abstract class NewOfferListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView descriptionText;

  @Bindable
  public GoalContent mGoalContent;

  /**
   * The nine views are stored once in final fields and stay fixed for the binding's life.
   */
  public NewOfferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView avatarImage, ImageView badgeImage, ImageView arrowImage,
      ImageView flagImage, TextView rewardText, ImageView checkImage, LinearLayout infoLayout,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.flagImage = flagImage;
    this.rewardText = rewardText;
    this.checkImage = checkImage;
    this.infoLayout = infoLayout;
    this.descriptionText = descriptionText;
  }

  public abstract void setGoalContent(@Nullable GoalContent goalContent);

  @Nullable
  public GoalContent getGoalContent() {
    return mGoalContent;
  }

  @NonNull
  public static NewOfferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, which is null unless one was
    // registered, so the view is inflated unparented and unattached.
    return NewOfferListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged and only supplies the default component.
    return NewOfferListItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root lends layout parameters; the view is also added to it only when attachToRoot is true.
    return ViewDataBinding.<NewOfferListItemBinding>inflateInternal(inflater, R.layout.new_item_offer_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NewOfferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view carries no parent-derived layout parameters.
    return ViewDataBinding.<NewOfferListItemBinding>inflateInternal(inflater, R.layout.new_item_offer_list, null, false, component);
  }

  public static NewOfferListItemBinding bind(@NonNull View view) {
    return NewOfferListItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewOfferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from new_item_offer_list.
    return (NewOfferListItemBinding)bind(component, view, R.layout.new_item_offer_list);
  }
}
