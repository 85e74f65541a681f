/*
 * Concrete binding for the phone confirmation dialog: it fills three text views from the dialog's
 * getters and routes clicks on the cancel, close and confirm views back to the dialog. The click
 * listeners are built once in the constructor, each with this binding and a number. onItemClick
 * switches on that number and reads the current dialog at that moment. setDialog and invalidateAll
 * set bits in a two-bit dirty mask, and executeBindings consumes it. Nothing is observed through
 * LiveData, so onFieldChange never asks for a rebind.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;

public class PhoneConfirmDialogBindingImpl extends PhoneConfirmDialogBinding implements com.task.money.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives slots 7 to 12 to views that have ids but no binding expressions. Slots 1 to 6 are
        // the bound views and 0 is the root.
        sViewsWithIds.put(R.id.id_container, 7);
        sViewsWithIds.put(R.id.confirm_title1, 8);
        sViewsWithIds.put(R.id.dompet, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.dompet_name, 11);
        sViewsWithIds.put(R.id.tip1, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public PhoneConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, 0 to 12, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, because the dialog's values are read through plain
        // getters.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.task.money.ui.view.TipTextView) bindings[9]
            , (com.task.money.ui.view.TipTextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.task.money.ui.view.TipTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags mapBindings used to find the six bound views and the root.
        this.cancelView.setTag(null);
        this.closeView.setTag(null);
        this.confirmView.setTag(null);
        this.phoneNumberView.setTag(null);
        this.countryCodeView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.defaultCodeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.task.money.generated.callback.BindingClickListener(this, 3);
        // The number each listener carries is what onItemClick receives: mCallback2 carries 3
        // (confirm), mCallback3 carries 1 and mCallback1 carries 2, and both 1 and 2 cancel the
        // dialog.
        mCallback3 = new com.task.money.generated.callback.BindingClickListener(this, 1);
        mCallback1 = new com.task.money.generated.callback.BindingClickListener(this, 2);
        // Runs after the listeners exist, because the first bind attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views flag and the only bit that reattaches click listeners, so
                // setDialog alone never touches them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the id setDialog notifies. Other ids return false with no change.
        if (5 == variableId) {
            setDialog((com.task.money.ui.dialog.PhoneCodeDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.task.money.ui.dialog.PhoneCodeDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // 0x1 marks the dialog as changed, and the 0x3 mask picks it up to refresh the three
            // texts.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every case returns false.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public final void onItemClick(int num, View v) {
        // dialog
        com.task.money.ui.dialog.PhoneCodeDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;
        // dialog != null
        boolean dialogJavaLangObjectNull1 = false;
        // dialog != null
        boolean dialogJavaLangObjectNull2 = false;



        // The dialog is read at click time, not at bind time. A click right after setDialog
        // therefore reaches the new dialog even before the rebind runs, and a null dialog makes
        // every click do nothing.
        switch(num) {
            // Number 1 comes from the close view's listener and cancels the dialog.
            case 1: {
                // dialog != null
                dialogJavaLangObjectNull1 = (dialog) != (null);
                if (dialogJavaLangObjectNull1) {


                    // dialog.cancel()
                    dialog.cancel();
                }
                break;
            }
            // Number 2 comes from the cancel view's listener and also cancels.
            case 2: {
                // dialog != null
                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {


                    // dialog.cancel()
                    dialog.cancel();
                }
                break;
            }
            // Number 3 comes from the confirm view's listener and calls confirm.
            case 3: {
                // dialog != null
                dialogJavaLangObjectNull2 = (dialog) != (null);
                if (dialogJavaLangObjectNull2) {


                    // dialog.confirm()
                    dialog.confirm();
                }
                break;
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so bits set during this pass schedule
            // another.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String dialogGetCountryCode = null;
        java.lang.String dialogGetPhoneNumber = null;
        com.task.money.ui.dialog.PhoneCodeDialog dialog = this.dialog;
        java.lang.String dialogGetDefaultCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog all three strings stay null, and the text views are set with
                // null.
                if (dialog != null) {
                    // read dialog.countryCode
                    dialogGetCountryCode = dialog.getCountryCode();
                    // read dialog.phoneNumber
                    dialogGetPhoneNumber = dialog.getPhoneNumber();
                    // read dialog.defaultCode
                    dialogGetDefaultCode = dialog.getDefaultCode();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are fixed objects that read the dialog lazily, so they only need
            // attaching on an all-views pass, such as the first bind where the mask is 0x2.
            this.cancelView.setOnClickListener(mCallback1);
            this.closeView.setOnClickListener(mCallback3);
            this.confirmView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. After setDialog the mask is 0x1: 0x1 & 0x3 is nonzero, so the
            // texts refresh, while 0x1 & 0x2 is zero, so the listeners stay as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberView, dialogGetPhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeView, dialogGetCountryCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultCodeView, dialogGetDefaultCode);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
