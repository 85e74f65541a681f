/*
 * Declares the typed view holder for the dialog_get_rich layout. It has one final reference per
 * view that layout exposes, plus a bindable WithdrawSuccessDialog variable. The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.dialog_get_rich, and the bind overloads
 * wrap a view already inflated from it. Either way the object returned is a subclass such as
 * DialogGetRichBindingImpl, which supplies setDialog. Create the binding first, then call
 * setDialog so the layout's expressions have a dialog to read.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WithdrawSuccessDialog;

public abstract class DialogGetRichBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set once by the constructor. The NonNull marker relies on the
   * subclass finding every one of these views in the inflated layout.
   */
  @androidx.annotation.NonNull
  public final TextView allWithdrawn;

  @androidx.annotation.NonNull
  public final TextView allWithdrawnValue;

  @androidx.annotation.NonNull
  public final TextView allYesterday;

  @androidx.annotation.NonNull
  public final TextView allYesterdayValue;

  @androidx.annotation.NonNull
  public final ConstraintLayout bottomBg;

  @androidx.annotation.NonNull
  public final TextView earnToday;

  @androidx.annotation.NonNull
  public final TextView earnTodayValue;

  @androidx.annotation.NonNull
  public final TextView earned;

  @androidx.annotation.NonNull
  public final TextView earnedValue;

  @androidx.annotation.NonNull
  public final TextView titleText;

  @androidx.annotation.NonNull
  public final View middleBg;

  @androidx.annotation.NonNull
  public final View topBg;

  @androidx.annotation.NonNull
  public final TextView withdrawn;

  @androidx.annotation.NonNull
  public final TextView withdrawnValue;

  @androidx.annotation.NonNull
  public final TextView yesterdayHours;

  @androidx.annotation.NonNull
  public final TextView yesterdayHoursValue;

  /**
   * Holds whatever setDialog last stored, and is null until then. It is public, but assigning it
   * directly skips the dirty flag and rebind that setDialog performs, so the title keeps its
   * previous click delegate.
   */
  @androidx.databinding.Bindable
  public WithdrawSuccessDialog dialog;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive in this parameter order,
   * so a subclass must pass its mapped slots in exactly this sequence.
   */
  public DialogGetRichBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allWithdrawn, TextView allWithdrawnValue, TextView allYesterday,
      TextView allYesterdayValue, ConstraintLayout bottomBg, TextView earnToday,
      TextView earnTodayValue, TextView earned, TextView earnedValue, TextView titleText,
      View middleBg, View topBg, TextView withdrawn, TextView withdrawnValue,
      TextView yesterdayHours, TextView yesterdayHoursValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allWithdrawn = allWithdrawn;
    this.allWithdrawnValue = allWithdrawnValue;
    this.allYesterday = allYesterday;
    this.allYesterdayValue = allYesterdayValue;
    this.bottomBg = bottomBg;
    this.earnToday = earnToday;
    this.earnTodayValue = earnTodayValue;
    this.earned = earned;
    this.earnedValue = earnedValue;
    this.titleText = titleText;
    this.middleBg = middleBg;
    this.topBg = topBg;
    this.withdrawn = withdrawn;
    this.withdrawnValue = withdrawnValue;
    this.yesterdayHours = yesterdayHours;
    this.yesterdayHoursValue = yesterdayHoursValue;
  }

  /**
   * The implementation stores the dialog, marks it dirty and schedules a rebind. Null is accepted
   * and results in a null delegate being bound to the title on the next pass.
   */
  public abstract void setDialog(@androidx.annotation.Nullable WithdrawSuccessDialog dialog);

  @androidx.annotation.Nullable
  public WithdrawSuccessDialog getDialog() {
    return dialog;
  }

  /**
   * Uses the default DataBindingComponent and no parent. The root view therefore comes back
   * detached, and layout params declared on the layout's root are not applied until the caller
   * adds it to a parent.
   */
  @androidx.annotation.NonNull
  public static DialogGetRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated layout is added to root before the
   * binding is returned.
   */
  @androidx.annotation.NonNull
  public static DialogGetRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogGetRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_get_rich, root, attachToRoot, component);
  }

  @androidx.annotation.NonNull
  @Deprecated
  public static DialogGetRichBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_get_rich, null, false, component);
  }

  /**
   * The cast in the two-argument overload assumes the view was inflated from dialog_get_rich.
   */
  public static DialogGetRichBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGetRichBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (DialogGetRichBinding)ViewDataBinding.bind(component, view, R.layout.dialog_get_rich);
  }
}
