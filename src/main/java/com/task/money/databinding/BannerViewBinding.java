/*
 * Binds a layout whose root RelativeLayout holds one banner view pager, which it hands to the
 * HomeBannerBinding parent. The constructor maps the views into a two-slot array, passes slot 1 to
 * the parent and keeps slot 0 as the root, then calls invalidateAll so a rebind is scheduled.
 * setVariable sends ids 5 and 6 to the fragment and view-model setters, which only store the
 * values. executeBindings writes nothing to any view and only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class BannerViewBinding extends HomeBannerBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings puts the view with this id into slot 1; slot 0 is always the root, which is
        // why the array size is 2.
        sViewsWithIds.put(R.id.banner_view, 1);
    }
    @androidx.annotation.NonNull
    private final RelativeLayout relativeLayout;

    /**
     * Starting at -1 makes every bit read as dirty, so hasPendingBindings is true from
     * construction until executeBindings zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public BannerViewBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(com.zhpan.bannerview.BannerViewPager) bindings[1]
        );
        this.relativeLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the root once it is mapped; setRootTag then stores this binding on the
        // root view.
        this.relativeLayout.setTag(null);
        setRootTag(root);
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
        // Any id other than 5 or 6 returns false, which tells the caller that this binding has no
        // such variable.
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((com.task.money.ui.frag.HomeFragment) variable);
        }
        else if (6 == variableId) {
            setState((com.task.money.ui.state.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.task.money.ui.frag.HomeFragment Fragment) {
        this.mFragment = Fragment;
    }
    @Override
    public void setState(@androidx.annotation.Nullable com.task.money.ui.state.HomeViewModel State) {
            this.mState = State;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value is enough to make hasPendingBindings report true until the
                // rebind requested next has run.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
