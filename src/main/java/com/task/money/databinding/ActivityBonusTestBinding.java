/*
 * Binds the activity_bonus_test screen by holding final references to its nine views: three
 * buttons, three text inputs and three text labels. It also holds two bindable variables, the
 * BonusActivity and a DeviceInfoViewModel. Callers normally obtain an instance from a static
 * inflate or bind factory, and each factory passes R.layout.activity_bonus_test to
 * ViewDataBinding. The abstract setters get their bodies from the concrete subclass that those
 * factories return, while the getters read the public fields directly.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.BonusActivity;
import com.task.money.ui.state.DeviceInfoViewModel;

public abstract class ActivityBonusTestBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView noteText;

  @Bindable
  public BonusActivity activity;

  @Bindable
  public DeviceInfoViewModel state;

  public ActivityBonusTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, Button submitButton, EditText phoneInput,
      EditText codeInput, EditText amountInput, TextView hintText, TextView titleText,
      TextView noteText) {
    // The super call records the binding component, the root view and the count of observed local
    // fields. The final view fields can only be assigned in this constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.amountInput = amountInput;
    this.hintText = hintText;
    this.titleText = titleText;
    this.noteText = noteText;
  }

  /**
   * Abstract, so the concrete subclass decides how a new state reaches the views. getState returns
   * the state field, which stays null until a value is stored.
   */
  public abstract void setState(@Nullable DeviceInfoViewModel state);

  @Nullable
  public DeviceInfoViewModel getState() {
    return state;
  }

  public abstract void setActivity(@Nullable BonusActivity activity);

  @Nullable
  public BonusActivity getActivity() {
    return activity;
  }

  @Deprecated
  @NonNull
  public static ActivityBonusTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached and without parent
    // layout params. The caller must add it to a hierarchy, for example with setContentView.
    return ViewDataBinding.<ActivityBonusTestBinding>inflateInternal(inflater, R.layout.activity_bonus_test, null, false, component);
  }

  @NonNull
  public static ActivityBonusTestBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has registered a default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBonusTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBonusTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBonusTestBinding>inflateInternal(inflater, R.layout.activity_bonus_test, root, attachToRoot, component);
  }

  public static ActivityBonusTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBonusTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root inflated from activity_bonus_test, because the cast
    // assumes the binding found for that layout id is of this type.
    return (ActivityBonusTestBinding)bind(component, view, R.layout.activity_bonus_test);
  }
}
