/*
 * Declares the typed view handles and the bindable dialog variable for the open-box dialog layout,
 * plus static factories that inflate or bind that layout. Callers get an instance from inflate or
 * bind, which cast what the ViewDataBinding machinery returns. A concrete subclass fills the view
 * fields through the constructor and implements setDialog. That subclass reads the dialog field
 * when it rebinds, so the dialog should be replaced through setDialog: a plain field write
 * schedules no rebind.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.task.money.ui.dialog.svga.OpenBoxAnimDialog;

public abstract class OpenBoxDialogBinding extends ViewDataBinding {

    // variables
    @Bindable
    public OpenBoxAnimDialog dialog;

    @Nullable
    public OpenBoxAnimDialog getDialog() {
        return dialog;
    }

    /**
     * The subclass stores the dialog, marks it dirty and requests a rebind of every view that
     * reads it.
     */
    public abstract void setDialog(@Nullable OpenBoxAnimDialog dialog);


    // views
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.ImageView congratulationsView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.task.money.ui.view.SvgaView svgaView;
    @NonNull
    public final android.widget.TextView coinView;

    /**
     * Receives views the subclass has already located. The local field count sizes the slots used
     * for the LiveData fields that the subclass observes.
     */
    public OpenBoxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton, android.widget.ImageView congratulationsView, android.widget.RelativeLayout contentLayout
        , com.task.money.ui.view.SvgaView svgaView, android.widget.TextView coinView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.congratulationsView = congratulationsView;
        this.contentLayout = contentLayout;
        this.svgaView = svgaView;
        this.coinView = coinView;
    }
    // Binding Methods
    @NonNull
    public static OpenBoxDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so any custom adapters come from whatever
        // DataBindingUtil currently holds as default.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OpenBoxDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_open_box and casts. The cast assumes that layout's binding class is this
        // type.
        return (OpenBoxDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_open_box, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OpenBoxDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Same as the parent-less overload below, with the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OpenBoxDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any parent.
        return (OpenBoxDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_open_box, null, false, bindingComponent);
    }

    public static OpenBoxDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OpenBoxDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (OpenBoxDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.moneychalo.chalo.R.layout.dialog_open_box);
    }

}
