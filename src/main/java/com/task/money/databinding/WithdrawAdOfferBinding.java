/*
 * Binds the layout_withdraw_ad_offer view by holding five final references: an SImgView, an
 * SvgaView, two labels and a divider view. It also holds one bindable WithdrawTaskDialog that the
 * layout's expressions can reach. Instances come from bind or inflate, and both pass
 * R.layout.layout_withdraw_ad_offer to ViewDataBinding. setDialog is abstract, so the concrete
 * subclass returned by those factories decides how a new dialog reaches the views.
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
import com.task.money.ui.dialog.WithdrawTaskDialog;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public abstract class WithdrawAdOfferBinding extends ViewDataBinding {
  @NonNull
  public final SImgView imageView;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Null until setDialog stores a value, and it keeps holding the dialog for as long as this
   * binding is referenced.
   */
  @Bindable
  public WithdrawTaskDialog dialog;

  public WithdrawAdOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SImgView imageView, SvgaView svgaView, TextView titleText, TextView subtitleText,
      View dividerView) {
    // The superclass records the component, the root view and the field count before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.svgaView = svgaView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  /**
   * Abstract. getDialog returns whatever was last stored.
   */
  public abstract void setDialog(@Nullable WithdrawTaskDialog dialog);

  @Nullable
  public WithdrawTaskDialog getDialog() {
    return dialog;
  }

  @Deprecated
  public static WithdrawAdOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_withdraw_ad_offer, because the result is cast to this
    // type.
    return (WithdrawAdOfferBinding)bind(component, view, R.layout.layout_withdraw_ad_offer);
  }

  public static WithdrawAdOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawAdOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root view, for example as dialog
    // content.
    return ViewDataBinding.<WithdrawAdOfferBinding>inflateInternal(inflater, R.layout.layout_withdraw_ad_offer, null, false, component);
  }

  @NonNull
  public static WithdrawAdOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WithdrawAdOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the root is added to root immediately. With false, it only takes
    // layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawAdOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawAdOfferBinding>inflateInternal(inflater, R.layout.layout_withdraw_ad_offer, root, attachToRoot, component);
  }
}
