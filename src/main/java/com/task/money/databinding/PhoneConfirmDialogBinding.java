/*
 * Declares the typed view handles and the bindable dialog variable for the phone confirmation
 * layout, with static factories that inflate or bind it. A concrete subclass supplies every view
 * to the constructor and implements setDialog. inflate and bind return that subclass cast to this
 * type. The subclass wires the cancel, close and confirm views to the dialog and fills the phone
 * number, country code and default code text views from it. The remaining views are exposed for
 * code that holds the binding.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.task.money.ui.dialog.PhoneCodeDialog;

public abstract class PhoneConfirmDialogBinding extends ViewDataBinding {

    // variables
    @Bindable
    public PhoneCodeDialog dialog;

    @Nullable
    public PhoneCodeDialog getDialog() {
        return dialog;
    }

    /**
     * The subclass stores the dialog, marks it dirty and requests a rebind. Assigning the public
     * field directly skips that scheduling.
     */
    public abstract void setDialog(@Nullable PhoneCodeDialog dialog);


    // views
    @NonNull
    public final android.widget.TextView cancelView;
    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final android.widget.TextView confirmView;
    @NonNull
    public final android.widget.TextView confirmTitleView;
    @NonNull
    public final com.task.money.ui.view.TipTextView dompetView;
    @NonNull
    public final com.task.money.ui.view.TipTextView dompetNameView;
    @NonNull
    public final android.widget.TextView phoneNumberView;
    @NonNull
    public final android.widget.TextView countryCodeView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout idContainer;
    @NonNull
    public final com.task.money.ui.view.TipTextView nameView;
    @NonNull
    public final android.widget.TextView defaultCodeView;
    @NonNull
    public final android.widget.TextView tipView;

    /**
     * Argument order must match the order in which the subclass passes views from its bindings
     * array. The fields are final, so each view is fixed for the binding's life.
     */
    public PhoneConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelView, android.widget.ImageView closeView, android.widget.TextView confirmView
        , android.widget.TextView confirmTitleView, com.task.money.ui.view.TipTextView dompetView, com.task.money.ui.view.TipTextView dompetNameView
        , android.widget.TextView phoneNumberView, android.widget.TextView countryCodeView, androidx.constraintlayout.widget.ConstraintLayout idContainer
        , com.task.money.ui.view.TipTextView nameView, android.widget.TextView defaultCodeView, android.widget.TextView tipView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelView = cancelView;
        this.closeView = closeView;
        this.confirmView = confirmView;
        this.confirmTitleView = confirmTitleView;
        this.dompetView = dompetView;
        this.dompetNameView = dompetNameView;
        this.phoneNumberView = phoneNumberView;
        this.countryCodeView = countryCodeView;
        this.idContainer = idContainer;
        this.nameView = nameView;
        this.defaultCodeView = defaultCodeView;
        this.tipView = tipView;
    }
    // Binding Methods
    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, which supplies any custom adapters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_phone_confirm into the given parent, attaching only if asked. The cast
        // assumes this type is that layout's binding class.
        return (PhoneConfirmDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_phone_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Parent-less inflation using the default component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PhoneConfirmDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach, so the root's layout params are not resolved against a parent
        // and the caller must add the view itself.
        return (PhoneConfirmDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_phone_confirm, null, false, bindingComponent);
    }

    public static PhoneConfirmDialogBinding bind(@NonNull android.view.View view) {
        // Binds a view that was already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneConfirmDialogBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Looks up or creates the binding for the existing view and casts it.
        return (PhoneConfirmDialogBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, com.moneychalo.chalo.R.layout.dialog_phone_confirm);
    }

}
