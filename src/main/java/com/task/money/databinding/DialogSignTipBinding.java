/*
 * Abstract binding for the dialog_sign_tip layout, exposing left, right and title text views and a
 * bindable AccountActionDialog model. Subclasses implement setModel, which must store the model
 * and request a rebind. getModel returns the model last stored, or null before any set. The static
 * inflate overloads resolve the default component and inflate R.layout.dialog_sign_tip, while bind
 * attaches to an existing view of that layout.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.AccountActionDialog;

public abstract class DialogSignTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  /**
   * Write it through setModel; a direct assignment skips the dirty flag, so the click handlers
   * would keep pointing at the old model.
   */
  @Bindable
  public AccountActionDialog mModel;

  /**
   * The concrete class fills these parameters from slots 2, 1 and 3 of its mapped array, in that
   * order.
   */
  public DialogSignTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftText, TextView rightText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable AccountActionDialog model);

  @Nullable
  public AccountActionDialog getModel() {
    return mModel;
  }

  @NonNull
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSignTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sign_tip, null, false, component);
  }

  public static DialogSignTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSignTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of ViewDataBinding.bind to this type.
    return (DialogSignTipBinding)ViewDataBinding.bind(component, view, R.layout.dialog_sign_tip);
  }
}
