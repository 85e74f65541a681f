/*
 * Binds the item_entrance layout, exposing its image view and one bindable Entrance value whose
 * setter is left to a concrete subclass. The inflate overloads funnel into inflateInternal with
 * this layout id, either directly or through a default component. The bind overloads funnel into
 * ViewDataBinding.bind, so the binding can come from a fresh inflation or from an existing view.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.Entrance;

import lib.basic.data.net.img.SImgView;

public abstract class EntranceItemBinding extends ViewDataBinding {
  @NonNull
  public final SImgView iconImage;

  @Bindable
  public Entrance mEntrance;

  public EntranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SImgView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setEntrance(@Nullable Entrance entrance);

  @Nullable
  public Entrance getEntrance() {
    return mEntrance;
  }

  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component, so the view is inflated
    // with no parent and is not attached; the component may be null if none was registered.
    return EntranceItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot and adds only the default component before reaching the
    // four-argument form.
    return EntranceItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EntranceItemBinding>inflateInternal(inflater, R.layout.item_entrance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EntranceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false means no layout parameters are taken from a parent, so the
    // caller sizes the returned root view itself.
    return ViewDataBinding.<EntranceItemBinding>inflateInternal(inflater, R.layout.item_entrance, null, false, component);
  }

  public static EntranceItemBinding bind(@NonNull View view) {
    return EntranceItemBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EntranceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from item_entrance; the cast returns the binding tied to it.
    return (EntranceItemBinding)bind(component, view, R.layout.item_entrance);
  }
}
