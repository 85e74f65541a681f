/*
 * Binds a dialog's cancel and confirm click handlers onto the first and fourth text views of the
 * permission layout. Bit 0x1 marks a new dialog and bit 0x2 marks a full rebind. setDialog and
 * invalidateAll set these bits and ask for a rebind, and executeBindings reads and clears them
 * before touching any view.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ConfirmActionDialog;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class AppUsagePermissionDialogBindingImpl extends AppUsagePermissionDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2 so the
     * first pass binds everything.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    // views that have an id but no binding expression
    static {
        // Slots 3 and 4 come after the root (slot 0) and the two views that carry expressions
        // (slots 1 and 2), so mapBindings fills a five-slot array.
        sViewsWithIds.put(R.id.error_title, 3);
        sViewsWithIds.put(R.id.error_desc, 4);
    }

    public AppUsagePermissionDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUsagePermissionDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second and third views come from slots 4 and 3, so secondTextView is the error_desc
        // view and thirdTextView is the error_title view.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the views with expressions; setRootTag
        // then stores this binding on the root.
        this.firstTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // 5 is the same id that setDialog reports through notifyPropertyChanged. Any other id is
        // rejected by returning false.
        if (5 == variableId) {
            setDialog((ConfirmActionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setDialog(@Nullable ConfirmActionDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a setDialog that arrives during a pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConfirmActionDialog dialog = this.dialog;
        ClickBinding dialogConfirmClickHandler = null;
        ClickBinding dialogCancelClickHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no dialog, both handlers stay null and are still passed to setOnClick.
            if (dialog != null) {
                // read dialog.confirmClickHandler
                dialogConfirmClickHandler = dialog.getConfirmClickHandler();
                // read dialog.cancelClickHandler
                dialogCancelClickHandler = dialog.getCancelClickHandler();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setOnClick(this.firstTextView, dialogCancelClickHandler);
            ViewBindingAdapter.setOnClick(this.fourthTextView, dialogConfirmClickHandler);
        }
    }
}
