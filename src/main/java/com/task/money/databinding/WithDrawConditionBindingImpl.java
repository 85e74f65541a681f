/*
 * Binds a WithDrawPage.Condition into a row made of a TextView, an ImageView and a second TextView
 * found by id. setCondition or setVariable stores the condition in the parent class's condition
 * field, sets dirty bit 0x1 and requests a rebind. executeBindings shows the image only when the
 * condition reports complete, and writes the R.string.go text into firstText only on a full
 * refresh (bit 0x2). The flags are shared between the setters and the bind pass under
 * synchronized(this).
 */
package com.task.money.databinding;

import android.view.View;

import com.moneychalo.chalo.R;

public class WithDrawConditionBindingImpl extends ItemConditionsBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is filled by id lookup; slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.tv_condition, 3);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView2;
    // list of changed values
    private long mDirtyFlags = -1L;

    public WithDrawConditionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, one for each view the layout exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WithDrawConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstText and slot 3 the tv_condition view in the parent class; slot 1,
        // the image, is kept here as mboundView2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[1];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass also writes the fixed button text.
        invalidateAll();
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
                // Writing 0x2 instead of ORing is enough, because both the fixed-text block and
                // the condition blocks fire on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCondition(@androidx.annotation.Nullable com.task.money.data.bean.withdraw.WithDrawPage.Condition Condition) {
        // A new condition sets only 0x1, so firstText is not rewritten; only invalidateAll
        // refreshes it.
        this.condition = Condition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the variable bound by this layout
        if (4 == variableId) {
            // A value of the wrong type fails with ClassCastException; null is accepted and hides
            // the image.
            setCondition((com.task.money.data.bean.withdraw.WithDrawPage.Condition) variable);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setCondition racing this pass sets fresh bits and
            // gets its own pass.
            mDirtyFlags = 0;
        }
        com.task.money.data.bean.withdraw.WithDrawPage.Condition condition = this.condition;
        int conditionIsCompleteMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = 0;
        boolean conditionIsComplete = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read condition.isComplete()
                conditionIsComplete = condition != null ? condition.isComplete() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(conditionIsComplete) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read conditionIsComplete ? View.VISIBLE : View.GONE
                conditionIsCompleteMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = ((conditionIsComplete) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // The text comes from a string resource, not from the condition, so it is
                    // rebound only when bit 0x2 is set, for example after construction or
                    // invalidateAll, using the root view's context at that moment.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, getRoot().getContext().getString(R.string.go));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(conditionIsCompleteMboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE);
        }
    }
}
