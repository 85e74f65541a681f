/*
 * Declares the typed view holder for the dialog_gp_login layout, with seven view references and a
 * bindable UnlockCoinsDialog variable. The static inflate overloads route through
 * ViewDataBinding.inflateInternal with R.layout.dialog_gp_login, and the bind overloads attach to
 * a view already inflated from it. setDialog is abstract, so an implementing subclass decides how
 * the dialog reaches the views. The dialog is supplied after the binding object exists.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.UnlockCoinsDialog;

public abstract class DialogGpLoginBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so these references stay tied to the views of the
   * inflation that created this binding.
   */
  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  @androidx.annotation.NonNull
  public final RelativeLayout headerLayout;

  @androidx.annotation.NonNull
  public final TextView loginTitle;

  @androidx.annotation.NonNull
  public final TextView loginSubtitle;

  @androidx.annotation.NonNull
  public final TextView loginButton;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView agreementText;

  /**
   * Null until setDialog runs; getDialog returns this field as it is.
   */
  @androidx.databinding.Bindable
  public UnlockCoinsDialog dialog;

  /**
   * The seven views must be passed in this parameter order; each one is stored unchanged after
   * ViewDataBinding is initialised.
   */
  public DialogGpLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout headerLayout, TextView loginTitle,
      TextView loginSubtitle, TextView loginButton, TextView cancelButton,
      TextView agreementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.loginTitle = loginTitle;
    this.loginSubtitle = loginSubtitle;
    this.loginButton = loginButton;
    this.cancelButton = cancelButton;
    this.agreementText = agreementText;
  }

  public abstract void setDialog(@androidx.annotation.Nullable UnlockCoinsDialog dialog);

  @androidx.annotation.Nullable
  public UnlockCoinsDialog getDialog() {
    return dialog;
  }

  /**
   * Delegates with the default component and a null parent, so the login layout's root comes back
   * detached from any container.
   */
  @androidx.annotation.NonNull
  public static DialogGpLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogGpLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here. R.layout.dialog_gp_login fixes which layout is inflated,
   * whatever component is passed.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static DialogGpLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gp_login, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogGpLoginBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gp_login, null, false, component);
  }

  public static DialogGpLoginBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, so the view given must come from the dialog_gp_login
   * layout.
   */
  @Deprecated
  public static DialogGpLoginBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (DialogGpLoginBinding)ViewDataBinding.bind(component, view, R.layout.dialog_gp_login);
  }
}
