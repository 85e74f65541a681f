/*
 * Declares the typed handle for the dialog_rejection layout: a close button and a text view, plus
 * a BottomDialog view model that a concrete subclass binds. The static inflate overloads end in
 * inflateInternal with that layout, and bind wraps a view that is already inflated. Both fall back
 * to DataBindingUtil's default component when none is given.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RejectionDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.widget.TextView rejectionText;

    /**
     * Set through setViewModel so the text is rebound; it is read again whenever the close button
     * is clicked.
     */
    @Bindable
    public com.task.money.ui.dialog.BottomDialog mViewModel;

    /**
     * Both views arrive already resolved, with the close button first.
     */
    public RejectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton, android.widget.TextView rejectionText) {
        super(_bindingComponent, _root, _localFieldCount);


        this.closeButton = closeButton;
        this.rejectionText = rejectionText;
    }


    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.task.money.ui.dialog.BottomDialog ViewModel);

    @Nullable
    public com.task.money.ui.dialog.BottomDialog getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static RejectionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attaching, so the caller adds the returned root.
     */
    @NonNull
    public static RejectionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RejectionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RejectionDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_rejection, null, false, component);
    }
    /**
     * The overload that the parented forms end in.
     */
    @Deprecated
    @NonNull
    public static RejectionDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RejectionDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_rejection, root, attachToRoot, component);
    }
    /**
     * The view must be a root inflated from dialog_rejection, since the result is cast to this
     * type.
     */
    public static RejectionDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RejectionDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RejectionDialogBinding)bind(component, view, com.moneychalo.chalo.R.layout.dialog_rejection);
    }
}
