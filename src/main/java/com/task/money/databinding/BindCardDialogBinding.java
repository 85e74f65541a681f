/*
 * Declares typed handles for the dialog_bind_card layout. These are EditTexts for holder name,
 * account number, IFSC code, phone, email and address, three TipTextView views, several labels, a
 * close image, a confirm view and a divider. The concrete subclass finds these views and passes
 * them to the constructor. It also implements setDialog so that assigning a dialog refills the
 * inputs and rewires the footer click. Static inflate and bind methods return that subclass for
 * this layout.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.BindCardDialog;
import com.task.money.ui.view.TipTextView;

public abstract class BindCardDialogBinding extends ViewDataBinding {
    @NonNull
    public final TipTextView accountTipView;
    @NonNull
    public final EditText holderNameInput;
    @NonNull
    public final EditText accountNumberInput;
    @NonNull
    public final TextView addressLabel;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final View dividerView;
    @NonNull
    public final EditText ifscCodeInput;
    @NonNull
    public final TextView emailLabel;
    @NonNull
    public final TipTextView ifscTipView;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextView footerLabel;
    @NonNull
    public final TipTextView nameTipView;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView titleLabel;
    /**
     * The dialog whose getters supply the input texts and the footer handler, and which the close
     * and confirm views act on. It is null until setDialog runs.
     */
    @Bindable public BindCardDialog dialog;

    /**
     * Only stores the views, and every field is final, so swapping a view means building a new
     * binding. localFieldCount passes straight to ViewDataBinding, and the subclass sends 0.
     */
    public BindCardDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TipTextView accountTipView
        , EditText holderNameInput
        , EditText accountNumberInput
        , TextView addressLabel
        , TextView confirmButton
        , ImageView closeButton
        , View dividerView
        , EditText ifscCodeInput
        , TextView emailLabel
        , TipTextView ifscTipView
        , EditText phoneInput
        , TextView footerLabel
        , TipTextView nameTipView
        , EditText emailInput
        , EditText addressInput
        , TextView phoneLabel
        , TextView titleLabel
        ) {
        super(bindingComponent, root, localFieldCount);
        this.accountTipView = accountTipView;
        this.holderNameInput = holderNameInput;
        this.accountNumberInput = accountNumberInput;
        this.addressLabel = addressLabel;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.dividerView = dividerView;
        this.ifscCodeInput = ifscCodeInput;
        this.emailLabel = emailLabel;
        this.ifscTipView = ifscTipView;
        this.phoneInput = phoneInput;
        this.footerLabel = footerLabel;
        this.nameTipView = nameTipView;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.phoneLabel = phoneLabel;
        this.titleLabel = titleLabel;
    }
    /**
     * Abstract so that the subclass can mark the binding dirty and schedule a rebind in the same
     * call that stores the dialog.
     */
    public abstract void setDialog(@Nullable BindCardDialog Dialog);
    @Nullable
    public BindCardDialog getDialog() {
        return dialog;
    }
    /**
     * Delegates to the four-argument form with the default component. attachToRoot decides whether
     * the inflated tree is added to root or root only supplies layout parameters.
     */
    @NonNull
    public static BindCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BindCardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_card, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and never attaches, because the two-argument overload passes null
     * and false.
     */
    @NonNull
    public static BindCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static BindCardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BindCardDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bind_card, null, false, bindingComponent);
    }
    /**
     * Binds an already inflated dialog_bind_card view instead of inflating one, using the default
     * component.
     */
    public static BindCardDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BindCardDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BindCardDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_bind_card);
    }
}
