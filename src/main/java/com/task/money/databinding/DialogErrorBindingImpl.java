/*
 * Concrete binding for the error dialog. It maps the root and the text views, and each
 * executeBindings reads the dialog's close binding and installs it as the click handler of the
 * confirm text. Two dirty bits drive this: 0x1 from setDialog and 0x2 from invalidateAll. Both
 * fall within the single 0x3 mask, so either one reruns the whole pass.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ExitDialogFragment;

public class DialogErrorBindingImpl extends DialogErrorBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Title and message are found by id into slots 2 and 3. Slot 1, the confirm text, and slot
        // 0, the root, make up the rest of the four slots.
        sViewsWithIds.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.error_desc, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogErrorBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions become parent fields: 2 is the title, 3 the message and 1 the confirm text.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the confirm text and the root, which are not in the id map, have their tags
        // cleared.
        this.confirmText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass installs the click
        // binding, which is null if no dialog is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 matches the property id notified in setDialog; other ids return false.
        if (5 == variableId) {
            setDialog((ExitDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable ExitDialogFragment Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setDialog during the pass leaves
        // its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExitDialogFragment dialog = this.dialog;
        lib.basic.databinding.onbind.ClickBinding dialogCloseBinding = null;

        // Example: setDialog on a fresh binding gives flags 0x1, and 0x1 & 0x3 is nonzero, so the
        // close binding is read and applied. With a null dialog the close binding stays null.
        if ((dirtyFlags & 0x3L) != 0) {


                // read dialog.closeBinding
                dialogCloseBinding = (dialog != null) ? dialog.getCloseBinding() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on every dirty pass, so replacing the dialog also replaces the click
            // binding.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.confirmText, dialogCloseBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
