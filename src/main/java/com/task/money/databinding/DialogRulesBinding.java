/*
 * Abstract binding for the dialog_rules layout, exposing a close image, a content text view and a
 * bindable BlankDialog model. Subclasses implement setModel, which must store the model and
 * schedule a rebind. getModel returns whatever was last stored, or null before the first set. The
 * static inflate and bind overloads resolve the default component and create the binding for
 * R.layout.dialog_rules.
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
import com.task.money.ui.dialog.BlankDialog;

public abstract class DialogRulesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView contentText;

  /**
   * Write this field through setModel, not directly; a direct write skips the dirty flag and the
   * rebind, so the views keep showing the old model.
   */
  @Bindable
  public BlankDialog mModel;

  public DialogRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentText = contentText;
  }

  /**
   * Implementations store the model and schedule a rebind; null is allowed.
   */
  public abstract void setModel(@Nullable BlankDialog model);

  @Nullable
  public BlankDialog getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rules, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rules, null, false, component);
  }

  public static DialogRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic result of ViewDataBinding.bind to this binding type for a view inflated
    // from dialog_rules.
    return (DialogRulesBinding)ViewDataBinding.bind(component, view, R.layout.dialog_rules);
  }
}
