/*
 * Abstract binding for the dialog_cou layout, holding an ExitConfirmDialog view model and three
 * text views supplied by a subclass constructor. The static inflate overloads inflate that layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. Overloads without a component argument use DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ExitConfirmDialog;

public abstract class CouponDialogBinding extends ViewDataBinding {

    /**
     * Public field returned by getViewModel; writing it directly bypasses setViewModel.
     */
    @androidx.databinding.Bindable
    public ExitConfirmDialog mViewModel;
    @androidx.annotation.NonNull
    public final TextView tvAction;
    @androidx.annotation.NonNull
    public final TextView tvContent;
    @androidx.annotation.NonNull
    public final TextView tvTitle;

    /**
     * Stores the three views in the order given; a subclass must pass them in this order.
     */
    public CouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAction
        , TextView tvContent
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract; the concrete subclass decides how setting the model updates the views.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable ExitConfirmDialog viewModel);
    @androidx.annotation.Nullable
    public ExitConfirmDialog getViewModel() {
        return mViewModel;
    }

        @Deprecated
    @androidx.annotation.NonNull
    public static CouponDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // This overload and the one below are the only places that name the layout id for
        // inflation.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cou, root, attachToRoot, component);
    }

        @Deprecated
    @androidx.annotation.NonNull
    public static CouponDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes no parent and no attachment, so the caller places the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cou, null, false, component);
    }

        @androidx.annotation.NonNull
    public static CouponDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Fills in DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

        @androidx.annotation.NonNull
    public static CouponDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
    public static CouponDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Casts the generic binding found for the view; the view must come from dialog_cou.
        return (CouponDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_cou);
    }

    public static CouponDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
