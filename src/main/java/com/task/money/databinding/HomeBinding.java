package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

/**
 * Binding for layout_home_reward. Its pending-reward list shows the state's pending rewards in the
 * fragment's adapter and hands its item clicks to the fragment; the entrance list shows the
 * state's entrances (unless they go to the offer list's end, position 3) with the fragment's
 * adapter and click; the ticker shows the recent withdrawals; the fragment and the state go on to
 * the two included banners and the two check-in parts.
 */
public class HomeBinding extends HomeRewardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0,
            new String[] {"layout_banner_new_user", "layout_daily_check"},
            new int[] {35, 36},
            new int[] {R.layout.layout_banner_new_user, R.layout.layout_daily_check});
        // Each banner sits in its own holder, layout_one and layout_two, where the fragment
        // looks the banner view up.
        sIncludes.setIncludes(22, 
            new String[] {"layout_home_banner"},
            new int[] {10},
            new int[] {R.layout.layout_home_banner});
        sIncludes.setIncludes(23, 
            new String[] {"layout_home_banner"},
            new int[] {11},
            new int[] {R.layout.layout_home_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_curr_time, 1);
        sViewsWithIds.put(R.id.svga_first, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.svga_second, 4);
        sViewsWithIds.put(R.id.svga_third, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.svga_fourth, 7);
        sViewsWithIds.put(R.id.container_layout, 8);
        sViewsWithIds.put(R.id.entrance_list, 9);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.image_one, 13);
        sViewsWithIds.put(R.id.image_two, 14);
        sViewsWithIds.put(R.id.icon_one, 15);
        sViewsWithIds.put(R.id.icon_two, 16);
        sViewsWithIds.put(R.id.image_three, 17);
        sViewsWithIds.put(R.id.icon_three, 18);
        sViewsWithIds.put(R.id.image_four, 19);
        sViewsWithIds.put(R.id.image_five, 20);
        sViewsWithIds.put(R.id.image_six, 21);
        sViewsWithIds.put(R.id.layout_three, 24);
        sViewsWithIds.put(R.id.image_seven, 25);
        sViewsWithIds.put(R.id.image_eight, 26);
        sViewsWithIds.put(R.id.text_switcher, 27);
        sViewsWithIds.put(R.id.text_tag, 28);
        sViewsWithIds.put(R.id.cd_new_comer, 29);
        sViewsWithIds.put(R.id.text_one, 30);
        sViewsWithIds.put(R.id.text_two, 31);
        sViewsWithIds.put(R.id.text_three, 32);
        sViewsWithIds.put(R.id.text_four, 33);
        sViewsWithIds.put(R.id.text_five, 34);
    }
    // dirty flags: 0x1 fragment, 0x2 state, 0x4 full rebind, 0x8 state.pendingRewardLiveData,
    // 0x10 state.switcherLiveData, 0x20 state.entranceLiveData
    private long mDirtyFlags = -1L;

    @NonNull
    private final BannerNewUserBinding checkInBanner;
    @NonNull
    private final DailyCheckLayoutBinding checkInCard;

    public HomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.task.money.ui.view.CountDownTimeView) bindings[1]
            , (com.task.money.ui.view.SvgaView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.task.money.ui.view.SvgaView) bindings[4]
            , (com.task.money.ui.view.SvgaView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.task.money.ui.view.SvgaView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.task.money.ui.view.EntranceSRecycleView) bindings[9]
            , (HomeBannerBinding) bindings[10]
            , (HomeBannerBinding) bindings[11]
            , (lib.basic.ui.view.list.SRecycleView) bindings[12]
            , (lib.basic.data.net.img.SImgView) bindings[13]
            , (lib.basic.data.net.img.SImgView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (lib.basic.data.net.img.SImgView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (lib.basic.data.net.img.SImgView) bindings[19]
            , (lib.basic.data.net.img.SImgView) bindings[20]
            , (lib.basic.data.net.img.SImgView) bindings[21]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[24]
            , (lib.basic.data.net.img.SImgView) bindings[25]
            , (lib.basic.data.net.img.SImgView) bindings[26]
            , (com.task.money.ui.view.TextSwitcherView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (com.task.money.ui.view.CountDownTimeView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        ((View) bindings[0]).setTag(null);
        this.checkInBanner = (BannerNewUserBinding) bindings[35];
        this.checkInCard = (DailyCheckLayoutBinding) bindings[36];
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.checkInBanner);
        setContainedBinding(this.checkInCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        itemOne.invalidateAll();
        itemTwo.invalidateAll();
        checkInBanner.invalidateAll();
        checkInCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemOne.hasPendingBindings()) {
            return true;
        }
        if (itemTwo.hasPendingBindings()) {
            return true;
        }
        return checkInBanner.hasPendingBindings() || checkInCard.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    public void setFragment(@Nullable com.task.money.ui.frag.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable com.task.money.ui.state.HomeViewModel State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemOne.setLifecycleOwner(lifecycleOwner);
        itemTwo.setLifecycleOwner(lifecycleOwner);
        checkInBanner.setLifecycleOwner(lifecycleOwner);
        checkInCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields 0, 1 and 2 are the pending-reward, ticker and entrance LiveData, registered in
        // executeBindings.
        if (localFieldId > 2 || fieldId != 0) return false;
        synchronized(this) {
            mDirtyFlags |= 0x8L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.task.money.ui.frag.HomeFragment fragment = mFragment;
        com.task.money.ui.state.HomeViewModel state = mState;
        com.task.money.ui.adapter.PendingRewardAdapter fragmentTaskAdapter2 = null;
        lib.basic.databinding.onbind.BindingListener fragmentPendingRewardItemClick = null;
        java.util.List<com.task.money.data.bean.offer.PendingRewardBean> statePendingRewardLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (fragment != null) {
                // read fragment.taskAdapter2
                fragmentTaskAdapter2 = fragment.getTaskAdapter2();
                // read fragment.pendingRewardItemClick
                fragmentPendingRewardItemClick = fragment.getPendingRewardItemClick();
            }
            androidx.lifecycle.LiveData<java.util.List<com.task.money.data.bean.offer.PendingRewardBean>> statePendingRewardLiveData = null;
            if (state != null) {
                // read state.pendingRewardLiveData
                statePendingRewardLiveData = state.getPendingRewardLiveData();
            }
            updateLiveDataRegistration(0, statePendingRewardLiveData);
            if (statePendingRewardLiveData != null) {
                // read state.pendingRewardLiveData.value
                statePendingRewardLiveDataValue = statePendingRewardLiveData.getValue();
            }
            lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.recyclerView, fragmentTaskAdapter2, null, statePendingRewardLiveDataValue, null, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            lib.basic.databinding.binding.RecycleViewBinding.setOnClick(this.recyclerView, fragmentPendingRewardItemClick, null, null);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            androidx.lifecycle.LiveData<java.util.List<com.task.money.data.bean.SwitcherItem>> switcher = state != null ? state.getSwitcherLiveData() : null;
            updateLiveDataRegistration(1, switcher);
            if ((dirtyFlags & 0x4L) != 0) {
                com.task.money.databinding.binding.TextSwitcherViewBindingAdapter.setSwitcherLayout(this.textSwitcher, R.layout.layout_switcher_item);
            }
            com.task.money.databinding.binding.TextSwitcherViewBindingAdapter.setSwitcherData(this.textSwitcher, switcher != null ? switcher.getValue() : null);
        }
        if ((dirtyFlags & 0x27L) != 0) {
            androidx.lifecycle.LiveData<com.task.money.data.bean.EntranceBean> entrance = state != null ? state.getEntranceLiveData() : null;
            updateLiveDataRegistration(2, entrance);
            com.task.money.data.bean.EntranceBean entranceValue = entrance != null ? entrance.getValue() : null;
            java.util.List<com.task.money.data.bean.Entrance> entrances = entranceValue != null ? entranceValue.getEntranceList() : null;
            // Position 3 puts the entrances at the offer list's end (layout_home_list_last) instead.
            this.entranceList.setVisibility(entrances != null && !entrances.isEmpty() && entranceValue.getEntrancePos() != 3 ? View.VISIBLE : View.GONE);
            lib.basic.databinding.binding.RecycleViewBinding.setAdapter(this.entranceList, fragment != null ? fragment.getBannerAdapter() : null, null, entrances, null, null, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            lib.basic.databinding.binding.RecycleViewBinding.setOnClick(this.entranceList, fragment != null ? fragment.getHomeListener() : null, null, null);
            this.itemOne.setFragment(fragment);
            this.itemTwo.setFragment(fragment);
            this.checkInBanner.setFragment(fragment);
            this.checkInCard.setHomeFragment(fragment);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.itemOne.setState(state);
            this.itemTwo.setState(state);
            this.checkInBanner.setState(state);
            this.checkInCard.setDailyCheckState(state);
        }
        executeBindingsOn(itemOne);
        executeBindingsOn(itemTwo);
        executeBindingsOn(checkInBanner);
        executeBindingsOn(checkInCard);
    }
}
