/*
 * Typed view holder for the R.layout.item_amount layout: it exposes three views found by id and
 * one bindable WithDrawPage.ListItem variable, and offers static factories that either inflate the
 * layout or attach to a view that is already inflated. Subclasses implement setItem, and getItem
 * returns mItem unchanged, so it reflects only what that setter stored. Each factory returns the
 * binding the data binding runtime maps to this layout, cast to this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.WithDrawPage;

public abstract class AmountItemBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  public com.task.money.data.bean.withdraw.WithDrawPage.ListItem mItem;

  @androidx.annotation.NonNull
  public final ConstraintLayout root;

  @androidx.annotation.NonNull
  public final TextView parentView;

  @androidx.annotation.NonNull
  public final LinearLayout parentView1;

  /**
   * Keeps the views already located by the caller; the first three arguments go to ViewDataBinding
   * unchanged.
   */
  public AmountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView parentView, LinearLayout parentView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.parentView = parentView;
    this.parentView1 = parentView1;
  }

  /**
   * The implementation in this package stores the item in mItem before scheduling a rebind,
   * because its bind pass reads that field.
   */
  public abstract void setItem(@androidx.annotation.Nullable WithDrawPage.ListItem item);

  @androidx.annotation.Nullable
  public WithDrawPage.ListItem getItem() {
    return mItem;
  }

  @androidx.annotation.NonNull
  public static AmountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component set through DataBindingUtil, which is null unless the
    // app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static AmountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AmountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ((AmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_amount, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static AmountItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ((AmountItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_amount, null, false, component));
  }

  public static AmountItemBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AmountItemBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding already stored on the view if there is one; the view must be the root of
    // an inflated item_amount layout.
    return (AmountItemBinding)ViewDataBinding.bind(component, view, R.layout.item_amount);
  }
}
