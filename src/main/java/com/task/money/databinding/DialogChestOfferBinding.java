/*
 * Gives typed access to the progress bar, SvgaView and three TextViews of the dialog_chest_offer
 * layout, together with a bindable ChestDialog. Callers create an instance with inflate, or wrap
 * an existing root with bind. Both routes use the default binding component when none is given and
 * reach ViewDataBinding with R.layout.dialog_chest_offer. The subclass implements setDialog and
 * decides which views react to the dialog.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ChestDialog;
import com.task.money.ui.view.SvgaView;

public abstract class DialogChestOfferBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final SvgaView svgaView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView finishView;

  /**
   * Holds the last dialog stored by setDialog. getDialog returns it and the subclass reads it
   * during binding.
   */
  @Bindable
  public ChestDialog mDialog;

  /**
   * infoView, titleView and finishView are all TextViews passed by position, so their order must
   * match the casts the subclass makes.
   */
  public DialogChestOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView infoView, SvgaView svgaView, TextView titleView,
      TextView finishView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.infoView = infoView;
    this.svgaView = svgaView;
    this.titleView = titleView;
    this.finishView = finishView;
  }

  public abstract void setDialog(@Nullable ChestDialog dialog);

  @Nullable
  public ChestDialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogChestOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the hierarchy comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chest_offer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChestOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_chest_offer, null, false, component);
  }

  public static DialogChestOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChestOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_chest_offer layout.
    return (DialogChestOfferBinding) ViewDataBinding.bind(component, view, R.layout.dialog_chest_offer);
  }
}
