/*
 * Holds non-null references to five views of the layout_withdraw_ad_game layout: a LinearLayout,
 * an SImgView, an SvgaView and two TextViews. It also declares a bindable WithdrawTaskDialog
 * variable. Instances come from inflate, which creates the layout, or from bind, which wraps an
 * existing view. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WithdrawTaskDialog;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public abstract class WithdrawAdGameBinding extends ViewDataBinding {
  /**
   * Arguments are assigned by position. tvTitle and tvDesc are both TextViews, so swapping them
   * still compiles but binds the wrong views.
   */
  public WithdrawAdGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, SImgView sivIcon, SvgaView svgaView,
      TextView tvTitle, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.sivIcon = sivIcon;
    this.svgaView = svgaView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SImgView sivIcon;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  /**
   * Write this through setDialog, whose body a concrete subclass provides. Assigning the field
   * directly runs no code and schedules no rebind.
   */
  @Bindable
  public WithdrawTaskDialog dialog;

  public abstract void setDialog(@Nullable WithdrawTaskDialog dialog);

  @Nullable
  public WithdrawTaskDialog getDialog() {
    return dialog;
  }

  @NonNull
  public static WithdrawAdGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the caller must add the returned root to its container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_withdraw_ad_game, null, false, component);
  }

  @NonNull
  public static WithdrawAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawAdGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_withdraw_ad_game, root, attachToRoot, component);
  }

  public static WithdrawAdGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawAdGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for the view is of a different type.
    return (WithdrawAdGameBinding) ViewDataBinding.bind(component, view, R.layout.layout_withdraw_ad_game);
  }
}
