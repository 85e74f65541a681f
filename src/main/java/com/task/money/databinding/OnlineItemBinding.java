/*
 * Declares the binding for item_online, a row with an avatar SImgView and a Space, plus a bindable
 * OnlineCelebrityBean whose setter a concrete subclass provides. The bind and inflate overloads
 * resolve the item_online layout through ViewDataBinding. When no component is passed, they use
 * DataBindingUtil.getDefaultComponent().
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.OnlineCelebrityBean;

import lib.basic.data.net.img.SImgView;

public abstract class OnlineItemBinding extends ViewDataBinding {
  @Bindable
  public OnlineCelebrityBean mCelebrity;

  /**
   * Assigned once in the constructor from views the subclass found in the layout.
   */
  @NonNull
  public final SImgView avatar;

  @NonNull
  public final Space spacer;

  public OnlineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SImgView avatar, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.spacer = spacer;
  }

  public abstract void setCelebrity(@Nullable OnlineCelebrityBean celebrity);

  @Nullable
  public OnlineCelebrityBean getCelebrity() {
    return mCelebrity;
  }

  /**
   * Binds an existing view. The cast holds only if the binding created for item_online is an
   * OnlineItemBinding.
   */
  public static OnlineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnlineItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OnlineItemBinding)ViewDataBinding.bind(component, view, R.layout.item_online);
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and its layout params are not
    // resolved against a parent.
    return (OnlineItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_online, null, false, component);
  }

  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (OnlineItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_online, root, attachToRoot, component);
  }
}
