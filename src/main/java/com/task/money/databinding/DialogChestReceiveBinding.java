/*
 * Provides typed handles to the views of the dialog_chest_receive layout and a bindable
 * ChestOpenDialog. The views are a chest SImgView, a ConstraintLayout, two SvgaViews, the reward
 * TextView and a close ImageView. Static inflate overloads create the hierarchy, and bind
 * overloads wrap an existing one. Each defaults the binding component through
 * DataBindingUtil.getDefaultComponent() before reaching ViewDataBinding with
 * R.layout.dialog_chest_receive. setDialog is abstract, so how the dialog reaches these views
 * belongs to the subclass.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ChestOpenDialog;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public abstract class DialogChestReceiveBinding extends ViewDataBinding {
  @NonNull
  public final SImgView chestImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final SvgaView glowSvgaView;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final ImageView closeButton;

  /**
   * getDialog returns whatever was last stored here, and it is null before any dialog is set.
   */
  @Bindable
  public ChestOpenDialog mDialog;

  /**
   * svgaView and glowSvgaView share a type, so swapping them at the call site would compile and
   * bind each field to the other's view.
   */
  public DialogChestReceiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SImgView chestImage, ConstraintLayout contentLayout, SvgaView svgaView,
      SvgaView glowSvgaView, TextView rewardView, ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chestImage = chestImage;
    this.contentLayout = contentLayout;
    this.svgaView = svgaView;
    this.glowSvgaView = glowSvgaView;
    this.rewardView = rewardView;
    this.closeButton = closeButton;
  }

  public abstract void setDialog(@Nullable ChestOpenDialog dialog);

  @Nullable
  public ChestOpenDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChestReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and with attachToRoot true the new tree is also added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chest_receive, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChestReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chest_receive, null, false, component);
  }

  public static DialogChestReceiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChestReceiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_chest_receive layout.
    return (DialogChestReceiveBinding) ViewDataBinding.bind(component, view, R.layout.dialog_chest_receive);
  }
}
