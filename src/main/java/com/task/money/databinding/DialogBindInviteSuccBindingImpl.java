/*
 * Binds the dialog_bind_invite_succ layout. The public constructor walks the inflated tree with
 * mapBindings, which places each id-bearing view at a fixed index of an eight-slot array, and the
 * private constructor hands those views to the superclass. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock. hasPendingBindings therefore reports
 * true from an invalidation until the next executeBindings, and executeBindings writes nothing to
 * any view.
 */
package com.task.money.databinding;

import android.view.View;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.HighlightTextDialog;

public class DialogBindInviteSuccBindingImpl extends DialogBindInviteSuccBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root LinearLayout, so the seven ids take indices 1 to 7, matching both
        // the casts in the private constructor and the array size of 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.iv_bind_invite, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.desc, 4);
        sViewsWithIds.put(R.id.ll_invite, 5);
        sViewsWithIds.put(R.id.invite_code, 6);
        sViewsWithIds.put(R.id.go_it, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBindInviteSuccBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings must run before super() because the superclass constructor needs the views,
        // which is why construction goes through this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBindInviteSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so a fresh binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any earlier bits with the single full-rebind bit 0x2.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted. Any other id returns false, so a caller can tell the variable was
        // not consumed.
        if (5 == variableId) {
            // A value that is not a HighlightTextDialog throws ClassCastException here.
            setDialog((HighlightTextDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable HighlightTextDialog Dialog) {
        // Only stores the reference. No dirty bit is raised and no rebind is requested, so
        // hasPendingBindings is unaffected.
        this.mDialog = Dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag; 0x2L requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
