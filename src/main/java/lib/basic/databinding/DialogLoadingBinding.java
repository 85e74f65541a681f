/*
 * Typed binding for the dialog_loading layout, offering static factories that either bind an
 * existing view or inflate the layout. Each overload without a component argument forwards to a
 * component overload, supplying DataBindingUtil's default component. Only the component overloads
 * reach ViewDataBinding, passing R.layout.dialog_loading so the returned binding can be cast to
 * this type.
 */
package lib.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public abstract class DialogLoadingBinding extends ViewDataBinding {
   public DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }

   @Deprecated
   public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
      return (DialogLoadingBinding)ViewDataBinding.bind(component, view, R.layout.dialog_loading);
   }

   public static DialogLoadingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies the default component and keeps the caller's parent and attach choice unchanged.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   @NonNull
   public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
   }

   @Deprecated
   @NonNull
   public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
      // With no parent and attachToRoot false, the inflated root comes back unattached, so the
      // caller must add it to a window or container itself.
      return (DialogLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_loading, (ViewGroup)null, false, component);
   }
}
