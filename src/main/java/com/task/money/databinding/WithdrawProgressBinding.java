/*
 * Binds a WithdrawProgress to a ConstraintLayout row, putting the progress coin value in titleText
 * and its title in percentText. setProgress or setVariable stores the value and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object lock
 * before writing both texts. The constructor maps nine views, clears the tags of the root and the
 * two bound text views, and calls invalidateAll so the first pass writes both views.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class WithdrawProgressBinding extends ItemWithdrawProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Six views are mapped by id only, in slots 3 to 8; slots 0 to 2 are the root and the two
        // bound text views.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.mode_a, 3);
        viewsWithIds.put(R.id.line1, 4);
        viewsWithIds.put(R.id.line2, 5);
        viewsWithIds.put(R.id.middle_view, 6);
        viewsWithIds.put(R.id.receive, 7);
        viewsWithIds.put(R.id.tip, 8);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;

    public WithdrawProgressBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the bindings array size, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private WithdrawProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
        );
        this.titleText.setTag(null);
        // initialize
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.percentText.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 2 in place of the all-ones initial value; with no progress set yet,
        // the first pass clears both texts.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a rewrite of both texts even when the progress object is the same,
            // since fields changed in place are not observed.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setProgress(@Nullable com.task.money.data.bean.withdraw.WithdrawProgress Progress) {
        this.progress = Progress;
        synchronized(this) {
            // Bit 0x1 marks a new progress; both this bit and the full-refresh bit fall under the
            // 0x3 mask.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled; a value that is not a WithdrawProgress throws ClassCastException
        // in the cast.
        if (4 == variableId) {
            setProgress((com.task.money.data.bean.withdraw.WithdrawProgress) variable);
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
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock, so a setProgress racing with this pass leaves its bit set for
            // the next pass.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // progress
        com.task.money.data.bean.withdraw.WithdrawProgress Progress = progress;
        // progress.getCoin()
        java.lang.String ProgressGetCoin = null;
        // progress.getTitle()
        java.lang.String ProgressGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null progress leaves both strings null, and both texts are cleared.
                if (Progress != null) {
                        ProgressGetTitle = Progress.getTitle();
                        ProgressGetCoin = Progress.getCoin();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ProgressGetCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, ProgressGetTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
