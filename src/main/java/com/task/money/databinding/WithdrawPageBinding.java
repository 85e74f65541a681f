/*
 * Binds the withdraw page layout to a WithdrawFragment. The fragment supplies click handlers,
 * adapters and view models, and the view models' LiveData values fill texts, two lists and two
 * included layouts. setFragment and the LiveData change handlers OR bits into mDirtyFlags under a
 * lock. executeBindings takes and clears those bits, then evaluates only the expressions whose
 * bits are set. It registers each LiveData it reads under a fixed local field id, so that later
 * changes come back through onFieldChange with that id. The included bindings get their values in
 * the same pass and are executed at its end; lifecycle owner, invalidation and pending checks are
 * forwarded to them.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.user.UserData;
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.ui.adapter.WithdrawConditionAdapter;
import com.task.money.ui.frag.WithdrawFragment;
import com.task.money.ui.state.MainTabViewModel;
import com.task.money.ui.state.UserViewModel;
import com.task.money.ui.state.WithDrawViewModel;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.BindingListener;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ui.adapter.ItemAdapter;

public class WithdrawPageBinding extends FragWithdrawBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The layout at slot 3, which contains both included layouts; it is not the root view at slot
     * 0.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout mBoundView0;
    // bits: 0x1 limited item, 0x2 quota, 0x4 user data, 0x8 panic, 0x10 phone bill item,
    // 0x20 title, 0x40 list items, 0x80 fragment, 0x100 invalidateAll
    private long mDirtyFlags = -1L;

    static {
        // Declares 34 binding slots. The view at slot 3 hosts two includes, inflated from the two
        // named layouts into slots 13 and 14 in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(34);
        sIncludes.setIncludes(3
            , new String[] {"item_limited_excluesive", "item_phone_bill"}
            , new int[] {13, 14}
            , new int[] {R.layout.item_limited_excluesive
                , R.layout.item_phone_bill});

        // Slots 15 to 33 are views found by id; slots below 15 are tagged expression views or
        // includes.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.header_bg, 15);
        sViewsWithIds.put(R.id.withdraw_title, 16);
        sViewsWithIds.put(R.id.desc_bg, 17);
        sViewsWithIds.put(R.id.withdraw_desc, 18);
        sViewsWithIds.put(R.id.gold_number, 19);
        sViewsWithIds.put(R.id.tv_approximate, 20);
        sViewsWithIds.put(R.id.money_number, 21);
        sViewsWithIds.put(R.id.iv_diamond, 22);
        sViewsWithIds.put(R.id.pay_number, 23);
        sViewsWithIds.put(R.id.img_amount_phone, 24);
        sViewsWithIds.put(R.id.amount_title_bottom, 25);
        sViewsWithIds.put(R.id.phone_title_bottom, 26);
        sViewsWithIds.put(R.id.cooperative_bank, 27);
        sViewsWithIds.put(R.id.phone_bill_tip, 28);
        sViewsWithIds.put(R.id.img_bank, 29);
        sViewsWithIds.put(R.id.conditions, 30);
        sViewsWithIds.put(R.id.conditions_bg, 31);
        sViewsWithIds.put(R.id.conditions_title, 32);
        sViewsWithIds.put(R.id.limit_time, 33);

    }


    public WithdrawPageBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills the 34-slot array, including the included bindings, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private WithdrawPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local field ids, 0 to 6, that onFieldChange dispatches on.
        super(bindingComponent, root, 7
                , (com.task.money.databinding.PhoneBillItemBinding) bindings[14]
            , (com.task.money.ui.view.AmountSRecycleView) bindings[9]
            , (android.view.View) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.view.View) bindings[31]
            , (lib.basic.ui.view.list.SRecycleView) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[33]
            , (com.task.money.databinding.ItemLimitedExcluesiveBinding) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
        );
        // Makes this binding the container of the included binding, so a rebind requested by the
        // include is routed through this binding.
        this.setContainedBinding(phoneBillItem);
        this.amountRecycleView.setTag(null);
        this.recordRecycleView.setTag(null);
        this.timeText.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.closeImage.setTag(null);
        this.setContainedBinding(emptyStateBinding);
        // Slot 3 is tagged and has no expressions of its own; its tag is cleared after capture
        // like the other expression views.
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mBoundView0.setTag(null);
        this.hintText.setTag(null);
        this.footerLayout.setTag(null);
        this.tipText1.setTag(null);
        this.tipText3.setTag(null);
        this.tipText4.setTag(null);
        this.actionText2.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x100 and also invalidates both includes, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner owner) {
        // LiveData read by binding expressions is observed only while a lifecycle owner is set, so
        // the owner is passed on to both includes too.
        super.setLifecycleOwner(owner);
        emptyStateBinding.setLifecycleOwner(owner);
        phoneBillItem.setLifecycleOwner(owner);
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.task.money.ui.frag.WithdrawFragment Fragment) {
        // Stored before bit 0x80 is set, so the pass that sees the bit reads this fragment.
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // variable id of fragment
        notifyPropertyChanged(5);
        // Schedules executeBindings; bit 0x80 then refreshes every handler, adapter and LiveData
        // that comes from the fragment.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only variable id 5 (fragment) is accepted; any other id returns false and leaves the
        // binding untouched.
        boolean variableSet = true;
        if (5 == variableId) {
            setFragment((com.task.money.ui.frag.WithdrawFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the object was registered under: 1, 2, 3, 5 and 6 come from the
        // updateLiveDataRegistration calls in executeBindings, and 0 and 4 belong to the two
        // includes. An unknown id returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeLimitedItem((ItemLimitedExcluesiveBinding) object, fieldId);
        case 1 :
            return onChangeViewModelQuota((lib.basic.ext.live.LiveResult<java.lang.Integer>) object, fieldId);
        case 2 :
            return onChangeViewModelUser((lib.basic.ext.live.LiveResult<com.task.money.data.bean.user.UserData>) object, fieldId);
        case 3 :
            return onChangeViewModelPanic((lib.basic.ext.live.LiveResult<com.task.money.data.bean.withdraw.PanicBean>) object, fieldId);
        case 4 :
            return onChangePhoneBillItem((PhoneBillItemBinding) object, fieldId);
        case 5 :
            return onChangeViewModelTitle((lib.basic.ext.live.LiveResult<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelList((lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.withdraw.WithDrawPage.ListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLimitedItem(com.task.money.databinding.ItemLimitedExcluesiveBinding ItemLimitedExcluesive, int fieldId) {
        // Only fieldId 0, which stands for the whole object, sets the bit and reports a change;
        // any other field id returns false. Each handler below follows the same rule with its own
        // bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuota(lib.basic.ext.live.LiveResult<java.lang.Integer> ViewModelQuota, int fieldId) {
        // Bit 0x2 leads only to re-reading the quota, the selected item and its conditions.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUser(lib.basic.ext.live.LiveResult<com.task.money.data.bean.user.UserData> ViewModelUser, int fieldId) {
        // Bit 0x4 refreshes only the diamond text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPanic(lib.basic.ext.live.LiveResult<com.task.money.data.bean.withdraw.PanicBean> ViewModelPanic, int fieldId) {
        // Bit 0x8 refreshes only the panic bean passed to the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneBillItem(PhoneBillItemBinding PhoneBillItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(lib.basic.ext.live.LiveResult<java.lang.String> ViewModelTitle, int fieldId) {
        // Bit 0x20 refreshes only hintText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.withdraw.WithDrawPage.ListItem>> ViewModelList, int fieldId) {
        // Bit 0x40 re-reads the list items for the amount list.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes that arrive during this pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WithdrawFragment fragment = this.fragment;
        ClickBinding rulesClick;
        ClickBinding gameClick;
        ClickBinding recordClick;
        ItemAdapter listAdapter;
        List<WithDrawPage.Condition> conditions;
        ClickBinding submitClick;
        ClickBinding quickTipClick;
        WithdrawConditionAdapter conditionAdapter;
        List listItems;
        BindingListener amountClick;
        ClickBinding phoneTabClick;
        PanicBean panic;
        ClickBinding timeClick;
        String diamond;
        String title;

        // 0x1ee covers every bit except 0x1 and 0x10. A pass flagged only by an include change
        // skips this block, sets every local to null, and does only the executeBindingsOn calls at
        // the end, because no view setter below is guarded by either bit.
        if ((0x1eeL & dirtyFlags) != 0) {
            // Handlers are read only on a fragment change or full invalidation (0x180); otherwise
            // they stay null. That does no harm, because they are applied only under the same
            // 0x180 guard.
            if ((dirtyFlags & 0x180L) != 0 && fragment != null) {
                rulesClick = fragment.getRules();
                gameClick = fragment.getGameClick();
                recordClick = fragment.getRecord();
                amountClick = fragment.getAmountClick();
                timeClick = fragment.getTime();
                phoneTabClick = fragment.getPhoneTabClick();
                submitClick = fragment.getSubmit();
                quickTipClick = fragment.getQuickTip();
            } else {
                rulesClick = null;
                gameClick = null;
                recordClick = null;
                amountClick = null;
                timeClick = null;
                phoneTabClick = null;
                submitClick = null;
                quickTipClick = null;
            }
            // quotaFlags is the quota, fragment and invalidation bits. It is reused both to fetch
            // the condition adapter and to re-read the quota.
            long quotaFlags = dirtyFlags & 0x182L;
            if (quotaFlags != 0 && fragment != null) {
                conditionAdapter = fragment.getConditionAdapter();
            } else {
                conditionAdapter = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                UserViewModel userState;
                if (fragment != null) {
                    // read fragment.userState
                    userState = fragment.getUserState();
                } else {
                    userState = null;
                }
                LiveData userData;
                if (userState != null) {
                    // read fragment.userState.userData
                    userData = userState.getUserData();
                } else {
                    userData = null;
                }
                // Registers the user LiveData under id 2 on every pass that reaches here; passing
                // null drops any earlier registration under that id.
                updateLiveDataRegistration(2, userData);
                UserData userDataValue;
                if (userData != null) {
                    userDataValue = (UserData) userData.getValue();
                } else {
                    userDataValue = null;
                }
                if (userDataValue != null) {
                    diamond = userDataValue.getDiamond();
                } else {
                    diamond = null;
                }
            } else {
                diamond = null;
            }
            // 0x1c2 joins the quota and list bits with fragment/invalidation, because both the
            // quota lookup and the list read need the list adapter and view model fetched here.
            if ((dirtyFlags & 0x1c2L) != 0) {
                WithDrawViewModel viewModel;
                if (fragment != null) {
                    // read fragment.listAdapter
                    listAdapter = fragment.getListAdapter();
                    // read fragment.viewModel
                    viewModel = fragment.getViewModel();
                } else {
                    listAdapter = null;
                    viewModel = null;
                }
                if (quotaFlags != 0) {
                    LiveData quota;
                    if (viewModel != null) {
                        // read fragment.viewModel.quota
                        quota = viewModel.getQuota();
                    } else {
                        quota = null;
                    }
                    updateLiveDataRegistration(1, quota);
                    // Example: a quota value of 2 selects getItem(2) and its conditions. A null
                    // LiveData or null value unboxes to 0, so getItem(0) is used whenever the
                    // adapter is present.
                    int position = ViewDataBinding.safeUnbox(quota != null ? (Integer) quota.getValue() : null);
                    WithDrawPage.ListItem item;
                    if (listAdapter != null) {
                        // read fragment.listAdapter.getItem(fragment.viewModel.quota.value)
                        item = (WithDrawPage.ListItem) listAdapter.getItem(position);
                    } else {
                        item = null;
                    }
                    if (item != null) {
                        conditions = item.getConditions();
                    } else {
                        conditions = null;
                    }
                } else {
                    conditions = null;
                }
                // The list is re-read only for bits 0x40, 0x80 or 0x100. A quota-only pass leaves
                // listItems null, but the amount list is rebound only under 0x1c0, so it is not
                // reset.
                if ((dirtyFlags & 0x1c0L) != 0) {
                    LiveData list;
                    if (viewModel != null) {
                        // read fragment.viewModel.listItems
                        list = viewModel.getListItems();
                    } else {
                        list = null;
                    }
                    updateLiveDataRegistration(6, list);
                    if (list != null) {
                        listItems = (List) list.getValue();
                    } else {
                        listItems = null;
                    }
                } else {
                    listItems = null;
                }
            } else {
                listItems = null;
                listAdapter = null;
                conditions = null;
            }
            // The user view model is fetched once and shared by the panic and title reads.
            if ((dirtyFlags & 0x1a8L) != 0) {
                MainTabViewModel userViewModel;
                if (fragment != null) {
                    // read fragment.userViewModel
                    userViewModel = fragment.getUserViewModel();
                } else {
                    userViewModel = null;
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    LiveData panicData;
                    if (userViewModel != null) {
                        // read fragment.userViewModel.panic
                        panicData = userViewModel.getPanic();
                    } else {
                        panicData = null;
                    }
                    // Registered under id 3, so a new panic value arrives in
                    // onChangeViewModelPanic and sets bit 0x8.
                    updateLiveDataRegistration(3, panicData);
                    if (panicData != null) {
                        panic = (PanicBean) panicData.getValue();
                    } else {
                        panic = null;
                    }
                } else {
                    panic = null;
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    LiveData titleData;
                    // The title is the getRemoteConfig LiveData's value cast to String, registered
                    // under id 5 so its updates set bit 0x20.
                    if (userViewModel != null) {
                        // read fragment.userViewModel.remoteConfig
                        titleData = userViewModel.getRemoteConfig();
                    } else {
                        titleData = null;
                    }
                    updateLiveDataRegistration(5, titleData);
                    if (titleData != null) {
                        title = (String) titleData.getValue();
                    } else {
                        title = null;
                    }
                } else {
                    title = null;
                }
            } else {
                title = null;
                panic = null;
            }
        } else {
            rulesClick = null;
            gameClick = null;
            amountClick = null;
            recordClick = null;
            timeClick = null;
            listItems = null;
            phoneTabClick = null;
            listAdapter = null;
            submitClick = null;
            quickTipClick = null;
            diamond = null;
            title = null;
            panic = null;
            conditionAdapter = null;
            conditions = null;
        }
        // Runs when the fragment is set or everything is invalidated. With a null fragment, each
        // listener and both includes receive null.
        if ((dirtyFlags & 0x180L) != 0) {
            this.phoneBillItem.setFragment(fragment);
            RecycleViewBinding.setOnClick(this.amountRecycleView, amountClick, null, null);
            ViewBindingAdapter.setOnClick(this.timeText, timeClick);
            ViewBindingAdapter.setOnClick(this.nameText, recordClick);
            ViewBindingAdapter.setOnClick(this.closeImage, quickTipClick);
            this.emptyStateBinding.setWithdrawHandler(fragment);
            ViewBindingAdapter.setOnClick(this.tipText1, rulesClick);
            ViewBindingAdapter.setOnClick(this.tipText3, submitClick);
            ViewBindingAdapter.setOnClick(this.tipText4, gameClick);
            ViewBindingAdapter.setOnClick(this.actionText2, phoneTabClick);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // The adapter and its items are passed together, so a changed list and a new adapter
            // are applied in one call.
            RecycleViewBinding.setAdapter(this.amountRecycleView, listAdapter, null, listItems, null, null, null);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The record list shows the conditions of the quota-selected item through the
            // fragment's condition adapter.
            RecycleViewBinding.setAdapter(this.recordRecycleView, conditionAdapter, null, conditions, null, null, null);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, diamond);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.emptyStateBinding.setPanicBean(panic);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, title);
        }
        // Both includes are executed on every pass, whatever the flags; their own dirty bits
        // decide what they redo.
        ViewDataBinding.executeBindingsOn(this.emptyStateBinding);
        ViewDataBinding.executeBindingsOn(this.phoneBillItem);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment to 0x100: that bit is inside every mask in executeBindings, so no
            // other bit needs keeping. The includes keep separate flags, so they are invalidated
            // on their own.
            mDirtyFlags = 0x100L;
        }
        emptyStateBinding.invalidateAll();
        phoneBillItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own bits or either include's bindings are pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        if (phoneBillItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
