/*
 * Binds the invitation screen to an InvitationActivity and a FriendListViewModel. The back click
 * and load-more handler come from the activity, the friend list items from the view model's
 * LiveData, and the empty placeholder's visibility from the list size. Setters and the LiveData
 * callback set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under the lock and reapplies only the view groups whose masks match. The LiveData is
 * watched as local field 0, so each new value comes back here with bit 0x1 set.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.FriendInfo;
import com.task.money.ui.activity.InvitationActivity;
import com.task.money.ui.adapter.InviteAdapter;
import com.task.money.ui.state.FriendListViewModel;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.databinding.onbind.OnLoadMoreBinding;
import lib.basic.ext.live.LiveResult;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill indices 4 to 8 of the bindings array; the constructor reads every index
        // from 0 to 8.
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.primary_content, 5);
        sViewsWithIds.put(R.id.friend, 6);
        sViewsWithIds.put(R.id.income, 7);
        sViewsWithIds.put(R.id.invite_time, 8);
    }
    // bit 0x1: friend list live data, 0x2: activity, 0x4: view model, 0x8: full rebind
    private long mDirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final lib.basic.ui.view.list.SRecycleView friendList;

    public ActivityInvitationBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the friend list LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.backgroundImage.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.friendList = (lib.basic.ui.view.list.SRecycleView) bindings[3];
        this.friendList.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8, which matches the 0xa, 0xd and 0xf masks,
        // so the first pass binds every view.
        invalidateAll();
    }

    /**
     * Field id 0 sets bit 0x1, which lies in the 0xd and 0xf masks. The empty view and list items
     * are refreshed, while the click and load-more handlers are left alone.
     */
    private boolean onChangeViewModelFriendList(LiveResult<List<FriendInfo>> viewModelFriendList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone covers every mask tested in
                // executeBindings.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the activity and 6 the view model; any other id returns false.
        if (5 == variableId) {
            setActivity((com.task.money.ui.activity.InvitationActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.task.money.ui.state.FriendListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.task.money.ui.state.FriendListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in 0xd and 0xf but not 0xa. A new view model refreshes the list and empty
            // view without touching the handlers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(@androidx.annotation.Nullable com.task.money.ui.activity.InvitationActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x2 is in 0xa and 0xf but not 0xd. A new activity rebinds the handlers and
            // adapter but leaves the empty view's visibility as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen under one lock, so a bit set by a setter during this pass is
        // kept for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationActivity activity = this.activity;
        FriendListViewModel viewModel = this.viewModel;
        int emptyLayoutVisibility = 0;
        OnLoadMoreBinding mActivityLoadMoreBinding;
        List viewModelFriendListValue;
        InviteAdapter activityAdapter;
        ClickBinding mActivityClickBinding;

        // 0xf is any of the four bits. The adapter and list value are needed by the final
        // setAdapter call whichever bit fired.
        if ((dirtyFlags & 0xfL) != 0) {
            if (activity != null) {
                // read activity.inviteAdapter
                activityAdapter = activity.getAdapter();
            } else {
                activityAdapter = null;
            }
            LiveData viewModelFriendList;
            if (viewModel != null) {
                // read viewModel.friendList
                viewModelFriendList = viewModel.getFriendListLive();
            } else {
                viewModelFriendList = null;
            }
            // Registered as local field 0 on every pass, so values from the current view model's
            // LiveData come back through onFieldChange.
            updateLiveDataRegistration(0, viewModelFriendList);
            if (viewModelFriendList != null) {
                // read viewModel.friendList.getValue()
                viewModelFriendListValue = (List) viewModelFriendList.getValue();
            } else {
                viewModelFriendListValue = null;
            }
            // Example: an update with three friends sets only 0x1. Since 0x1 & 0xd is nonzero and
            // 3 > 0, visibility becomes 8, while the 0xa block below is skipped.
            long sizeDirty = dirtyFlags & 0xdL;
            if (sizeDirty != 0) {
                // read viewModel.friendList.getValue().size() > 0
                boolean viewModelFriendListValueSizeGt0 =
                        (viewModelFriendListValue != null ? viewModelFriendListValue.size() : 0) > 0;
                if (sizeDirty != 0) {
                    dirtyFlags |= viewModelFriendListValueSizeGt0 ? 0x20L : 0x10L;
                }
                // A non-empty list sets emptyLayout to GONE (8). A null or empty list leaves it
                // VISIBLE (0).
                if (viewModelFriendListValueSizeGt0) {
                    emptyLayoutVisibility = 8;
                }
            }
            // Handlers are read only when the activity changed or on a full rebind; a null
            // activity leaves both null.
            if ((dirtyFlags & 0xaL) != 0 && activity != null) {
                // read activity.clickBinding
                mActivityClickBinding = activity.getBackClick();
                // read activity.loadMoreBinding
                mActivityLoadMoreBinding = activity.getRecyclerBinding();
            } else {
                mActivityLoadMoreBinding = null;
                mActivityClickBinding = null;
            }
        } else {
            mActivityLoadMoreBinding = null;
            emptyLayoutVisibility = 0;
            mActivityClickBinding = null;
            activityAdapter = null;
            viewModelFriendListValue = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setOnClick(backgroundImage, mActivityClickBinding);
            RecycleViewBinding.setOnLoadMore(friendList, mActivityLoadMoreBinding);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs when the list or view model changed or on a full rebind; an activity change
            // alone does not alter visibility.
            emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Also runs on a LiveData-only update, so the adapter is re-read from the activity
            // each time. The layout id passed last is the invitation screen's empty-view layout.
            RecycleViewBinding.setAdapter(friendList, activityAdapter, null, viewModelFriendListValue, null, null,
                    R.layout.layout_empty_view_invitation);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so other ids return false; the cast assumes that field holds
        // a LiveResult.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelFriendList((LiveResult) object, fieldId);
    }
}
