/*
 * Declares the binding for the activity_record layout: nine public view references and a bindable
 * RecordActivity and WithdrawHistoryViewModel. Its static inflate and bind overloads all end in
 * ViewDataBinding calls with R.layout.activity_record. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(). The two setters are abstract, so how a new value triggers
 * a rebind is left to a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.RecordActivity;
import com.task.money.ui.state.WithdrawHistoryViewModel;

public abstract class RecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView timeView;

  /**
   * Returned as-is by getActivity; null until set.
   */
  @Bindable
  public RecordActivity mActivity;

  /**
   * Returned as-is by getState; null until set.
   */
  @Bindable
  public WithdrawHistoryViewModel mState;

  /**
   * The nine views are stored in the order passed, so a caller must match parameter order to
   * field; _localFieldCount goes to ViewDataBinding as the number of observable fields.
   */
  public RecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView, View divider,
      ConstraintLayout contentLayout, LinearLayout listContainer, TextView priceView,
      TextView countView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.listContainer = listContainer;
    this.priceView = priceView;
    this.countView = countView;
    this.timeView = timeView;
  }

  public abstract void setState(@Nullable WithdrawHistoryViewModel state);

  public abstract void setActivity(@Nullable RecordActivity activity);

  @Nullable
  public RecordActivity getActivity() {
    return mActivity;
  }

  @Nullable
  public WithdrawHistoryViewModel getState() {
    return mState;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The result is cast, so this layout id must produce a RecordBinding; a null root is allowed.
    return (RecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return (RecordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_record, null, false, _bindingComponent);
  }

  public static RecordBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The view is bound as an activity_record layout and the result cast to RecordBinding.
    return (RecordBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_record);
  }
}
