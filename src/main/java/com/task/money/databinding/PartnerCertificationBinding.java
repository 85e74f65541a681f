/*
 * Declares the binding for the activity_partner layout: back button, header background, title and
 * web view references plus a bindable activity. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Overloads without a
 * component argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.PartnerCertificationActivity;

public abstract class PartnerCertificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Written by setActivity in the implementing class, which also marks a pending rebind; the click
   * handler reads this field at click time.
   */
  @Bindable
  public PartnerCertificationActivity mActivity;

  public PartnerCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, View headerBackground, TextView title, WebView webview) {
    // _localFieldCount tells the base class how many observable fields to track;
    // PartnerCertificationBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerBackground = headerBackground;
    this.title = title;
    this.webview = webview;
  }

  public abstract void setActivity(@Nullable PartnerCertificationActivity activity);

  @Nullable
  public PartnerCertificationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static PartnerCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; root may be null.
    return PartnerCertificationBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return PartnerCertificationBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartnerCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The result is cast, so this layout id must produce a PartnerCertificationBinding.
    return (PartnerCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_partner, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PartnerCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return (PartnerCertificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_partner, null, false, _bindingComponent);
  }

  public static PartnerCertificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartnerCertificationBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Binds an already inflated view using the activity_partner layout id.
    return (PartnerCertificationBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_partner);
  }
}
