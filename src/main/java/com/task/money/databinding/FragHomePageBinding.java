/*
 * Declares the typed binding for the frag_home_page layout. It exposes fourteen of the layout's
 * views as final fields, plus two bindable variables, a home view model and a home fragment, whose
 * setters a concrete subclass supplies. Static inflate and bind factories fill in
 * DataBindingUtil's default component when none is given. They hand the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.list.SRecycleView;

public abstract class FragHomePageBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final TextView subTitleText;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final SRecycleView listRecycleView;

  @androidx.annotation.NonNull
  public final SImgView logoImage;

  @androidx.annotation.NonNull
  public final LinearLayout actionLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout bannerLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout headerLayout;

  @androidx.annotation.NonNull
  public final ConstraintLayout contentLayout;

  @androidx.annotation.NonNull
  public final TextView labelText1;

  @androidx.annotation.NonNull
  public final TextView labelText2;

  @androidx.annotation.NonNull
  public final TextView labelText3;

  @androidx.annotation.NonNull
  public final TextView labelText4;

  @androidx.annotation.NonNull
  public final TextView labelText5;

  @androidx.annotation.NonNull
  public final TextView labelText6;

  /**
   * Last view model stored for this binding; it is null until set and is returned unchanged by
   * getState.
   */
  @androidx.databinding.Bindable
  public com.task.money.ui.state.HomeViewModel state;

  /**
   * Last fragment stored for this binding, read back by getFragment.
   */
  @androidx.databinding.Bindable
  public com.task.money.ui.frag.HomeFragment fragment;

  /**
   * Stores each supplied view once; the fields are final, so the references cannot be swapped
   * after construction.
   */
  public FragHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subTitleText, TextView titleText, SRecycleView listRecycleView,
      SImgView logoImage, LinearLayout actionLayout, ConstraintLayout bannerLayout,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout,
      TextView labelText1, TextView labelText2, TextView labelText3,
      TextView labelText4, TextView labelText5, TextView labelText6) {
    // The binding component, root and local field count go to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.listRecycleView = listRecycleView;
    this.logoImage = logoImage;
    this.actionLayout = actionLayout;
    this.bannerLayout = bannerLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
  }

  /**
   * Abstract: this class only declares it and reads the field back in getState.
   */
  public abstract void setState(
      @androidx.annotation.Nullable com.task.money.ui.state.HomeViewModel state);

  @androidx.annotation.Nullable
  public com.task.money.ui.state.HomeViewModel getState() {
    return state;
  }

  /**
   * Declared here without a body, like setState.
   */
  public abstract void setFragment(@androidx.annotation.Nullable com.task.money.ui.frag.HomeFragment fragment);

  @androidx.annotation.Nullable
  public com.task.money.ui.frag.HomeFragment getFragment() {
    return fragment;
  }

  @androidx.annotation.NonNull
  public static FragHomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragHomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not added to any view group.
    return (FragHomePageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_page, null, false, component);
  }

  @androidx.annotation.NonNull
  public static FragHomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflater adds the new root to the given parent.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static FragHomePageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (FragHomePageBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.frag_home_page, root, attachToRoot, component);
  }

  public static FragHomePageBinding bind(@androidx.annotation.NonNull View view) {
    // Wraps a view already inflated from frag_home_page rather than inflating again.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragHomePageBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (FragHomePageBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.frag_home_page);
  }
}
