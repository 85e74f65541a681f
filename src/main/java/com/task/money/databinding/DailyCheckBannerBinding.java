/*
 * Drives the daily check-in banner. The root LinearLayout shows only while the state's daily-check
 * LiveData holds a value; the first text shows the coin amount with a plus sign, and the second
 * shows a status label and carries the fragment's footer click binding. Setters and the LiveData
 * callback set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears
 * those bits and refreshes only the affected views. Bit 0x1 is a LiveData change, 0x2 a new
 * fragment, 0x4 a new state and 0x8 a full invalidation.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class DailyCheckBannerBinding extends BannerNewUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id, so mapBindings needs only the three slots for the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DailyCheckBannerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, and slots 1 and 2 are the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DailyCheckBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the daily-check LiveData that executeBindings
        // registers as local field 0.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with a full bind so the banner's visibility and texts match the current variables
        // at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 on its own meets both masks tested in executeBindings, 0xa and 0xd, so every
                // view is refreshed.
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
        // Ids 5 and 6 match the ids that setFragment and setState report; any other id returns
        // false without changes.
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
    public void setFragment(@Nullable com.task.money.ui.frag.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is covered only by the 0xa mask, so a new fragment rebinds the click handler
            // but not the texts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.task.money.ui.state.HomeViewModel State) {
        this.mState = State;
        synchronized(this) {
            // Bit 0x4 is covered by 0xd, so a new state re-reads its LiveData and refreshes
            // visibility and texts, but not the click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; other local ids are
                // ignored.
                return onChangeData((lib.basic.ext.live.LiveResult<com.task.money.data.bean.DallyCheckBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(lib.basic.ext.live.LiveResult<com.task.money.data.bean.DallyCheckBean> Data, int fieldId) {
        switch (fieldId) {
            // A value change sets 0x1, which falls inside 0xd, so only the data-driven views
            // refresh.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change made during the pass
        // schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.task.money.ui.frag.HomeFragment fragment = mFragment;
        lib.basic.databinding.onbind.ClickBinding fooBinding = null;
        com.task.money.ui.state.HomeViewModel state = mState;
        java.lang.String dataCoin = null;
        java.lang.String plusDataCoin = null;
        java.lang.String statusText = null;
        lib.basic.ext.live.LiveResult<com.task.money.data.bean.DallyCheckBean> data = null;
        com.task.money.data.bean.DallyCheckBean dataGetValue = null;
        int dataStatus = 0;
        boolean dataNotNull = false;
        boolean dataStatusSigned = false;
        int dataVisibility = 0;

        if ((dirtyFlags & 0xaL) != 0) {



                if (fragment != null) {
                    // read fragment.footerBinding
                    fooBinding = fragment.getFooterBinding();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (state != null) {
                    // read state.dailyCheckLiveData (today's check-in, which the fragment sets)
                    data = state.getDailyCheckLiveData();
                }
                // Re-registering on each pass points the observer at the current state's LiveData,
                // whose changes then arrive through onFieldChange.
                updateLiveDataRegistration(0, data);


                if (data != null) {
                    // read data.getValue
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read data.coin
                    dataCoin = dataGetValue.getCoin();
                    // read data.status
                    dataStatus = dataGetValue.getStatus();
                }
                // With no value, dataCoin stays null and dataStatus stays 0. Java concatenation
                // then yields "+null" and the receive label, but dataVisibility hides the whole
                // root.
                dataNotNull = dataGetValue != null;
            if((dirtyFlags & 0xdL) != 0) {
                if(dataNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read "+" + data.coin
                plusDataCoin = "+" + dataCoin;
                // read data.status == -1
                dataStatusSigned = dataStatus == -1;
                // read data != null ? View.VISIBLE : View.GONE
                dataVisibility = ((dataNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: status -1 picks R.string.go; status 0, 1 or any other value picks
            // R.string.receive, resolved through mboundView2's resources.
            if((dirtyFlags & 0xdL) != 0) {
                if(dataStatusSigned) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read data.status == -1 ? R.string.go : R.string.receive
                statusText = mboundView2.getResources().getString(((dataStatusSigned) ? (R.string.go) : (R.string.receive)));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hiding mboundView0 hides the whole banner, because it is the layout root.
            this.mboundView0.setVisibility(dataVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, plusDataCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statusText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With no fragment, the click binding passed here is null.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.mboundView2, fooBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
