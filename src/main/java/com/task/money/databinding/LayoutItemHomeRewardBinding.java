package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

/**
 * Binds one pending reward row: the offer's icon and title and the coin reward.
 */
public class LayoutItemHomeRewardBinding extends HomeRewardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_text, 4);
        sViewsWithIds.put(R.id.info_layout, 5);
        sViewsWithIds.put(R.id.time_text, 6);
    }
    // dirty flags: 0x1 pendingReward, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public LayoutItemHomeRewardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemHomeRewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is BR.gameItem, 8 BR.vm and 1 BR.adapter, the ids PendingRewardAdapter binds.
        if (7 == variableId) {
            setPendingReward((com.task.money.data.bean.offer.PendingRewardBean) variable);
        }
        else if (8 == variableId) {
            setHomeFragment((com.task.money.ui.frag.HomeFragment) variable);
        }
        else if (1 == variableId) {
            setRewardAdapter((com.task.money.ui.adapter.PendingRewardAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPendingReward(@Nullable com.task.money.data.bean.offer.PendingRewardBean PendingReward) {
        this.mPendingReward = PendingReward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setHomeFragment(@Nullable com.task.money.ui.frag.HomeFragment HomeFragment) {
        // Only stored: no view reads it.
        this.mHomeFragment = HomeFragment;
    }

    @Override
    public void setRewardAdapter(@Nullable com.task.money.ui.adapter.PendingRewardAdapter RewardAdapter) {
        // Only stored: no view reads it.
        this.mRewardAdapter = RewardAdapter;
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
            mDirtyFlags = 0;
        }
        com.task.money.data.bean.offer.PendingRewardBean pendingReward = mPendingReward;
        com.task.money.data.bean.offer.OfferInfo pendingRewardOfferInfo = null;
        java.lang.String offerInfoIcon = null;
        java.lang.String offerInfoTitle = null;
        java.lang.String pendingRewardCoin = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (pendingReward != null) {
                // read pendingReward.offerInfo
                pendingRewardOfferInfo = pendingReward.getOfferInfo();
                // read pendingReward.coin
                pendingRewardCoin = pendingReward.getCoin();
            }
            if (pendingRewardOfferInfo != null) {
                // read pendingReward.offerInfo.icon
                offerInfoIcon = pendingRewardOfferInfo.getIcon();
                // read pendingReward.offerInfo.title
                offerInfoTitle = pendingRewardOfferInfo.getTitle();
            }
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.iconImage, offerInfoIcon, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, offerInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, pendingRewardCoin);
        }
    }
}
