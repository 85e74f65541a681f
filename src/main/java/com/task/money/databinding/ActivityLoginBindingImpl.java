/*
 * Attaches the login screen's two click handlers from a LoginActivity: back on the header image
 * and sign on the action text. setActivity marks bit 0x1 and requests a rebind. executeBindings
 * then reads both handlers from the activity and applies them. No LiveData or observable field is
 * tracked, so onFieldChange always returns false, and the view model is never read by the
 * bindings.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.LoginActivity;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // header_bg fills index 3, which the constructor passes to the superclass as headerView.
        sViewsWithIds.put(R.id.header_bg, 3);
    }
    // bit 0x1: activity, 0x4: full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityLoginBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, matching onFieldChange returning false for
        // every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.headerBgImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass applies both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full rebind reapplies both listeners.
                mDirtyFlags = 0x4L;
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
        // Variable id 5 is the activity and 6 the view model; any other id returns false.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.LoginActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.task.money.ui.state.GpBindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.task.money.ui.state.GpBindViewModel ViewModel) {
        // Only stores the view model; no bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.task.money.ui.activity.LoginActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 lies in the 0x5 mask, so the next pass reapplies both listeners. With a null
            // activity, null is passed for both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under one lock, so a bit set during this pass is kept for the
        // next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity activity = this.activity;
        ClickBinding mActivityBackClickListener = null;
        // 0x5 covers the activity bit and the full-rebind bit. With neither set, both views keep
        // their current listeners.
        long activityDirty = dirtyFlags & 0x5L;
        ClickBinding mActivitySignClickListener;
        if (activityDirty != 0 && activity != null) {
            // read activity.backClickListener
            mActivityBackClickListener = activity.getBackClickListener();
            // read activity.signClickListener
            mActivitySignClickListener = activity.getSignClickListener();
        } else {
            mActivitySignClickListener = null;
        }
        // Both listeners are applied together, so a new activity always replaces the back and sign
        // handlers as a pair.
        if (activityDirty != 0) {
            ViewBindingAdapter.setOnClick(headerBgImage, mActivityBackClickListener);
            ViewBindingAdapter.setOnClick(actionText, mActivitySignClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no field change can require a rebind.
        return false;
    }
}
