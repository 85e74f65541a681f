/*
 * Binds FunEarnActivity data to the fun-earn screen: the coin label follows the activity's
 * timer-reward LiveData, and the back icon and countdown view get the activity's click listeners.
 * Setters and the LiveData callback only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose inputs
 * changed. Bit 0x1 marks a LiveData change, 0x2 a new activity and 0x4 a full invalidation, so a
 * timer update alone re-renders the coin text without touching the listeners.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class ActivityFunEarnBindingImpl extends ActivityFunEarnBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views without binding expressions are found by id and placed at array slots 4 to 7. The
        // root is at slot 0 and the three bound views are at slots 1 to 3.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.primary_content, 6);
        sViewsWithIds.put(R.id.web_view, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFunEarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into an 8-slot array covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFunEarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, for the timer-reward LiveData that executeBindings
        // registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.task.money.ui.view.CountDownView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.task.money.ui.view.FunWebView) bindings[7]
            );
        this.ivIcon.setTag(null);
        this.countDownView.setTag(null);
        this.tvCoins.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views reflect the current variables before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own already meets both masks tested
                // in executeBindings, 0x7 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means a binding pass is still owed; the flags drop to zero only
            // when executeBindings takes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same property id that setActivity reports; any other id returns false and
        // leaves the binding unchanged.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.FunEarnActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.task.money.ui.activity.FunEarnActivity Activity) {
        // The field is written before the flag so the rebind pass reads the new activity; bit 0x2
        // refreshes both the coin views and the listeners.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the timer-reward LiveData registered in executeBindings; other
                // local ids are ignored.
                return onChangeData((lib.basic.ext.live.LiveResult<com.task.money.data.bean.TimerReward>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(lib.basic.ext.live.LiveResult<com.task.money.data.bean.TimerReward> Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the LiveData value itself, marks bit 0x1; returning true tells the
            // base class that a rebind is needed.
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
        // The flags are read and zeroed in one locked step, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lib.basic.databinding.onbind.ClickBinding backClickListener = null;
        com.task.money.ui.activity.FunEarnActivity activity = mActivity;
        boolean dataIsShowCoins = false;
        java.lang.String dataCoins = null;
        lib.basic.ext.live.LiveResult<com.task.money.data.bean.TimerReward> data = null;
        lib.basic.databinding.onbind.ClickBinding reportClickListener = null;
        com.task.money.data.bean.TimerReward dataGetValue = null;
        com.task.money.ui.state.TimerRewardViewModel stateViewModel = null;
        int dataIsShowCoinsAndroidViewVisibilityIntGoneViewVisible = 0;

        // Each link of the chain from activity to view model to LiveData to value tolerates null.
        // With no activity, dataIsShowCoins stays false and dataCoins stays null, so tvCoins ends
        // up GONE.
        if ((dirtyFlags & 0x7L) != 0) {



                if (activity != null) {
                    // read activity.stateViewModel
                    stateViewModel = activity.getStateViewModel();
                }


                if (stateViewModel != null) {
                    // read activity.stateViewModel.timerRewardLive
                    data = stateViewModel.getTimerRewardLive();
                }
                // Registering on every pass points the observer at whichever LiveData the current
                // view model exposes, which is how later value changes reach onFieldChange.
                updateLiveDataRegistration(0, data);


                if (data != null) {
                    // read activity.stateViewModel.timerRewardLive.getValue
                    dataGetValue = data.getValue();
                }


                if (dataGetValue != null) {
                    // read activity.stateViewModel.timerRewardLive.getValue.isShowCoins
                    dataIsShowCoins = dataGetValue.isShowCoins();
                    // read activity.stateViewModel.timerRewardLive.getValue.coins
                    dataCoins = dataGetValue.getCoins();
                }
                // Example: isShowCoins true gives View.VISIBLE, while false or a missing value
                // gives View.GONE.
                if((dirtyFlags & 0x7L) != 0) {
                    if(dataIsShowCoins) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read activity.stateViewModel.timerRewardLive.getValue.isShowCoins ? View.VISIBLE : View.GONE
                dataIsShowCoinsAndroidViewVisibilityIntGoneViewVisible = ((dataIsShowCoins) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners depend only on the activity, so a LiveData-only change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                if (activity != null) {
                    // read activity.reportClickListener
                    reportClickListener = activity.getReportClickListener();
                    // read activity.backClickListener
                    backClickListener = activity.getBackClickListener();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, dataCoins);
            this.tvCoins.setVisibility(dataIsShowCoinsAndroidViewVisibilityIntGoneViewVisible);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When the activity is null, the listeners passed here are null.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.ivIcon, backClickListener);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.countDownView, reportClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
