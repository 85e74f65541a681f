/*
 * Binds a GoItDialog to the dialog_check_in layout. mapBindings collects five slots, with slot 0
 * as the root RelativeLayout. setDialog stores the dialog, raises bit 0x1 in mDirtyFlags, notifies
 * property 5 and requests a rebind. executeBindings then snapshots and clears the flags under the
 * lock, reads the dialog's texts and click binding, and writes them to the four text views. Views
 * change only inside executeBindings, so later changes inside the dialog appear only after
 * setDialog or invalidateAll runs again.
 */
package com.task.money.databinding;

import android.view.View;

import com.task.money.ui.dialog.GoItDialog;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class DialogCheckInBindingImpl extends DialogCheckInBinding  {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings fills slots only from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogCheckInBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCheckInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots map to fields as follows: 2 to descView, 3 to iconView, 1 to pointsView and 4
        // to titleView. The slot numbers follow the layout, not the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's binding tag is cleared once the view has been mapped into its field.
        this.descView.setTag(null);
        this.iconView.setTag(null);
        this.pointsView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests the mask 0x3, so this bit alone is enough to rewrite every
                // view.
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
        if (5 == variableId) {
            setDialog((GoItDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable GoItDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // OR keeps a pending full-rebind bit while adding the dialog bit. For example,
            // setDialog before the first pass yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 5 is the same id that setVariable routes to setDialog.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a setDialog arriving after
            // this point raises a new bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        GoItDialog dialog = mDialog;
        java.lang.String stringValue = null;
        ClickBinding goitClick = null;
        java.lang.String integerDescMDialogTitle = null;
        java.lang.String stringValueDescMDialogTitle = null;
        String descMDialogHint = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog every value stays null, so the three texts are set to null
                // and titleView gets a null click binding.
                if (dialog != null) {
                    goitClick = dialog.getBindClick();
                    integerDescMDialogTitle = dialog.getSubtitle();
                    stringValueDescMDialogTitle = dialog.getTitle();
                    descMDialogHint = dialog.getHint();
                }


                // shown with a leading plus sign
                stringValue = ("+") + (stringValueDescMDialogTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The subtitle goes to descView, the hint to iconView, the plus-prefixed title to
            // pointsView and the click binding to titleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descView, integerDescMDialogTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.iconView, descMDialogHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsView, stringValue);
            ViewBindingAdapter.setOnClick(this.titleView, goitClick);
        }
    }
    // dirty flag; 0x1L: dialog changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
