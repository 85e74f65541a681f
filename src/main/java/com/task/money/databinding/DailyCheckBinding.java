/*
 * Drives the daily check-in card from two bound variables, the home fragment and the home view
 * model, plus an included item binding. Setters and change callbacks only set bits in a shared
 * dirty mask under the object's lock and then request a rebind. executeBindings snapshots and
 * clears that mask, observes the view model's check-in LiveData, and derives background, text,
 * enabled state and visibility from the status and task name. Each group of views is written only
 * when its bits are set. The included binding receives the view model and is executed last, so it
 * sees this binding's latest state.
 */
package com.task.money.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

import lib.basic.databinding.binding.TextViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class DailyCheckBinding extends DailyCheckLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under the root (slot 0) and its binding lands in slot 3 of the mapped
        // view array.
        sIncludes.setIncludes(0, 
            new String[] {"layout_item_daily_check"},
            new int[] {3},
            new int[] {R.layout.layout_item_daily_check});
        sViewsWithIds = new SparseIntArray();
        // The title container has no expression but is still mapped, into slot 4, so the base
        // class can expose it.
        sViewsWithIds.put(R.id.cl_check_title, 4);
    }
    
    @NonNull
    private final ConstraintLayout mCheckContainer;
    @NonNull
    private final TextView mCheckButton;

    public DailyCheckBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container root, 1 title text, 2 check button, 3 included item, 4 title
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DailyCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 is the included item binding, 1 is the check-in LiveData.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[4]
            , (LayoutItemDailyCheckBinding) bindings[3]
            , (TextView) bindings[1]
            );
        // Links the included binding to this one so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.checkItem);
        this.mCheckContainer = (ConstraintLayout) bindings[0];
        this.mCheckContainer.setTag(null);
        this.mCheckButton = (TextView) bindings[2];
        this.mCheckButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single invalidate bit and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1e, 0x1a, 0x18, 0x14),
                // so this one bit refreshes every view group.
                mDirtyFlags = 0x10L;
        }
        checkItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checkItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 6 are accepted; any other id returns false so the caller knows nothing
        // was applied.
        if (5 == variableId) {
            setHomeFragment((HomeFragment) variable);
        }
        else if (6 == variableId) {
            setDailyCheckState((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        this.mHomeFragment = HomeFragment;
        synchronized(this) {
            // Bit 0x4 refreshes the click handler and the title span, the two values read from the
            // fragment.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDailyCheckState(@Nullable HomeViewModel DailyCheckState) {
        this.mDailyCheckState = DailyCheckState;
        synchronized(this) {
            // Bit 0x8 reaches every group except the click handler, because the view model
            // supplies the LiveData they all read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its own LiveData under the same
        // lifecycle.
        checkItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBinding((LayoutItemDailyCheckBinding) object, fieldId);
            case 1 :
                return onChangeCheckData((LiveResult<DallyCheckBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBinding(LayoutItemDailyCheckBinding ItemBinding, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the mask; other property ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask below tests 0x1, so a change in the included binding only leads to
                    // executeBindingsOn at the end.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckData(LiveResult<DallyCheckBean> CheckData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside the lock means a change arriving mid-bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment homeFragment = mHomeFragment;
        HomeViewModel dailyCheckState = mDailyCheckState;
        boolean checkButtonEnabled = false;
        ClickBinding clickCheck;
        Drawable checkButtonBg;
        String checkButtonText;
        int checkContainerVisibility;
        Spanned dailyCheckSpan;
        Drawable checkContainerBg;
        int checkButtonVisibility;

        if ((dirtyFlags & 0x1eL) != 0) {
            // read homeFragment.topRightDumpBinder
            clickCheck = (dirtyFlags & 0x14L) != 0 && homeFragment != null ? homeFragment.getTopRightDumpBinder() : null;
            LiveData checkData;
            if (dailyCheckState != null) {
                // read dailyCheckState.dailyCheckLiveData
                checkData = dailyCheckState.getDailyCheckLiveData();
            } else {
                checkData = null;
            }
            // Re-points local field 1 at the current LiveData so a later value arrives through
            // onChangeCheckData; a null view model drops the observation.
            updateLiveDataRegistration(1, checkData);

            DallyCheckBean checkData2;
            if (checkData != null) {
                // read checkData.value
                checkData2 = (DallyCheckBean) checkData.getValue();
            } else {
                checkData2 = null;
            }

            // Styling is recomputed only when check data, the view model or a full invalidate is
            // dirty.
            if ((dirtyFlags & 0x1aL) != 0) {
                int status;
                String msg;
                if (checkData2 != null) {
                    status = checkData2.getStatus();
                    msg = checkData2.getTaskName();
                } else {
                    status = 0;
                    msg = null;
                }
                // read checkData.value.status == 1
                boolean isCheck = status == 1;
                // These high bits record the chosen branch in the local copy only; mDirtyFlags is
                // not touched.
                if(isCheck) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                int msgLength = msg != null ? msg.length() : 0;
                // read checkData.value.status == 1 ? @drawable/sp_no_click : @drawable/btn_check_in
                checkButtonBg = isCheck ? AppCompatResources.getDrawable(mCheckButton.getContext(), R.drawable.sp_no_click) : AppCompatResources.getDrawable(mCheckButton.getContext(), R.drawable.btn_check_in);
                // read checkData.value.status == 1 ? View.GONE : View.VISIBLE
                checkButtonVisibility = isCheck ? View.GONE : View.VISIBLE;
                // read checkData.value.status == 1 ? @drawable/img_check_card_fold_bg : @drawable/img_check_card_bg
                checkContainerBg = isCheck ? AppCompatResources.getDrawable(mCheckContainer.getContext(), R.drawable.img_check_card_fold_bg) : AppCompatResources.getDrawable(mCheckContainer.getContext(), R.drawable.img_check_card_bg);
                // read checkData.value.status == 1 ? @string/come_back_tomorrow : @string/check_in
                checkButtonText = mCheckButton.getResources().getString(isCheck ? R.string.come_back_tomorrow : R.string.check_in);
                // A null or empty task name gives length 0, so the whole card is hidden whatever
                // the status is.
                boolean hasTaskName = msgLength > 0;
                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= hasTaskName ? 0x400L : 0x200L;
                }
                // the card is shown only when the task has a name
                checkContainerVisibility = hasTaskName ? View.VISIBLE : View.GONE;
                checkButtonEnabled = !isCheck;
            } else {
                // Placeholders for when 0x1a is clear; 0 equals View.VISIBLE, but the view writes
                // below use the same mask, so it is never applied.
                checkContainerBg = null;
                checkButtonText = null;
                checkContainerVisibility = 0;
                checkButtonBg = null;
                checkButtonVisibility = 0;
            }

            // The span is rebuilt whenever any bit of 0x1e is set, and receives null data when the
            // LiveData has no value yet.
            if (homeFragment != null) {
                // read homeFragment.buildCheckInMessage(checkData.value)
                dailyCheckSpan = homeFragment.buildCheckInMessage(checkData2);
            } else {
                dailyCheckSpan = null;
            }
        } else {
            // Reached only when bit 0x1 alone is set; every write below is masked without 0x1, so
            // none of these values are used.
            dailyCheckSpan = null;
            checkButtonVisibility = 0;
            checkButtonText = null;
            checkContainerVisibility = 0;
            clickCheck = null;
            checkButtonBg = null;
            checkContainerBg = null;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // The included item takes the button's visibility, so after checking in both disappear
            // while the card stays visible if there is a task name.
            checkItem.getRoot().setVisibility(checkButtonVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mCheckContainer, checkContainerBg);
            this.mCheckContainer.setVisibility(checkContainerVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mCheckButton, checkButtonBg);
            ViewBindingAdapter.setEnabled(this.mCheckButton, checkButtonEnabled);
            TextViewBindingAdapter.setText(this.mCheckButton, checkButtonText);
            this.mCheckButton.setVisibility(checkButtonVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Hands the view model to the included binding before it executes, so its LiveData
            // registration follows the same state.
            checkItem.setViewState(dailyCheckState);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setOnClick(this.mCheckButton, clickCheck);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            TextViewBinding.setSpanText(titleText, dailyCheckSpan);
        }
        // Runs unconditionally; the included binding checks its own pending state and returns
        // early when clean.
        ViewDataBinding.executeBindingsOn(checkItem);
    }
    // dirty flag: 0x1 checkItem, 0x2 check data, 0x4 homeFragment, 0x8 dailyCheckState, 0x10 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
