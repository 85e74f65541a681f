/*
 * Concrete binding for dialog_confirm. The constructor maps 18 view slots, passes 17 to the base
 * class, keeps the root ConstraintLayout, and builds two click listeners whose source ids, 1 and
 * 2, route back into onItemClick. executeBindings copies six strings from the BindCardDialog2
 * model into the value text views whenever the model changes or everything is invalidated. It
 * attaches the listeners only on full invalidation. A click calls the matching method on whatever
 * model is current at that moment and does nothing without one.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class ConfirmDialogBindingImpl extends ConfirmDialogBinding implements com.task.money.generated.callback.BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 17 are located by id and never written by executeBindings; slots 0 to 8 are
        // the bound views whose tags the constructor clears.
        sViewsWithIds.put(R.id.confirm_title, 9);
        sViewsWithIds.put(R.id.user_name, 10);
        sViewsWithIds.put(R.id.bank_account, 11);
        sViewsWithIds.put(R.id.ifsc_number, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.phone, 14);
        sViewsWithIds.put(R.id.email, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.tip, 17);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listener fields are built once in the constructor and reused on every rebind.
     */
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ConfirmDialogBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 18 slots, with indexes 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, bindings[16]
        // is R.id.address from the id table and fills the address parameter, while bindings[6] is
        // the bound view passed as addressValue.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (com.task.money.ui.view.TipTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (com.task.money.ui.view.TipTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (com.task.money.ui.view.TipTextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // These fields were assigned by the base constructor, so the bound views are reached
        // through them to clear their tags.
        this.addressValue.setTag(null);
        this.bankAccountValue.setTag(null);
        this.dialogLeft.setTag(null);
        this.dialogRight.setTag(null);
        this.emailValue.setTag(null);
        this.ifscNumberValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneValue.setTag(null);
        this.userNameValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.task.money.generated.callback.BindingClickListener(this, 2);
        mCallback1 = new com.task.money.generated.callback.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit that attaches the click listeners in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The view model is not observed, so changed getter results appear only after setViewModel
        // or invalidateAll.
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.task.money.ui.dialog.BindCardDialog2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the texts refresh but the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        // 5 is the variable id that setVariable matches.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 5 maps to setViewModel; other ids return false.
            if (5 == variableId) {
                setViewModel((com.task.money.ui.dialog.BindCardDialog2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so a setter racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getName()
        java.lang.String viewModelName = null;
        // viewModel.getEmail()
        java.lang.String viewModelGetEmail = null;
        // viewModel
        com.task.money.ui.dialog.BindCardDialog2 viewModel = mViewModel;
        // viewModel.getIfsc()
        java.lang.String viewModelGetIfsc = null;
        // viewModel.getAddress()
        java.lang.String viewModelGetAddress = null;
        // viewModel.getCardId()
        java.lang.String viewModelGetCardId = null;
        // viewModel.getPhone()
        java.lang.String viewModelGetPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, all six strings stay null and setText receives null for each
                // value view.
                if (viewModel != null) {
                    // read viewModel.getEmail()
                    viewModelGetEmail = viewModel.getEmail();
                    // read viewModel.getIfsc()
                    viewModelGetIfsc = viewModel.getIfsc();
                    // read viewModel.getAddress()
                    viewModelGetAddress = viewModel.getAddress();
                    // read viewModel.getPhone()
                    viewModelGetPhone = viewModel.getPhone();
                    // read viewModel.getCardId()
                    viewModelGetCardId = viewModel.getCardId();
                    // read viewModel.getName()
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each of the six texts shows the getter of its name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressValue, viewModelGetAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountValue, viewModelGetCardId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailValue, viewModelGetEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ifscNumberValue, viewModelGetIfsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneValue, viewModelGetPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameValue, viewModelName);
        }
        // Only full invalidation (from the constructor or invalidateAll) attaches the listeners.
        // This is enough because onItemClick reads mViewModel at click time, not at bind time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dialogLeft.setOnClickListener(mCallback1);
            this.dialogRight.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    // callback 1: viewModel.showInputDialog(), callback 2: viewModel.submitCard()
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to BindingClickListener in the constructor; the clicked view,
        // callbackArg_0, is not used.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.task.money.ui.dialog.BindCardDialog2 viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any model is set, or after it is set to null, is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.showInputDialog();
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.task.money.ui.dialog.BindCardDialog2 viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Same null guard as case 1, so submitCard never runs without a model.
        if (viewModelJavaLangObjectNull) {




            viewModel.submitCard();
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL; 
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
