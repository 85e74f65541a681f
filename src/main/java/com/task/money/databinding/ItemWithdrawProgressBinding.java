/*
 * Binds the item_withdraw_progress row by holding eight final view references: three labels, two
 * icons and two divider views. It also holds one bindable WithdrawProgress value. Instances come
 * from bind on an existing view or from inflate, and both pass R.layout.item_withdraw_progress to
 * ViewDataBinding. setProgress is abstract, so the concrete subclass returned by those factories
 * decides how a value reaches the views.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.WithdrawProgress;

public abstract class ItemWithdrawProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView percentText;

  /**
   * The value shown by the row. It is null until setProgress stores one and keeps its last value
   * when a row object is reused.
   */
  @Bindable
  public WithdrawProgress progress;

  public ItemWithdrawProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View topDivider, View bottomDivider, ImageView leftIcon,
      ImageView rightIcon, TextView currentText, TextView totalText, TextView percentText) {
    // Parameters are matched to fields by position. topDivider and bottomDivider are both plain
    // View, and currentText, totalText and percentText are all TextView, so swapping any two of
    // the same type compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.currentText = currentText;
    this.totalText = totalText;
    this.percentText = percentText;
  }

  /**
   * Abstract. getProgress returns the stored field, or null before any call.
   */
  public abstract void setProgress(@Nullable WithdrawProgress progress);

  @Nullable
  public WithdrawProgress getProgress() {
    return progress;
  }

  @Deprecated
  public static ItemWithdrawProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever ViewDataBinding.bind returns for item_withdraw_progress, so the view must be
    // the root of that layout.
    return (ItemWithdrawProgressBinding)bind(component, view, R.layout.item_withdraw_progress);
  }

  public static ItemWithdrawProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<ItemWithdrawProgressBinding>inflateInternal(inflater, R.layout.item_withdraw_progress, null, false, component);
  }

  @NonNull
  public static ItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A default component of null is returned unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWithdrawProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWithdrawProgressBinding>inflateInternal(inflater, R.layout.item_withdraw_progress, root, attachToRoot, component);
  }
}
