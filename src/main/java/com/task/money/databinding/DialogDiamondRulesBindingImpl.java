/*
 * Binds the diamond rules dialog. The constructor maps the inflated views into the parent's
 * fields, two dirty bits track what needs refreshing, and executeBindings pushes the dialog's
 * adapter and rule strings into the list. invalidateAll sets bit 0x2, which also runs one-time
 * setup of the close click listener and the title gradient. setDialog sets bit 0x1, which
 * refreshes only the list. closeListener is built around this class as its ClickHandler, and
 * onItemClick dismisses whichever dialog is set at click time.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.DiamondRulesDialog;

import lib.basic.ui.view.list.SRecycleView;

public class DialogDiamondRulesBindingImpl extends DialogDiamondRulesBinding implements com.task.money.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 are filled from these ids. Slots 0 to 3 are the root and the three views
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg_1, 4);
        sViewsWithIds.put(R.id.top_bg_2, 5);
        sViewsWithIds.put(R.id.error_icon, 6);
        sViewsWithIds.put(R.id.error_desc, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener closeListener;

    public DialogDiamondRulesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The bindings array has 8 slots: slot 0 for the root plus slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogDiamondRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to parent fields by position: 1 close icon, 7 description, 6 icon, 3
        // list, 4 and 5 backgrounds, 2 title. The leading 0 is _localFieldCount.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (SRecycleView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views in slots 0 to 3 have their tags cleared; the id-mapped views in slots 4
        // to 7 are left as they are.
        this.closeIcon.setTag(null);
        this.rulesList.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ruleTitle.setTag(null);
        setRootTag(root);
        // listeners
        closeListener = new com.task.money.generated.callback.BindingClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x2, so the first executeBindings runs
        // both the one-time setup and the list binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, which can drop a pending 0x1.
                // Nothing is lost, because every block that 0x1 enables is also enabled by 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work. The flags are read under the same
            // lock their writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this binding uses for the dialog variable, the same one passed to
        // notifyPropertyChanged. Any other id is reported as unhandled by returning false.
        if (5 == variableId) {
            setDialog((DiamondRulesDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable DiamondRulesDialog Dialog) {
        // The order is field, then flag, then rebind request, so the pass that runs afterwards
        // reads the new dialog.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 was passed as the local field count), so no
        // field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setDialog arriving during the pass
        // therefore sets fresh bits and schedules its own rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiamondRulesDialog dialog = this.dialog;
        java.util.ArrayList<java.lang.String> dialogRulesContent = null;
        com.task.money.ui.adapter.DiamondRuleAdapter dialogAdapter = null;

        // Example: after setDialog alone the flags are 0x1. That passes this 0x3 test but fails
        // the 0x2 test below, so only the list is refreshed. A null dialog leaves the adapter and
        // content null.
        if ((dirtyFlags & 0x3L) != 0) {



                // read dialog.rulesContent
                dialogRulesContent = (dialog != null) ? dialog.getRulesContent() : null;
                // read dialog.adapter
                dialogAdapter = (dialog != null) ? dialog.getAdapter() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on full invalidation. The listener looks up the dialog when clicked,
            // so it does not need reapplying when the dialog changes.
            this.closeIcon.setOnClickListener(this.closeListener);
            lib.basic.databinding.binding.TextViewBinding.setGradientColor(this.ruleTitle, "#FEFFA2", "#BDFD69");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter and the rule strings are applied together, and both are null when no
            // dialog is set.
            lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.rulesList, dialogAdapter, null, dialogRulesContent, null, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View clickSource) {
        // dialog  != null;
        boolean dialogJavaLangObjectNull = false;
        // dialog;
        com.task.money.ui.dialog.DiamondRulesDialog dialog = this.dialog;

        // Because the dialog is read at click time, a click before setDialog, or after it is set
        // to null, does nothing instead of throwing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



            dialog.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
