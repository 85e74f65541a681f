/*
 * Holds the views of the daily check-in layout and the three values it binds: a DallyCheckBean, a
 * HomeFragment presenter and a HomeViewModel view state. A subclass passes the views it has found
 * to the constructor, which stores them by argument position in final fields, and implements the
 * three setters that this class leaves abstract. The getters return the stored fields. The static
 * factories inflate or bind layout_item_daily_check through ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

public abstract class LayoutItemDailyCheckBinding extends ViewDataBinding {
  /**
   * The seven day cells, assigned strictly by argument position, so passing the views in another
   * order swaps the days.
   */
  @NonNull
  public final RelativeLayout dayLayout1;

  @NonNull
  public final RelativeLayout dayLayout2;

  @NonNull
  public final RelativeLayout dayLayout3;

  @NonNull
  public final RelativeLayout dayLayout4;

  @NonNull
  public final RelativeLayout dayLayout5;

  @NonNull
  public final RelativeLayout dayLayout6;

  @NonNull
  public final RelativeLayout dayLayout7;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView bonusText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView actionText;

  /**
   * Public for the binding framework; assigning it directly bypasses setDailyCheck, which the
   * subclass implements.
   */
  @Bindable
  public DallyCheckBean dailyCheck;

  /**
   * Like dailyCheck, a direct write skips setPresenter.
   */
  @Bindable
  public HomeFragment presenter;

  /**
   * A direct write likewise skips setViewState.
   */
  @Bindable
  public HomeViewModel viewState;

  /**
   * Twenty-one views follow _localFieldCount: seven RelativeLayouts, then fourteen TextViews, each
   * stored as given in declaration order.
   */
  public LayoutItemDailyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dayLayout1, RelativeLayout dayLayout2, RelativeLayout dayLayout3,
      RelativeLayout dayLayout4, RelativeLayout dayLayout5, RelativeLayout dayLayout6,
      RelativeLayout dayLayout7, TextView titleText, TextView dayText, TextView rewardText,
      TextView pointsText, TextView dateText, TextView statusText, TextView bonusText,
      TextView labelText, TextView amountText, TextView countText, TextView noteText,
      TextView hintText, TextView detailText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayLayout1 = dayLayout1;
    this.dayLayout2 = dayLayout2;
    this.dayLayout3 = dayLayout3;
    this.dayLayout4 = dayLayout4;
    this.dayLayout5 = dayLayout5;
    this.dayLayout6 = dayLayout6;
    this.dayLayout7 = dayLayout7;
    this.titleText = titleText;
    this.dayText = dayText;
    this.rewardText = rewardText;
    this.pointsText = pointsText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.bonusText = bonusText;
    this.labelText = labelText;
    this.amountText = amountText;
    this.countText = countText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.actionText = actionText;
  }

  @Deprecated
  @NonNull
  public static LayoutItemDailyCheckBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true; a non-null root with
    // false still supplies the layout params.
    return ViewDataBinding.<LayoutItemDailyCheckBinding>inflateInternal(inflater, R.layout.layout_item_daily_check, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutItemDailyCheckBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if bind returns a binding of another class for this view.
    return (LayoutItemDailyCheckBinding) ViewDataBinding.bind(component, view, R.layout.layout_item_daily_check);
  }

  @NonNull
  public static LayoutItemDailyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any default set earlier through DataBindingUtil is used.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemDailyCheckBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemDailyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and gets no parent layout params.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemDailyCheckBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attachToRoot here are what the parent-less inflate relies on.
    return ViewDataBinding.<LayoutItemDailyCheckBinding>inflateInternal(inflater, R.layout.layout_item_daily_check, null, false, component);
  }

  /**
   * Implemented by the subclass, as are the two setters below; this class never calls them itself.
   */
  public abstract void setDailyCheck(@Nullable DallyCheckBean dailyCheck);

  public abstract void setPresenter(@Nullable HomeFragment presenter);

  public abstract void setViewState(@Nullable HomeViewModel viewState);

  /**
   * Each getter returns null until its value has been assigned.
   */
  @Nullable
  public DallyCheckBean getDailyCheck() {
    return dailyCheck;
  }

  @Nullable
  public HomeFragment getPresenter() {
    return presenter;
  }

  @Nullable
  public HomeViewModel getViewState() {
    return viewState;
  }
}
