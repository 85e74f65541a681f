/*
 * Abstract binding for the item_record row layout, exposing seven views and a bindable HistoryData
 * model. The concrete subclass must implement setModel so that a new record is stored and the row
 * is redrawn; getModel returns the record last stored, or null before any set. The views split
 * into an item container, a detail container and text views for amount, status, time, type and
 * value. The static inflate overloads resolve the default component and inflate
 * R.layout.item_record. The bind overloads attach to a view that is already inflated, such as a
 * recycled row.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.HistoryData;

public abstract class ItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * The row's outer container, held apart from the text views it contains.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * The detail container, kept separate from the item row so code can reach it directly.
   */
  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  /**
   * Set it through setModel; a direct write skips the subclass's rebind, so the row keeps showing
   * the previous record.
   */
  @Bindable
  public HistoryData mModel;

  /**
   * Views arrive already found by the subclass in this fixed order (amount, status, time, item
   * layout, detail layout, type, value), and each is stored in the field of the same role.
   */
  public ItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView statusText, TextView timeText, ConstraintLayout itemLayout,
      LinearLayout detailLayout, TextView typeText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.itemLayout = itemLayout;
    this.detailLayout = detailLayout;
    this.typeText = typeText;
    this.valueText = valueText;
  }

  /**
   * Implementations store the record and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable HistoryData model);

  @Nullable
  public HistoryData getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, as list adapters usually pass, root only supplies layout parameters
    // and the row is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives no layout parameters, so the row's own root attributes decide its size.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_record, null, false, component);
  }

  public static ItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of ViewDataBinding.bind to this type for a view inflated from
    // item_record.
    return (ItemRecordBinding)ViewDataBinding.bind(component, view, R.layout.item_record);
  }
}
