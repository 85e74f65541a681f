/*
 * Declares the typed handle for the dialog_receive_invite layout: five view references plus a
 * ReceiveInviteDialog view model, which a concrete subclass binds. The static inflate overloads
 * all end in inflateInternal with that layout, and bind wraps a view that is already inflated. The
 * overloads without a component fall back to DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReceiveInviteDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeButton;

    @NonNull
    public final android.view.View dialogBg;

    @NonNull
    public final android.widget.TextView goItButton;

    @NonNull
    public final com.task.money.ui.view.SvgaView svgaView;

    @NonNull
    public final android.widget.TextView contentText;

    /**
     * Written through setViewModel in the subclass so the change is flagged for a rebind;
     * assigning the field directly skips that step.
     */
    @Bindable
    public com.task.money.ui.dialog.ReceiveInviteDialog mViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register;
     * the views arrive already resolved from the inflated hierarchy.
     */
    public ReceiveInviteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeButton, android.view.View dialogBg, android.widget.TextView goItButton, com.task.money.ui.view.SvgaView svgaView, android.widget.TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);


        this.closeButton = closeButton;
        this.dialogBg = dialogBg;
        this.goItButton = goItButton;
        this.svgaView = svgaView;
        this.contentText = contentText;
    }


    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.task.money.ui.dialog.ReceiveInviteDialog ViewModel);

    @Nullable
    public com.task.money.ui.dialog.ReceiveInviteDialog getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static ReceiveInviteDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ReceiveInviteDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the parentless overload, but with an explicit binding component that may be null.
     */
    @Deprecated
    @NonNull
    public static ReceiveInviteDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ReceiveInviteDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_receive_invite, null, false, component);
    }
    /**
     * The overload that the parented forms end in; attachToRoot decides whether the inflated root
     * is added to root.
     */
    @Deprecated
    @NonNull
    public static ReceiveInviteDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReceiveInviteDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_receive_invite, root, attachToRoot, component);
    }
    /**
     * The view must come from dialog_receive_invite, because that layout id is passed along and
     * the result is cast to this type.
     */
    public static ReceiveInviteDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ReceiveInviteDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ReceiveInviteDialogBinding)bind(component, view, com.moneychalo.chalo.R.layout.dialog_receive_invite);
    }
}
