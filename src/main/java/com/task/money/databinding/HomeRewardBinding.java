/*
 * Gives typed access to the views of the layout_home_reward layout and holds two bindable
 * variables, a HomeViewModel state and a HomeFragment host, which a concrete subclass binds.
 * Callers get an instance through one of the static inflate or bind methods. Each of these hands
 * the same layout id to the data binding library, which builds the binding. The constructor then
 * receives every resolved view and keeps it in a final field. Variables are set through the
 * abstract setters, and the getters read back whatever mState and mFragment hold.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;
import com.task.money.ui.view.CountDownTimeView;
import com.task.money.ui.view.EntranceSRecycleView;
import com.task.money.ui.view.SvgaView;
import com.task.money.ui.view.TextSwitcherView;

import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.list.SRecycleView;

public abstract class HomeRewardBinding extends ViewDataBinding {
  @NonNull
  public final CountDownTimeView countDownTime;

  @NonNull
  public final SvgaView svgaFirst;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SvgaView svgaSecond;

  @NonNull
  public final SvgaView svgaThird;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SvgaView svgaFourth;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final EntranceSRecycleView entranceList;

  /**
   * Both banner slots are nested HomeBannerBinding instances rather than plain views, so the
   * banner's own child views are reached through itemOne and itemTwo.
   */
  @NonNull
  public final HomeBannerBinding itemOne;

  @NonNull
  public final HomeBannerBinding itemTwo;

  @NonNull
  public final SRecycleView recyclerView;

  @NonNull
  public final SImgView imageOne;

  @NonNull
  public final SImgView imageTwo;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final SImgView imageThree;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final SImgView imageFour;

  @NonNull
  public final SImgView imageFive;

  @NonNull
  public final SImgView imageSix;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final SImgView imageSeven;

  @NonNull
  public final SImgView imageEight;

  @NonNull
  public final TextSwitcherView textSwitcher;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final CountDownTimeView countDownTimeLabel;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  /**
   * Nothing in this class assigns it, so getState returns null until a subclass setter or another
   * caller writes it.
   */
  @Bindable
  public HomeViewModel mState;

  @Bindable
  public HomeFragment mFragment;

  /**
   * Receives the view references in the order the binding library resolves them and stores each
   * one as given; only the first three arguments go to ViewDataBinding.
   */
  public HomeRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownTimeView countDownTime, SvgaView svgaFirst, TextView titleText, SvgaView svgaSecond,
      SvgaView svgaThird, ProgressBar progressBar, SvgaView svgaFourth,
      ConstraintLayout containerLayout, EntranceSRecycleView entranceList, HomeBannerBinding itemOne,
      HomeBannerBinding itemTwo, SRecycleView recyclerView, SImgView imageOne, SImgView imageTwo,
      ImageView iconOne, ImageView iconTwo, SImgView imageThree, ImageView iconThree,
      SImgView imageFour, SImgView imageFive, SImgView imageSix, RelativeLayout layoutOne,
      RelativeLayout layoutTwo, RelativeLayout layoutThree, SImgView imageSeven, SImgView imageEight,
      TextSwitcherView textSwitcher, TextView textTag, CountDownTimeView countDownTimeLabel,
      TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownTime = countDownTime;
    this.svgaFirst = svgaFirst;
    this.titleText = titleText;
    this.svgaSecond = svgaSecond;
    this.svgaThird = svgaThird;
    this.progressBar = progressBar;
    this.svgaFourth = svgaFourth;
    this.containerLayout = containerLayout;
    this.entranceList = entranceList;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.recyclerView = recyclerView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.imageThree = imageThree;
    this.iconThree = iconThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.imageSeven = imageSeven;
    this.imageEight = imageEight;
    this.textSwitcher = textSwitcher;
    this.textTag = textTag;
    this.countDownTimeLabel = countDownTimeLabel;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  /**
   * Abstract because the subclass owns the dirty tracking and the rebind that must follow a new
   * state.
   */
  public abstract void setState(@Nullable HomeViewModel state);

  @Nullable
  public HomeViewModel getState() {
    return mState;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @Deprecated
  @NonNull
  public static HomeRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToParent is false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<HomeRewardBinding>inflateInternal(inflater, R.layout.layout_home_reward, null, false, component);
  }

  @NonNull
  public static HomeRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component registered with DataBindingUtil, so callers of this overload
    // never supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; in both cases parent supplies
    // the root's layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<HomeRewardBinding>inflateInternal(inflater, R.layout.layout_home_reward, parent, attachToParent, component);
  }

  public static HomeRewardBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one, again with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding to build for the view, and the
    // cast assumes the view came from layout_home_reward.
    return (HomeRewardBinding)bind(component, view, R.layout.layout_home_reward);
  }
}
