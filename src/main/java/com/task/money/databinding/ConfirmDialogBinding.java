/*
 * Abstract binding for the dialog_confirm layout, holding a BindCardDialog2 view model and 17 view
 * references passed in by a subclass constructor. A subclass implements setViewModel and supplies
 * the views. The static inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Overloads without a component argument use DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.BindCardDialog2;
import com.task.money.ui.view.TipTextView;

public abstract class ConfirmDialogBinding extends ViewDataBinding {

    /**
     * This field is public and is written by the subclass setter. Assigning it directly skips the
     * dirty flag and the rebind that setViewModel performs; getViewModel only reads it.
     */
    @androidx.databinding.Bindable
    public BindCardDialog2 mViewModel;
    @androidx.annotation.NonNull
    public final TextView address;
    @androidx.annotation.NonNull
    public final TextView addressValue;
    /**
     * Three label views use TipTextView: bankAccount, ifscNumber and userName. The others are
     * plain TextViews, apart from the View divider.
     */
    @androidx.annotation.NonNull
    public final TipTextView bankAccount;
    @androidx.annotation.NonNull
    public final TextView bankAccountValue;
    @androidx.annotation.NonNull
    public final TextView dialogLeft;
    @androidx.annotation.NonNull
    public final TextView dialogRight;
    @androidx.annotation.NonNull
    public final TextView confirmTitle;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final TextView email;
    @androidx.annotation.NonNull
    public final TextView emailValue;
    @androidx.annotation.NonNull
    public final TipTextView ifscNumber;
    @androidx.annotation.NonNull
    public final TextView ifscNumberValue;
    @androidx.annotation.NonNull
    public final TextView phone;
    @androidx.annotation.NonNull
    public final TextView phoneValue;
    @androidx.annotation.NonNull
    public final TextView tip;
    @androidx.annotation.NonNull
    public final TipTextView userName;
    @androidx.annotation.NonNull
    public final TextView userNameValue;

    /**
     * Stores each view reference as given; the subclass must pass the views in exactly this
     * parameter order.
     */
    public ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView address
        , TextView addressValue
        , TipTextView bankAccount
        , TextView bankAccountValue
        , TextView dialogLeft
        , TextView dialogRight
        , TextView confirmTitle
        , View divider
        , TextView email
        , TextView emailValue
        , TipTextView ifscNumber
        , TextView ifscNumberValue
        , TextView phone
        , TextView phoneValue
        , TextView tip
        , TipTextView userName
        , TextView userNameValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.addressValue = addressValue;
        this.bankAccount = bankAccount;
        this.bankAccountValue = bankAccountValue;
        this.dialogLeft = dialogLeft;
        this.dialogRight = dialogRight;
        this.confirmTitle = confirmTitle;
        this.divider = divider;
        this.email = email;
        this.emailValue = emailValue;
        this.ifscNumber = ifscNumber;
        this.ifscNumberValue = ifscNumberValue;
        this.phone = phone;
        this.phoneValue = phoneValue;
        this.tip = tip;
        this.userName = userName;
        this.userNameValue = userNameValue;
    }

    /**
     * ConfirmDialogBindingImpl implements this by storing the model in mViewModel, setting dirty
     * bit 0x1 and requesting a rebind.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BindCardDialog2 viewModel);
    @androidx.annotation.Nullable
    public BindCardDialog2 getViewModel() {
        return mViewModel;
    }

        @Deprecated
    @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Every inflate overload ends here or in the overload below, with the layout id fixed to
        // dialog_confirm.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
    }

        @Deprecated
    @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Passes no parent and no attachment, so the caller must place the returned root view
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
    }

        @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component, so a component set there applies to
        // this binding.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

        @androidx.annotation.NonNull
    public static ConfirmDialogBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, but with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

        @Deprecated
    public static ConfirmDialogBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Casts the generic binding that ViewDataBinding returns for the view. The view must come
        // from dialog_confirm for the cast to hold.
        return (ConfirmDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_confirm);
    }

    public static ConfirmDialogBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
