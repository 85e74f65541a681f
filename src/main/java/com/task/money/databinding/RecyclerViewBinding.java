/*
 * Binds a layout that is a single RecyclerView, with no variables and no id map. mapBindings
 * builds a one-slot array holding only the root, which the constructor keeps as the RecyclerView.
 * executeBindings only clears the dirty flag that invalidateAll set, so no view is ever written.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding  extends LayoutRecyclerviewBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @androidx.annotation.NonNull
    private final RecyclerView recyclerView;

    private long mDirtyFlags = -1L;

    public RecyclerViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // With sViewsWithIds null, only the root is mapped, and it goes into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; the rebind writes nothing and only returns the
        // flag to 0.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns true for every id, and nothing is stored, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
