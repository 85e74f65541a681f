/*
 * Binds layout_recyclerview, but exposes no views and no variables of its own, so it only supplies
 * factories. Each inflate or bind overload reaches ViewDataBinding with the layout id, and those
 * without a component argument pass DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public abstract class LayoutRecyclerviewBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed on unchanged; the subclass decides how many observed fields it
   * tracks.
   */
  public LayoutRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Deprecated
  public static LayoutRecyclerviewBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if bind returns a binding of another class for this view.
    return (LayoutRecyclerviewBinding) ViewDataBinding.bind(component, view, R.layout.layout_recyclerview);
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRecyclerviewBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root is attached to the parent only when attachToRoot is true.
    return ViewDataBinding.<LayoutRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_recyclerview, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRecyclerviewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<LayoutRecyclerviewBinding>inflateInternal(inflater, R.layout.layout_recyclerview, null, false, component);
  }
}
