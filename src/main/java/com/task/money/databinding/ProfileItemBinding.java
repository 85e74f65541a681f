/*
 * Declares the views and the ProfileBean variable of the item_profile layout, along with static
 * inflate and bind helpers that produce a binding for it. Overloads without a component forward
 * DataBindingUtil's default component to the ones that take one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_profile layout id.
 * Subclasses implement setBean, and getBean returns mBean.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.user.ProfileBean;
import com.task.money.ui.view.PullDownTextSpinnerView;
import com.task.money.ui.view.TimeRunTextView;

/**
 * Every view field is final and is assigned exactly once, in the constructor, from the mapped
 * layout.
 */
public abstract class ProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TimeRunTextView timeRunView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TimeRunTextView timeRunValue;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final PullDownTextSpinnerView pullDownView;

  @Bindable
  public ProfileBean mBean;

  public ProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TimeRunTextView timeRunView, View divider, ImageView icon,
      TimeRunTextView timeRunValue, TextView titleView, PullDownTextSpinnerView pullDownView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.timeRunView = timeRunView;
    this.divider = divider;
    this.icon = icon;
    this.timeRunValue = timeRunValue;
    this.titleView = titleView;
    this.pullDownView = pullDownView;
  }

  /**
   * Abstract; getBean reads mBean, so an implementation must store the bean there for getBean to
   * return it.
   */
  public abstract void setBean(@Nullable ProfileBean bean);

  @Nullable
  public ProfileBean getBean() {
    return mBean;
  }

  @Deprecated
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so attachToRoot is false and no parent layout params are applied
    // to the root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile, null, false, component);
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is honoured only when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_profile, root, attachToRoot, component);
  }

  @Deprecated
  public static ProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_profile layout; the result is cast to this type.
    return (ProfileItemBinding)ViewDataBinding.bind(component, view, R.layout.item_profile);
  }

  public static ProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
