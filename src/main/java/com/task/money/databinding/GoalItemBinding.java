/*
 * Binds a list-item layout rooted in a LinearLayout with nine views marked by id, and passes them
 * to the NewOfferListItemBinding parent. mapBindings fills a ten-slot array, with the root at 0
 * and the id views at 1 to 9. The constructor hands the slots to the parent in its parameter
 * order, not in index order. The goal content variable (id 4) is only stored, and executeBindings
 * clears the flags without touching any view.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class GoalItemBinding extends NewOfferListItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings writes each view into the array at the index given here, so every value must
        // stay below the size of 10 passed in the public constructor.
        sViewsWithIds.put(R.id.iv_connect, 1);
        sViewsWithIds.put(R.id.iv_state, 2);
        sViewsWithIds.put(R.id.iv_small_state, 3);
        sViewsWithIds.put(R.id.iv_coin, 4);
        sViewsWithIds.put(R.id.ll_reward, 5);
        sViewsWithIds.put(R.id.reward, 6);
        sViewsWithIds.put(R.id.diamond, 7);
        sViewsWithIds.put(R.id.iv_reward_bg_a, 8);
        sViewsWithIds.put(R.id.iv_error, 9);
    }
    @androidx.annotation.NonNull
    private final LinearLayout linearLayout;

    private long mDirtyFlags = -1L;

    public GoalItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoalItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
        ,(android.widget.TextView) bindings[7]
        ,(android.widget.ImageView) bindings[4]
        ,(android.widget.ImageView) bindings[1]
        ,(android.widget.ImageView) bindings[9]
        ,(android.widget.ImageView) bindings[8]
        ,(android.widget.TextView) bindings[3]
        ,(android.widget.ImageView) bindings[2]
        ,(android.widget.LinearLayout) bindings[5]
        ,(android.widget.TextView) bindings[6]
        );
        // Slot 0 is the layout root; it has no id entry above.
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 2, so hasPendingBindings stays true until the first executeBindings
        // runs.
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
        boolean variableSet = true;
        // 4 is the goal content id; any other id returns false and nothing is stored.
        if (4 == variableId) {
            setGoalContent((com.task.money.data.bean.offer.GoalContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoalContent(@androidx.annotation.Nullable com.task.money.data.bean.offer.GoalContent GoalContent) {
            // Only stores the value. No dirty bit is set and no rebind is requested, so the views
            // are not changed here.
            this.mGoalContent = GoalContent;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
