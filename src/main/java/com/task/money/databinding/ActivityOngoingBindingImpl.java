/*
 * Binds the ongoing-tasks screen to an OngoingActivity and a HomeTaskViewModel. Setters and
 * LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and pushes fresh values into the back button
 * and the recycler view. Three LiveData slots are observed: slot 0 is the user view model's
 * enabled flag, slot 1 the offer list and slot 2 the loading flag. The enabled value picks which
 * of two activity adapters the list uses. Bits 0x40 and 0x80 are set only inside one
 * executeBindings pass to record that choice.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;

public class ActivityOngoingBindingImpl extends ActivityOngoingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id, and the number is their slot in the
        // array built by mapBindings, so header, tv_title and primary_content land in slots 3, 4
        // and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.primary_content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityOngoingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 and 2 hold the back image and the recycler view, and 3 to 5
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOngoingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching the three registration ids used
        // by updateLiveDataRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (lib.basic.ui.view.list.SRecycleView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pushes every value, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and lies inside each mask tested in executeBindings
                // (0x3b, 0x28, 0x34, 0x3f), so every branch runs on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x20 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the activity and 6 the state; a value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false to report that nothing was taken.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.OngoingActivity) variable);
        }
        else if (6 == variableId) {
            setState((com.task.money.ui.state.HomeTaskViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.task.money.ui.activity.OngoingActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x8 satisfies masks 0x3b and 0x28 but not 0x34, so the next pass re-reads the
            // binders, user view model, offer list and adapters while leaving the loading flag
            // alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable com.task.money.ui.state.HomeTaskViewModel state) {
        this.state = state;
        synchronized(this) {
            // 0x10 falls in 0x3b and 0x34 but not 0x28, so the offer list, loading flag and
            // adapter choice are recomputed while the click, swipe and load-more binders stay as
            // they were.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 enabled, 1 offer list, 2
        // loading; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeStateFlag((lib.basic.ext.live.BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeOfferList((lib.basic.ext.live.ListLiveData) object, fieldId);
            case 2 :
                return onChangeLoading((lib.basic.ext.live.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateFlag(lib.basic.ext.live.BooleanLiveData StateFlag, int fieldId) {
        // fieldId 0 stands for the whole observed value; only then is bit 0x1 set, and other field
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferList(lib.basic.ext.live.ListLiveData<com.task.money.data.bean.offer.HomeTaskOfferBean> OfferList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies only in masks 0x3b and 0x3f, so a new offer list re-runs the
                    // adapter and list branch but not the click or loading bindings.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(lib.basic.ext.live.BooleanLiveData Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 lies only in 0x34 and 0x3f, so a loading change just re-applies
                    // setEnabledRefresh.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.task.money.data.bean.offer.HomeTaskOfferBean> offerListGet = null;
        boolean loadingGet = false;
        lib.basic.ui.adapter.ItemAdapter adapterForEnabledTrueAdapterFor3AdapterFor2 = null;
        // Fields are read once into locals so the whole pass works on one activity and one state
        // even if a setter runs meanwhile.
        com.task.money.ui.activity.OngoingActivity activity = this.activity;
        lib.basic.databinding.onbind.ClickBinding boundActivityClickBinding = null;
        lib.basic.databinding.onbind.OnLoadMoreBinding boundActivityLoadMoreBinding = null;
        com.task.money.ui.adapter.HomeTaskOfferAdapter3 boundActivityAdapter3 = null;
        com.task.money.ui.adapter.HomeTaskOfferAdapter2 boundActivityAdapter2 = null;
        boolean enabledGet = false;
        lib.basic.databinding.onbind.OnSwipeBinding boundActivitySwipeBinding = null;
        com.task.money.ui.state.HomeTaskViewModel state = this.state;
        com.task.money.ui.state.UserViewModel stateUserViewModel = null;
        lib.basic.ext.live.ListLiveData<com.task.money.data.bean.offer.HomeTaskOfferBean> stateOfferData = null;
        lib.basic.ext.live.BooleanLiveData stateLoading = null;

        // 0x3b covers full refresh, activity, state, offer list and enabled; the adapter choice
        // depends on enabled, so it is re-derived whenever any of these change.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x28L) != 0) {

                if (activity != null) {
                    // read activity.swipeBinding
                    boundActivitySwipeBinding = activity.getRefreshBinder();
                    // read activity.clickBinding
                    boundActivityClickBinding = activity.getBackBinder();
                    // read activity.loadMoreBinding
                    boundActivityLoadMoreBinding = activity.getListClickBinder();
                }
            }

            // The user view model comes from the activity, not from state; with a null activity,
            // enabled reads as false.
            if (activity != null) {
                // read activity.userViewModel
                stateUserViewModel = activity.userViewModel();
            }

            androidx.lifecycle.LiveData<java.lang.Boolean> activityUserViewModelEnabled = null;
            if (stateUserViewModel != null) {
                // read activity.userViewModel.enabled
                activityUserViewModelEnabled = stateUserViewModel.getEnabled();
            }
            // Re-registers slot 0 on whatever LiveData was just read so later value changes reach
            // onChangeStateFlag; a null LiveData leaves the slot unobserved.
            updateLiveDataRegistration(0, activityUserViewModelEnabled);

            // read activity.userViewModel.enabled.getValue()
            enabledGet = safeUnbox(activityUserViewModelEnabled != null ? activityUserViewModelEnabled.getValue() : null);

            // pick which adapter getter to read below
            if (enabledGet) {
                // Example: enabled true sets 0x80, so below only getOngoingAdapter is called and
                // adapter3 is chosen; false sets 0x40 and only getRecommendAdapter runs. These
                // bits exist in the local copy only.
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x3bL) != 0) {

                if (state != null) {
                    // read state.offerData
                    stateOfferData = state.getOfferData();
                }
                // Runs even when state is null, which drops the observer left from a previous
                // state's offer list.
                updateLiveDataRegistration(1, stateOfferData);

                if (stateOfferData != null) {
                    // read state.offerData.getValue()
                    offerListGet = stateOfferData.getValue();
                }
            }
            // 0x34 covers full refresh, state and loading; safeUnbox turns a missing LiveData or
            // null value into false, so refresh is then disabled.
            if ((dirtyFlags & 0x34L) != 0) {

                if (state != null) {
                    // read state.loading
                    stateLoading = state.getLoading();
                }
                updateLiveDataRegistration(2, stateLoading);

                // read state.loading.getValue()
                loadingGet = safeUnbox(stateLoading != null ? stateLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            if (activity != null) {
                // read activity.adapter3
                boundActivityAdapter3 = activity.getOngoingAdapter();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (activity != null) {
                // read activity.adapter2
                boundActivityAdapter2 = activity.getRecommendAdapter();
            }
        }

        // With a null activity both adapter locals stay null, so setAdapter receives a null
        // adapter.
        if ((dirtyFlags & 0x3bL) != 0) {

                // read enabled ? adapter3 : adapter2
                adapterForEnabledTrueAdapterFor3AdapterFor2 = ((enabledGet) ? (boundActivityAdapter3) : (boundActivityAdapter2));
        }
        // The binders are re-applied only on an activity change or full refresh; a null activity
        // passes null binders.
        if ((dirtyFlags & 0x28L) != 0) {

            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.ivBack, boundActivityClickBinding);
            lib.basic.databinding.binding.RecycleViewBinding.setOnLoadMore(this.recyclerView, boundActivityLoadMoreBinding);
            lib.basic.databinding.binding.RecycleViewBinding.setOnSwipe(this.recyclerView, boundActivitySwipeBinding);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            lib.basic.databinding.binding.RecycleViewBinding.setEnabledRefresh(this.recyclerView, loadingGet);
        }
        if ((dirtyFlags & 0x3bL) != 0) {

            // Uses the same mask as the adapter choice, so the adapter and offer list are always
            // pushed together, along with R.layout.layout_empty_view.
            lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.recyclerView, adapterForEnabledTrueAdapterFor3AdapterFor2, null, offerListGet, null, null, R.layout.layout_empty_view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity.userViewModel.enabled
        flag 1 (0x2L): state.offerData
        flag 2 (0x4L): state.loading
        flag 3 (0x8L): activity
        flag 4 (0x10L): state
        flag 5 (0x20L): null
        flag 6 (0x40L): enabled ? adapter3 : adapter2 == false
        flag 7 (0x80L): enabled ? adapter3 : adapter2 == true
    flag mapping end*/
}
