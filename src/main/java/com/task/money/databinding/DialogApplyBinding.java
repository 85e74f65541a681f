/*
 * Declares the typed binding for the dialog_v3_apply layout. It exposes the layout's image view
 * and a bindable dialog variable. Static factories either inflate the layout or attach to a view
 * that is already inflated. The short overloads fill in DataBindingUtil's default binding
 * component and forward to the full ones, which pass the layout id to ViewDataBinding and cast the
 * result to this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.PartnerCertificationDialog;

public abstract class DialogApplyBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView applyImage;

  /**
   * Holds the dialog for this binding; getDialog returns it as is, and it stays null until a
   * concrete subclass stores one.
   */
  @androidx.databinding.Bindable
  public PartnerCertificationDialog dialog;

  public DialogApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applyImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyImage = applyImage;
  }

  /**
   * Left to the concrete subclass; this class only reads the field back in getDialog.
   */
  public abstract void setDialog(@androidx.annotation.Nullable PartnerCertificationDialog dialog);

  @androidx.annotation.Nullable
  public PartnerCertificationDialog getDialog() {
    return dialog;
  }

  @androidx.annotation.NonNull
  public static DialogApplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogApplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is left unattached
    // for the caller to place.
    return (DialogApplyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_v3_apply, null, false, component);
  }

  @androidx.annotation.NonNull
  public static DialogApplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DialogApplyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return (DialogApplyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_v3_apply, root, attachToRoot, component);
  }

  public static DialogApplyBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogApplyBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds to a view already inflated from dialog_v3_apply instead of inflating a new one.
    return (DialogApplyBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.dialog_v3_apply);
  }
}
