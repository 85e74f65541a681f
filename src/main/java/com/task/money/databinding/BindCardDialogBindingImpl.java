/*
 * Connects a dialog object to the card form. Each pass copies the dialog's holder name, account
 * number, IFSC code, phone, email and address into the EditTexts and hands its footer handler to
 * the footer label. Two listeners built once in the constructor handle the close and confirm
 * views, and they act on whatever dialog is current when clicked. setDialog and invalidateAll set
 * dirty bits and request a rebind. executeBindings reads and clears those bits to decide which
 * views to touch.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.dialog.BindCardDialog;
import com.task.money.ui.view.TipTextView;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

/**
 * Binds the card dialog's fields and routes the close and confirm clicks through onItemClick.
 * Bits: 0x1 dialog set, 0x2 full rebind.
 */
public class BindCardDialogBindingImpl extends BindCardDialogBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2, the bit that
     * also wires the close and confirm listeners.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener closeClickListener;
    @Nullable
    private final View.OnClickListener confirmClickListener;

    // views that have an id but no binding expression
    static {
        // Slots 10 to 17 come after the root and the nine views with expressions (slots 1 to 9),
        // which gives the 18-slot array that mapBindings is asked for.
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.account, 12);
        sViewsWithIds.put(R.id.ifsc_code, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.phone_tv, 15);
        sViewsWithIds.put(R.id.email_tv, 16);
        sViewsWithIds.put(R.id.address_tv, 17);
    }

    public BindCardDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BindCardDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each field takes its view from the slot mapBindings gave it. For example, nameTipView is
        // slot 11 (R.id.name) and closeButton is slot 1.
        super(bindingComponent, root, 0
            , (TipTextView) bindings[12]
            , (EditText) bindings[3]
            , (EditText) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (View) bindings[14]
            , (EditText) bindings[7]
            , (TextView) bindings[16]
            , (TipTextView) bindings[13]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            , (TipTextView) bindings[11]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[10]
            );
        // Clears the tags that mapBindings used to find the expression views; setRootTag then
        // stores this binding on the root.
        this.holderNameInput.setTag(null);
        this.accountNumberInput.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.ifscCodeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.footerLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInput.setTag(null);
        this.addressInput.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are the values onItemClick switches on. The listeners are made
        // once and read this.dialog at click time, so they survive dialog changes.
        closeClickListener = new BindingClickListener(this, 1);
        confirmClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted, matching the id setDialog reports. Other ids return false so the
        // caller knows the variable does not belong here.
        if (5 == variableId) {
            setDialog((BindCardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    /**
     * Sets only 0x1, so the next pass refreshes the texts and the footer handler but leaves the
     * close and confirm listeners as they are.
     */
    @Override
    public void setDialog(@Nullable BindCardDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * A click while no dialog is set does nothing. Id 1 treats BindCardDialog as a DialogFragment
     * to call dismiss, and id 2 calls the dialog's confirm.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        if (sourceId == 1) {
            // close button dismisses the dialog
            androidx.fragment.app.DialogFragment dialogFragment = this.dialog;
            if (dialogFragment != null) {
                dialogFragment.dismiss();
            }
        } else if (sourceId == 2) {
            BindCardDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.confirm();
            }
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setDialog during the pass marks new
        // bits and triggers a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindCardDialog dialog = this.dialog;
        ClickBinding dialogFooterClick = null;
        java.lang.String dialogPhone = null;
        java.lang.String dialogAddress = null;
        java.lang.String dialogHolderName = null;
        java.lang.String dialogAccountNumber = null;
        java.lang.String dialogIfscCode = null;
        java.lang.String dialogEmail = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a dialog every value stays null, so the inputs are bound to null text.
            if (dialog != null) {
                // read dialog.footerClick
                dialogFooterClick = dialog.getFooterClick();
                // read dialog.phone
                dialogPhone = dialog.getPhone();
                // read dialog.address
                dialogAddress = dialog.getAddress();
                // read dialog.holderName
                dialogHolderName = dialog.getHolderName();
                // read dialog.accountNumber
                dialogAccountNumber = dialog.getAccountNumber();
                // read dialog.ifscCode
                dialogIfscCode = dialog.getIfscCode();
                // read dialog.email
                dialogEmail = dialog.getEmail();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on a new dialog (0x1) or a full rebind (0x2) and writes the dialog's values
            // into the EditTexts, replacing any text typed since the previous pass.
            TextViewBindingAdapter.setText(this.accountNumberInput, dialogAccountNumber);
            TextViewBindingAdapter.setText(this.ifscCodeInput, dialogIfscCode);
            TextViewBindingAdapter.setText(this.phoneInput, dialogPhone);
            ViewBindingAdapter.setOnClick(this.footerLabel, dialogFooterClick);
            TextViewBindingAdapter.setText(this.emailInput, dialogEmail);
            TextViewBindingAdapter.setText(this.addressInput, dialogAddress);
            TextViewBindingAdapter.setText(this.holderNameInput, dialogHolderName);
        }
        // Only a full rebind reaches this block. The listeners never change, so after the first
        // pass they are not set again unless invalidateAll runs.
        if ((dirtyFlags & 0x2L) != 0) {
            this.confirmButton.setOnClickListener(confirmClickListener);
            this.closeButton.setOnClickListener(closeClickListener);
        }
    }
}
