/*
 * Declares the view references and the WithdrawFragment variable for the item_phone_bill layout,
 * and provides static inflate and bind entry points that return a binding of that layout. The
 * overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * item_phone_bill layout id. Subclasses implement setFragment, and getFragment returns whatever
 * mFragment holds.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.WithdrawFragment;

/**
 * Nine final view references are assigned once by the constructor from the inflated layout, and
 * callers reach the views through these fields.
 */
public abstract class PhoneBillItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView actionView;

  @Bindable
  public WithdrawFragment mFragment;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and the view arguments arrive in the
   * order their fields are declared.
   */
  public PhoneBillItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ConstraintLayout container, ImageView icon, EditText input,
      View divider, TextView titleView, TextView subtitleView, TextView valueView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.container = container;
    this.icon = icon;
    this.input = input;
    this.divider = divider;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.actionView = actionView;
  }

  /**
   * Left abstract; getFragment only reads mFragment, so the value it returns depends on the
   * implementation storing the fragment there.
   */
  public abstract void setFragment(@Nullable WithdrawFragment fragment);

  @Nullable
  public WithdrawFragment getFragment() {
    return mFragment;
  }

  @Deprecated
  @NonNull
  public static PhoneBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated unattached and takes no layout params from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_bill, null, false, component);
  }

  @NonNull
  public static PhoneBillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneBillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only has an effect when root is non-null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_phone_bill, root, attachToRoot, component);
  }

  @Deprecated
  public static PhoneBillItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of an item_phone_bill layout.
    return (PhoneBillItemBinding)ViewDataBinding.bind(component, view, R.layout.item_phone_bill);
  }

  public static PhoneBillItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
