/*
 * Declares the typed view holder for the dialog_update layout. It holds nine view references,
 * including a ProgressBar and a MaxHeightNestedScrollView, plus a bindable DownloadProgressDialog
 * variable. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_update, and every bind overload reaches ViewDataBinding.bind with the same
 * layout id. setDialog is abstract, so the subclass returned from those calls controls how and
 * when the dialog is applied to the views.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.DownloadProgressDialog;
import com.task.money.ui.view.MaxHeightNestedScrollView;

public abstract class DialogUpdateBinding extends ViewDataBinding {
  /**
   * Each view reference is final and filled by the constructor. Callers can update these views
   * directly, such as the progress bar or version text, without going through the dialog variable.
   */
  @androidx.annotation.NonNull
  public final ImageView iconImage;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final AppCompatImageView closeImage;

  @androidx.annotation.NonNull
  public final MaxHeightNestedScrollView contentScroll;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  @androidx.annotation.NonNull
  public final TextView versionText;

  @androidx.annotation.NonNull
  public final TextView messageText;

  @androidx.annotation.NonNull
  public final TextView updateButton;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  /**
   * Stays null until setDialog is called. Reading it through getDialog does not trigger any
   * binding work.
   */
  @androidx.databinding.Bindable
  public DownloadProgressDialog dialog;

  /**
   * The views are taken in this parameter order; contentScroll must be a
   * MaxHeightNestedScrollView, not a plain scroll view, to match the declared field type.
   */
  public DialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, AppCompatImageView closeImage,
      MaxHeightNestedScrollView contentScroll, ProgressBar progressBar, TextView versionText,
      TextView messageText, TextView updateButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.contentScroll = contentScroll;
    this.progressBar = progressBar;
    this.versionText = versionText;
    this.messageText = messageText;
    this.updateButton = updateButton;
    this.cancelButton = cancelButton;
  }

  public abstract void setDialog(@androidx.annotation.Nullable DownloadProgressDialog dialog);

  @androidx.annotation.Nullable
  public DownloadProgressDialog getDialog() {
    return dialog;
  }

  /**
   * Uses the default DataBindingComponent and no parent view, so layout params set on the layout's
   * root are not applied until the result is attached somewhere.
   */
  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null only when attachToRoot is false, because the LayoutInflater that
   * inflateInternal uses cannot attach a view to a missing parent.
   */
  @androidx.annotation.NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogUpdateBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_update, null, false, component);
  }

  public static DialogUpdateBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from dialog_update; the single-argument overload fills
   * in the default component first.
   */
  @Deprecated
  public static DialogUpdateBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (DialogUpdateBinding)ViewDataBinding.bind(component, view, R.layout.dialog_update);
  }
}
