/*
 * Declares the bindable dialog variable for the receive-coins layout and static factories that
 * inflate or bind it. No views are exposed as fields, and the constructor only forwards to
 * ViewDataBinding. Callers get an instance from inflate or bind and then set the dialog through
 * setDialog, which a subclass implements to store it and schedule a rebind.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.task.money.ui.dialog.svga.FullScreenAnimDialog;

public abstract class ReceiveCoinsDialogBinding extends ViewDataBinding {

    // variables
    @Bindable
    public FullScreenAnimDialog dialog;

    @Nullable
    public FullScreenAnimDialog getDialog() {
        return dialog;
    }

    /**
     * Abstract here, so storing the dialog and scheduling any rebind are left to the concrete
     * class.
     */
    public abstract void setDialog(@Nullable FullScreenAnimDialog dialog);



    public ReceiveCoinsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Only the local field count is passed on, since there are no view fields to set.
        super(_bindingComponent, _root, _localFieldCount);
    }
    // Binding Methods
    @NonNull
    public static ReceiveCoinsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiveCoinsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_receive_coins into the given parent, attaching only if asked, and casts
        // the result.
        return (ReceiveCoinsDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_receive_coins, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiveCoinsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReceiveCoinsDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root's layout params are not resolved against a parent.
        return (ReceiveCoinsDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_receive_coins, null, false, bindingComponent);
    }

    public static ReceiveCoinsDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReceiveCoinsDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Casts the binding for an existing view of dialog_receive_coins. The cast assumes that
        // layout's binding class is this type.
        return (ReceiveCoinsDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.moneychalo.chalo.R.layout.dialog_receive_coins);
    }

}
