/*
 * Binds an invitation list item to a FriendInfo. All four views are bound views, so there is no id
 * table. setFriend, or setVariable with id 4, stores the item, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies the coin total, friend and ctime strings into the three text
 * views, or passes nulls when no item is set.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FriendItemBinding extends ItemInvitationBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no includes and no views located only by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FriendItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 4 slots: a ConstraintLayout at 0 and three text views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FriendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which differs from slot order
        // (2, 1, 0, 3).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.rootLayout.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full invalidation; executeBindings treats it like a friend change through the 0x3
            // mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // FriendInfo is not observed, so edits to an item already set are not shown until
        // setFriend is called again or the binding is invalidated.
        return false;
    }

    @Override
    public void setFriend(@androidx.annotation.Nullable com.task.money.data.bean.FriendInfo Friend) {
        this.friend = Friend;
        synchronized(this) {
            // Bit 0x1 marks the friend as changed; 4 matches the id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 4 are rejected with false.
            if (4 == variableId) {
                setFriend((com.task.money.data.bean.FriendInfo) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear under the lock, so a concurrent setFriend keeps its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Friend.ctime
        java.lang.String FriendCtime = null;
        // Friend.friend
        java.lang.String FriendFriend = null;
        // Friend
        com.task.money.data.bean.FriendInfo Friend = this.friend;
        // Friend.coinTotal
        java.lang.String FriendCoinTotal = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null friend leaves all three strings null, so setText receives null for every
                // text view.
                if (Friend != null) {
                    // read Friend.ctime
                    FriendCtime = Friend.getCtime();
                    // read Friend.friend
                    FriendFriend = Friend.getFriend();
                    // read Friend.coinTotal
                    FriendCoinTotal = Friend.getCoinTotal();
                }
        }
        // One flag covers the whole item, so all three texts are set on every pass even if only
        // one field changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, FriendCoinTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, FriendFriend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, FriendCtime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL; 
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
}
