/*
 * Typed view holder for the R.layout.item_diamond_rule layout, exposing its titleView and
 * contentView plus two bindable variables, a text string and a DiamondRuleAdapter. Subclasses
 * implement both setters, and the getters return mText and mAdapter as they stand. The static
 * inflate and bind factories get the concrete binding from the data binding runtime and cast it to
 * this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.adapter.DiamondRuleAdapter;

public abstract class DiamondRuleBinding extends androidx.databinding.ViewDataBinding {
  @androidx.databinding.Bindable
  public String mText;

  @androidx.databinding.Bindable
  public com.task.money.ui.adapter.DiamondRuleAdapter mAdapter;

  @androidx.annotation.NonNull
  public final TextView titleView;

  @androidx.annotation.NonNull
  public final TextView contentView;

  /**
   * Keeps the two located views; the other three arguments go to ViewDataBinding unchanged.
   */
  public DiamondRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView contentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
  }

  /**
   * The getters only read the fields, so any view update after a change depends on the subclass's
   * setter.
   */
  public abstract void setText(@androidx.annotation.Nullable String text);

  @androidx.annotation.Nullable
  public String getText() {
    return mText;
  }

  public abstract void setAdapter(@androidx.annotation.Nullable DiamondRuleAdapter adapter);

  @androidx.annotation.Nullable
  public DiamondRuleAdapter getAdapter() {
    return mAdapter;
  }

  @androidx.annotation.NonNull
  public static DiamondRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static DiamondRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DiamondRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ((DiamondRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_diamond_rule, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static DiamondRuleBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates without a parent, so layout_ attributes on the layout's root are not applied until
    // the view is added somewhere.
    return ((DiamondRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_diamond_rule, null, false, component));
  }

  public static DiamondRuleBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiamondRuleBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Returns the binding already on the view if there is one; the view must be the root of an
    // inflated item_diamond_rule layout.
    return (DiamondRuleBinding)ViewDataBinding.bind(component, view, R.layout.item_diamond_rule);
  }
}
