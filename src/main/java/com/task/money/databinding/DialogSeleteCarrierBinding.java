/*
 * Abstract binding for the dialog_selete_carrier layout, exposing a background view, an
 * SRecycleView list of carriers and a bindable CarrierPickerDialog model. A subclass's setModel
 * must store the model and schedule a rebind; getModel returns the model last stored, or null
 * before any set. The inflate overloads without a component fill in the default one and call
 * inflateInternal with R.layout.dialog_selete_carrier. The bind overloads attach to an already
 * inflated view.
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
import com.task.money.ui.dialog.CarrierPickerDialog;

import lib.basic.ui.view.list.SRecycleView;

public abstract class DialogSeleteCarrierBinding extends ViewDataBinding {
  @NonNull
  public final View dialogBackground;

  @NonNull
  public final SRecycleView carrierList;

  /**
   * Assigning this field directly bypasses the subclass's dirty flag and rebind, so the list keeps
   * its old adapter and items; use setModel.
   */
  @Bindable
  public CarrierPickerDialog mModel;

  /**
   * The concrete class passes the background first and the list second, even though they come from
   * slots 2 and 1 of its mapped array.
   */
  public DialogSeleteCarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dialogBackground, SRecycleView carrierList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBackground = dialogBackground;
    this.carrierList = carrierList;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable CarrierPickerDialog model);

  @Nullable
  public CarrierPickerDialog getModel() {
    return mModel;
  }

  @NonNull
  public static DialogSeleteCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeleteCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_selete_carrier, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSeleteCarrierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSeleteCarrierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view for the dialog to host.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_selete_carrier, null, false, component);
  }

  public static DialogSeleteCarrierBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSeleteCarrierBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of ViewDataBinding.bind to this type for a view of this layout.
    return (DialogSeleteCarrierBinding)ViewDataBinding.bind(component, view, R.layout.dialog_selete_carrier);
  }
}
