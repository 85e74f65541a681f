/*
 * Implements the activity_privacy binding, whose only bound behaviour is the back button's click
 * binding. That binding is read from the activity and applied through
 * ViewBindingAdapter.setOnClick. setActivity sets bit 0x1 and requests a rebind, invalidateAll
 * sets bit 0x4, and executeBindings re-applies the click binding when either bit is set. The
 * settings state is stored but feeds no binding, and no observable fields are tracked.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;

public class PrivacyBindingImpl extends PrivacyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // header_bg and web_container fill slots 2 and 3; slot 0 is the root and slot 1 the back
        // button.
        sViewsWithIds.put(R.id.header_bg, 2);
        sViewsWithIds.put(R.id.web_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the activity and 6 the state; other ids return false, and a value of the wrong type
        // fails the cast.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.PrivacyActivity) variable);
        }
        else if (6 == variableId) {
            setState((com.task.money.ui.state.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.task.money.ui.activity.PrivacyActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.task.money.ui.state.SettingsViewModel state) {
        // Stores the value only; no dirty bit, property notification or rebind follows, and
        // executeBindings reads nothing from mState.
        this.mState = state;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets a setActivity during the pass
            // schedule its own rebind.
            mDirtyFlags = 0;
        }
        lib.basic.databinding.onbind.ClickBinding boundActivityClickBinding = null;
        com.task.money.ui.activity.PrivacyActivity activity = mActivity;

        // 0x5 is the 0x4 full-refresh bit plus the 0x1 activity bit.
        if ((dirtyFlags & 0x5L) != 0) {

                if (activity != null) {
                    // read activity.clickBinding
                    boundActivityClickBinding = activity.getBinding();
                }


            // Runs even with a null activity, passing a null ClickBinding to the adapter.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.backButton, boundActivityClickBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
