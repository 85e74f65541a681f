/*
 * Builds an offer list row on OfferListItemBinding: it locates the root ConstraintLayout and five
 * child views and hands them to the base class. Setting the goal content stores it without marking
 * anything dirty. executeBindings only clears the dirty bits, so no view here is filled from the
 * GoalContent.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.ui.view.CustomLayout;
import com.task.money.ui.view.DrawableTextView;

public class GoalItemBinding2 extends OfferListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is left for the root
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.custom, 2);
        sViewsWithIds.put(R.id.goal_name, 3);
        sViewsWithIds.put(R.id.reward, 4);
        sViewsWithIds.put(R.id.off_list_divider, 5);
    }

    public GoalItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GoalItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The base constructor takes the views in a different order than their slots: custom (2),
        // goal_name (3), icon (1), divider (5) and reward (4).
        super(bindingComponent, root, 0
                , (CustomLayout) bindings[2]
                , (DrawableTextView) bindings[3]
                , (ImageView) bindings[1]
                , (View) bindings[5]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGoalContent(@Nullable GoalContent GoalContent) {
        // No dirty bit is set and no rebind is requested, so a new value does not reach the views.
        this.mGoalContent = GoalContent;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setGoalContent((GoalContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the bit set by invalidateAll. Nothing is written to the views.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit ever set, and it keeps hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
