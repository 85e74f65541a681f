/*
 * Concrete binding for the count-down layout that carries no variables: it only maps the views and
 * keeps the dirty-flag bookkeeping. invalidateAll sets bit 0x1 and requests a rebind, and
 * executeBindings just clears the flags. As a result, hasPendingBindings reports true only between
 * those two calls.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.view.MyCircleProgress;
import com.task.money.ui.view.SvgaView;

public class CountDownBindingImpl extends CountDownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are found by id into slots 1 to 3 of the four-slot array, and slot 0
        // is the root layout.
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.coin, 2);
        sViewsWithIds.put(R.id.svga, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;
    public CountDownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, even though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private CountDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The parent takes coin, progress and svga in that order, so slots 2, 1 and 3 are
            // passed rather than 1, 2 and 3. The count of observed fields is zero.
            super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MyCircleProgress) bindings[1]
            , (SvgaView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set, so the first pending-bindings check reports work until
        // executeBindings clears it.
        invalidateAll();
    }

}
