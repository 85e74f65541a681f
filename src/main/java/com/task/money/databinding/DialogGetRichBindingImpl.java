/*
 * Implements the dialog_get_rich binding. At construction it maps the inflated tree into a 17-slot
 * array, passes the view slots to the parent constructor and requests a first rebind. setDialog
 * and invalidateAll only record bits in mDirtyFlags and schedule work. executeBindings later
 * snapshots and clears those bits under the lock, and if either bit is set it binds the dialog's
 * ClickBinding delegate to titleText. No other view receives data from this class.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WithdrawSuccessDialog;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class DialogGetRichBindingImpl extends DialogGetRichBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @androidx.annotation.Nullable
    private static final IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root LinearLayout and
        // slot 1 is the title, which has no entry here; those two plus slots 2 to 16 make the 17
        // slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.middle_bg, 3);
        sViewsWithIds.put(R.id.all_withdrwa, 4);
        sViewsWithIds.put(R.id.all_withdrwa_value, 5);
        sViewsWithIds.put(R.id.all_yest, 6);
        sViewsWithIds.put(R.id.all_yest_value, 7);
        sViewsWithIds.put(R.id.yest_hours, 8);
        sViewsWithIds.put(R.id.yest_hours_value, 9);
        sViewsWithIds.put(R.id.bottom_bg, 10);
        sViewsWithIds.put(R.id.earned, 11);
        sViewsWithIds.put(R.id.earned_value, 12);
        sViewsWithIds.put(R.id.withdrawn, 13);
        sViewsWithIds.put(R.id.withdrawn_value, 14);
        sViewsWithIds.put(R.id.earn_today, 15);
        sViewsWithIds.put(R.id.earn_today_value, 16);
    }
    // bit 0: dialog changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    public DialogGetRichBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Example: the view with id earned is placed in bindings[11], which the private
        // constructor passes as the earned argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DialogGetRichBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // The root and title tags are cleared once their views are captured. setRootTag then links
        // the root view back to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Guarantees a first executeBindings pass even if setDialog is never called; that pass
        // binds a null delegate.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped. Nothing is lost, because
                // executeBindings tests both bits with the same 0x3 mask and rereads the current
                // dialog.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 5 must match the id that setDialog passes to notifyPropertyChanged. Any other id returns
        // false so the caller knows the variable was not taken. A non-null object of another type
        // makes the cast throw ClassCastException.
        if (5 == variableId) {
            setDialog((WithdrawSuccessDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable WithdrawSuccessDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Example: with flags at 0 this makes them 0x1, so hasPendingBindings reports true
            // until the next executeBindings.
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
        // Reading and resetting happen together under the lock. A setDialog that lands during
        // binding therefore sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickBinding dialogOnBindJavaLangObject = null;
        com.task.money.ui.dialog.WithdrawSuccessDialog dialog = this.dialog;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null dialog leaves the delegate null, and setOnClick is still called with that
            // null.
            if (dialog != null) {
                dialogOnBindJavaLangObject = dialog.getOnBindDelegate();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setOnClick(this.titleText, dialogOnBindJavaLangObject);
        }
    }
}
