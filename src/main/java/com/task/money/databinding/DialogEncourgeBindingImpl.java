/*
 * Concrete binding for the dialog_encourge layout. It maps the root and the web view, but since
 * there are no binding expressions, executeBindings has nothing to apply and only clears the dirty
 * flags. hasPendingBindings therefore turns false after the first pass, and setDialog just stores
 * the dialog.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WebDialogFragment;
import com.task.money.ui.view.FunWebView;

public class DialogEncourgeBindingImpl extends DialogEncourgeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view is found by its id into slot 1. Slot 0 is the root, which gives the array
        // size of 2 used below.
        sViewsWithIds.put(R.id.web_view, 1);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogEncourgeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogEncourgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FunWebView) bindings[1]
            );
        // Only the root's tag is cleared; the web view, found through its id, keeps its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and requests a pass, which then clears
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough here, because no variable-driven work has to be kept
                // apart from full invalidation.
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
        // Id 5 is accepted for the dialog so that generic setVariable callers succeed; any other
        // id returns false.
        if (5 == variableId) {
            setDialog((WebDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the dialog is not used by any binding expression, so no rebind is requested
    @Override
    public void setDialog(@androidx.annotation.Nullable WebDialogFragment Dialog) {
        this.dialog = Dialog;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed was 0, so nothing reacts to field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
