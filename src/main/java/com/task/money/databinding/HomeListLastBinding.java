/*
 * Declares the typed holder for the last home list layout, exposing its EntranceSRecycleView and a
 * single bindable HomeFragment variable. The getter returns the field as stored, while setFragment
 * is abstract and left to the concrete subclass. Every static factory inflates or binds
 * layout_home_list_last, and the overloads without a component substitute DataBindingUtil's
 * default one.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.view.EntranceSRecycleView;

public abstract class HomeListLastBinding extends ViewDataBinding {
  @NonNull
  public final EntranceSRecycleView recyclerView;

  /**
   * Null until a subclass's setFragment assigns it, and getFragment returns it unchanged.
   */
  @Bindable
  public HomeFragment mFragment;

  public HomeListLastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EntranceSRecycleView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable HomeFragment fragment);

  @Nullable
  public HomeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static HomeListLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeListLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component. attachToRoot decides whether
    // the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeListLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (HomeListLastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_list_last, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeListLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (HomeListLastBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_list_last, null, false, component);
  }

  public static HomeListLastBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeListLastBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeListLastBinding)bind(component, view, R.layout.layout_home_list_last);
  }
}
