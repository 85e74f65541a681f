/*
 * Declares the binding for the dialog_error layout, with three text views and a bindable
 * ExitDialogFragment. The inflate and bind overloads that omit a component add DataBindingUtil's
 * default one and forward to the ViewDataBinding helpers with this layout id. Each path yields an
 * instance of a subclass, which implements setDialog.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ExitDialogFragment;

public abstract class DialogErrorBinding extends ViewDataBinding {
    /**
     * Assign it through setDialog. A direct write leaves the dirty bits unset, so confirmText
     * keeps its old click binding until something else triggers a rebind.
     */
    @androidx.databinding.Bindable
    public ExitDialogFragment dialog;

    @androidx.annotation.NonNull
    public final TextView titleText;

    @androidx.annotation.NonNull
    public final TextView messageText;

    @androidx.annotation.NonNull
    public final TextView confirmText;

    /**
     * The subclass supplies the three text views already taken from the layout; they are final and
     * set once.
     */
    public DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView messageText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmText = confirmText;
    }

    /**
     * The implementation stores the dialog, sets bit 0x1 and requests a rebind, so confirmText
     * picks up the dialog's close binding.
     */
    public abstract void setDialog(@androidx.annotation.Nullable ExitDialogFragment dialog);

    @androidx.annotation.Nullable
    public ExitDialogFragment getDialog() {
        return dialog;
    }

    @androidx.annotation.NonNull
    public static DialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component, then calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static DialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached, through a null root and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogErrorBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
    }

    public static DialogErrorBinding bind(@androidx.annotation.NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogErrorBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The base bind returns a general ViewDataBinding, hence the cast.
        return (DialogErrorBinding)ViewDataBinding.bind(component, view, R.layout.dialog_error);
    }
}
