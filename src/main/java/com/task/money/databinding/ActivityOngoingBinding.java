/*
 * Declares the typed handle for the R.layout.activity_ongoing view tree, with five final view
 * fields, two bindable variables for an OngoingActivity and a HomeTaskViewModel, and static
 * factories. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_ongoing, and bind wraps an existing view through ViewDataBinding.bind. Both
 * use DataBindingUtil.getDefaultComponent() when no component is given. The setters are abstract,
 * so the concrete binding decides how a new value reaches the views, while the getters only read
 * the fields.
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
import com.task.money.ui.activity.OngoingActivity;
import com.task.money.ui.state.HomeTaskViewModel;

import lib.basic.ui.view.list.SRecycleView;

public abstract class ActivityOngoingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SRecycleView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Change this through setActivity; a direct field write skips whatever the subclass setter does
   * to refresh the views.
   */
  @Bindable
  public OngoingActivity activity;

  @Bindable
  public HomeTaskViewModel state;

  /**
   * _localFieldCount sizes the observable slots available to the subclass; the view fields are
   * final and set only here.
   */
  public ActivityOngoingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View divider, LinearLayout llContent, SRecycleView recyclerView,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.divider = divider;
    this.llContent = llContent;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
  }

  public abstract void setState(@Nullable HomeTaskViewModel state);

  public abstract void setActivity(@Nullable OngoingActivity activity);

  @Nullable
  public OngoingActivity getActivity() {
    return activity;
  }

  @Nullable
  public HomeTaskViewModel getState() {
    return state;
  }

  @NonNull
  public static ActivityOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent may still be non-null; it then only supplies layout
    // parameters and the root is not added to it.
    return (ActivityOngoingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ongoing, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityOngoingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ongoing, null, false, component);
  }

  public static ActivityOngoingBinding bind(@NonNull View view) {
    // Wraps a view already inflated from R.layout.activity_ongoing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOngoingBinding) ViewDataBinding.bind(component, view, R.layout.activity_ongoing);
  }
}
