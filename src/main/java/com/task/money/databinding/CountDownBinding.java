/*
 * Declares the typed holder for the count-down layout: a coin icon, a circular progress view and
 * an SVGA view, each a final field set once by the constructor. Every static factory ends in
 * inflateInternal or bind with layout_count_down. The overloads without a component pass
 * DataBindingUtil's default component, and each cast relies on the result having been built for
 * that layout.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.view.MyCircleProgress;
import com.task.money.ui.view.SvgaView;

public abstract class CountDownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final MyCircleProgress progressView;

  @NonNull
  public final SvgaView svgaView;

  /**
   * _localFieldCount is handed to the base class as the number of observed fields the concrete
   * subclass will track.
   */
  public CountDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coinIcon, MyCircleProgress progressView, SvgaView svgaView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinIcon = coinIcon;
    this.progressView = progressView;
    this.svgaView = svgaView;
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (CountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_count_down, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates without a parent and without attaching, so the caller must add the returned
    // root view itself.
    return (CountDownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_count_down, null, false, component);
  }

  public static CountDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountDownBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return (CountDownBinding)bind(component, view, R.layout.layout_count_down);
  }
}
