/*
 * Binds a single check-in button that is itself the layout root, using a home fragment and home
 * view model as bound variables. Setters and the LiveData callback set bits in a dirty mask under
 * the lock and request a rebind. executeBindings snapshots and clears the mask, then reads the
 * view model's check-in LiveData. From it, executeBindings sets the click handler, background,
 * enabled state and text. The click handler and the styled state refresh on separate masks, so
 * swapping the fragment does not reload drawables.
 */
package com.task.money.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class DailyCheckItemBinding extends DailyCheckButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so only the root is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    @NonNull
    private final TextView mCheckButton;

    public DailyCheckItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DailyCheckItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        // The root view is the button, so slot 0 of the mapped array is the button itself.
        this.mCheckButton = (TextView) bindings[0];
        this.mCheckButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks used in executeBindings, 0xa and 0xd, so it refreshes
                // everything.
                mDirtyFlags = 0x8L;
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
        if (5 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (6 == variableId) {
            setState((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 refreshes only the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable HomeViewModel State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 re-reads the LiveData and restyles the button but leaves the click handler
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCheckData((LiveResult<DallyCheckBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCheckData(LiveResult<DallyCheckBean> CheckData, int fieldId) {
        // Only the whole-value change, fieldId 0, marks bit 0x1; any other id returns false with
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment fragment = mFragment;
        HomeViewModel state = mState;
        DallyCheckBean db = null;
        Drawable checkButtonBg = null;
        // read fragment.topRightDumpBinder
        ClickBinding clickCheck = (dirtyFlags & 0xaL) != 0 && fragment != null ? fragment.getTopRightDumpBinder() : null;
        boolean checkButtonEnabled = false;
        String checkButtonText;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData checkData;
            if (state != null) {
                // read state.dailyCheckLiveData
                checkData = state.getDailyCheckLiveData();
            } else {
                checkData = null;
            }
            // Re-points field 0 at the current LiveData; a null state drops the observation and
            // leaves db null.
            updateLiveDataRegistration(0, checkData);

            if (checkData != null) {
                // read checkData.value
                db = (DallyCheckBean) checkData.getValue();
            }

            // read checkData.value.status == 1
            boolean isCheck = (db != null ? db.getStatus() : 0) == 1;
            if(isCheck) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            // read checkData.value.status == 1 ? @drawable/sp_no_click : @drawable/btn_check_in
            checkButtonBg = AppCompatResources.getDrawable(mCheckButton.getContext(), isCheck ? R.drawable.sp_no_click : R.drawable.btn_check_in);
            // read checkData.value.status == 1 ? @string/come_back_tomorrow : @string/check_in
            checkButtonText = mCheckButton.getResources().getString(isCheck ? R.string.come_back_tomorrow : R.string.check_in);
            checkButtonEnabled = !isCheck;
        } else {
            // With 0xd clear these values are never applied, because the writes below use the same
            // mask.
            checkButtonText = null;
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setOnClick(this.mCheckButton, clickCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mCheckButton, checkButtonBg);
            ViewBindingAdapter.setEnabled(this.mCheckButton, checkButtonEnabled);
            TextViewBindingAdapter.setText(this.mCheckButton, checkButtonText);
        }
    }
    // dirty flag: 0x1 check data, 0x2 fragment, 0x4 state, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
