/*
 * Binds a title string and the size of a DiamondRuleAdapter to a LinearLayout row, showing the
 * text in titleView and the adapter's item count plus one in contentView. setText, setAdapter and
 * invalidateAll each set their own dirty bit (0x1, 0x2 and 0x4). executeBindings takes and clears
 * the bits under the lock, then updates only the views whose inputs changed.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListCountBinding extends DiamondRuleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // No id-only views are mapped, so only slots 0 to 2 of the bindings array are filled.
        viewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListCountBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ListCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        // initialize
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.contentView.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags to 4, so both masks in executeBindings (0x5 and 0x6) match on the first
        // pass.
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
            // Bit 0x4 is the full-refresh bit; it is kept apart from the two variable bits so that
            // both views refresh.
            dirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x1 on its own refreshes only titleView.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.task.money.ui.adapter.DiamondRuleAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 refreshes only contentView; changes inside the adapter are not observed, so
            // the count updates only after setAdapter or invalidateAll.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 4 (text) and 1 (adapter) are accepted; any other id returns false.
        if (4 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.task.money.ui.adapter.DiamondRuleAdapter) variable);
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
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // text
        java.lang.String _text = mText;
        // adapter
        com.task.money.ui.adapter.DiamondRuleAdapter _adapter = mAdapter;
        // number of adapter items plus one
        int adapterItemCount = 0;
        // adapterItemCount as text
        java.lang.String adapterItemCountText = null;

        // Runs on the adapter bit or the full-refresh bit.
        if ((dirtyFlags & 0x6L) != 0) {
                if (_adapter != null) {
                    adapterItemCount = _adapter.getItemCount();
                }
                // The increment runs even with a null adapter, so contentView then shows "1"; an
                // adapter holding 3 items gives "4".
                adapterItemCount++;
                adapterItemCountText = java.lang.String.valueOf(adapterItemCount);
        }

        // Mask 0x5 is the text bit plus the full-refresh bit, so an adapter-only change leaves
        // titleView untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, _text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, adapterItemCountText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
