/*
 * Binds the layout_item_home_reward layout, holding six view references and three bindable
 * variables: a PendingRewardAdapter, a PendingRewardBean and a HomeFragment. A concrete subclass
 * implements the setters, and each getter returns its field unchanged. The static inflate and bind
 * methods call their overloads without the class prefix, yet each still reaches the same two base
 * routines. Those routines are inflateInternal and ViewDataBinding.bind, both given this layout
 * id.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.PendingRewardBean;
import com.task.money.ui.adapter.PendingRewardAdapter;
import com.task.money.ui.frag.HomeFragment;

import lib.basic.data.net.img.SImgView;

public abstract class HomeRewardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final SImgView iconImage;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView timeText;

  @Bindable
  public PendingRewardAdapter mRewardAdapter;

  @Bindable
  public PendingRewardBean mPendingReward;

  @Bindable
  public HomeFragment mHomeFragment;

  /**
   * View references are fixed at construction; only the bindable variables change afterwards.
   */
  public HomeRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, SImgView iconImage, TextView amountText, TextView statusText,
      LinearLayout infoLayout, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.statusText = statusText;
    this.infoLayout = infoLayout;
    this.timeText = timeText;
  }

  public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

  @Nullable
  public PendingRewardAdapter getRewardAdapter() {
    return mRewardAdapter;
  }

  public abstract void setRewardAdapter(@Nullable PendingRewardAdapter rewardAdapter);

  @Nullable
  public PendingRewardBean getPendingReward() {
    return mPendingReward;
  }

  public abstract void setPendingReward(@Nullable PendingRewardBean pendingReward);

  @Nullable
  public HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  @NonNull
  public static HomeRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The unqualified call resolves to the four-argument overload in this class, which adds the
    // default component, possibly null, before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload here, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; true also adds the new
    // view to root.
    return ViewDataBinding.<HomeRewardItemBinding>inflateInternal(inflater, R.layout.layout_item_home_reward, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeRewardItemBinding>inflateInternal(inflater, R.layout.layout_item_home_reward, null, false, component);
  }

  public static HomeRewardItemBinding bind(@NonNull View view) {
    // Resolves to bind(View, Object) just below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments, this call reaches ViewDataBinding's own bind rather than this class's
    // overload; the cast assumes the view came from layout_item_home_reward.
    return (HomeRewardItemBinding)bind(component, view, R.layout.layout_item_home_reward);
  }
}
