/*
 * Drives the withdraw progress screen from three LiveData values on a view model plus an activity.
 * The detail, progress and status LiveData are registered as observed slots 0, 1 and 2. When one
 * emits, onFieldChange sets its dirty bit, and the next executeBindings pass re-reads only the
 * views that depend on it. The activity supplies the back-button handler and the list adapter.
 * Setting the activity or the view model sets its own bit, and invalidateAll sets a full-rebind
 * bit that reaches every block.
 */
package com.task.money.databinding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.ItemDetail;
import com.task.money.data.bean.withdraw.WithdrawDetail;
import com.task.money.data.bean.withdraw.WithdrawProgress;
import com.task.money.data.bean.withdraw.WithdrawStatus;
import com.task.money.ui.activity.WithdrawProgressActivity;
import com.task.money.ui.adapter.WithdrawProgressAdapter;
import com.task.money.ui.state.WithdrawViewModel;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveProgress;
import lib.basic.ext.live.LiveResult;
import lib.basic.ui.view.RoundLayout;
import lib.basic.ui.view.list.SRecycleView;

public class WithdrawProgressBindingImpl extends WithdrawDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits are 0x1 detail changed, 0x2 progress changed, 0x4 status changed, 0x8 activity set,
     * 0x10 view model set and 0x20 full rebind. All bits are set until the constructor's
     * invalidateAll replaces them with 0x20.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    // views that have an id but no binding expression
    static {
        // Slots 8 to 19 come after the root and the seven views with expressions (slots 1 to 7),
        // filling the 20-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.primary_content, 9);
        sViewsWithIds.put(R.id.withdraw_status, 10);
        sViewsWithIds.put(R.id.status, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.mode_a, 13);
        sViewsWithIds.put(R.id.mode_b, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.middle_view, 17);
        sViewsWithIds.put(R.id.status_desc, 18);
        sViewsWithIds.put(R.id.divider_a, 19);
    }

    public WithdrawProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private WithdrawProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 tells ViewDataBinding to keep three observed-field slots, one for each LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[12]
            , (View) bindings[19]
            , (View) bindings[8]
            , (View) bindings[15]
            , (View) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (LinearLayout) bindings[9]
            , (SRecycleView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RoundLayout) bindings[10]
            , (TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find the expression views; setRootTag then
        // stores this binding on the root.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordList.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for detail, 1 for
        // progress and 2 for status. Any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onDetailChanged((LiveResult<WithdrawDetail>) variable, fieldId);
        case 1 :
            return onProgressChanged((LiveProgress<WithdrawProgress>) variable, fieldId);
        case 2 :
            return onStatusChanged((LiveResult<WithdrawStatus>) variable, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. Marking 0x2 and returning true lets the base class
     * schedule a rebind that refreshes the record list. Other field ids are ignored.
     */
    private boolean onProgressChanged(LiveProgress<WithdrawProgress> Progress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x1, which reaches only the 0x31 blocks: re-reading the detail list and setting the
     * subtitle and hint times.
     */
    private boolean onDetailChanged(LiveResult<WithdrawDetail> Detail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks 0x4, which reaches only the 0x34 blocks: the title, status and time texts and their
     * visibility.
     */
    private boolean onStatusChanged(LiveResult<WithdrawStatus> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 and 6 are the ids that setActivity and setViewModel report through
        // notifyPropertyChanged. Any other id returns false.
        if (5 == variableId) {
            setActivity((WithdrawProgressActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((WithdrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setActivity(@Nullable WithdrawProgressActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x8 falls only inside masks 0x3a and 0x28, so a new activity rebinds the back-button
            // handler and the list adapter but none of the texts.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable WithdrawViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside every data mask (0x3a, 0x31 and 0x34), so a new view model
            // re-reads all three LiveData and moves their registrations to the new ones.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so a LiveData that emits during this
        // pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WithdrawProgressActivity activity = this.activity;
        WithdrawViewModel viewModel = this.viewModel;
        WithdrawDetail detailValue = null;
        ItemDetail itemData = null;
        ItemDetail itemDetail = null;
        List<ItemDetail> listValue = null;
        LiveData viewModelWithdrawDetail = null;
        LiveData viewModelWithdrawProgress = null;
        LiveData viewModelWithdrawStatus = null;
        ClickBinding activityFinishClick = null;
        String statusDataRealAmountStatusText = null;
        WithdrawStatus statusDataValue = null;
        String seconditemDetailGetTime = null;
        WithdrawProgressAdapter activityAdapter = null;
        String candidateStatusDataRealAmountStatusText = null;
        String statusDataGetTip2 = null;
        Spanned statusDataGetTip2Html = null;
        String firstitemDetailGetTime = null;
        List viewModelWithdrawProgressValue = null;
        boolean StatusDataGetTip2IsEmptyValue = false;
        String statusDataTip1 = null;

        // 0x3a means progress, activity, view model or full rebind. The adapter is read for any of
        // these because the list binding below passes it together with the progress value.
        if ((dirtyFlags & 0x3aL) != 0) {
            // The finish handler is read only when the activity bit or a full rebind is pending,
            // matching the 0x28 block that applies it.
            if ((dirtyFlags & 0x28L) != 0 && activity != null) {
                // read activity.finishClick
                activityFinishClick = activity.getFinishClick();
            }
            if (activity != null) {
                // read activity.adapter
                activityAdapter = activity.getAdapter();
            }
        }
        // 0x3f covers all six bits, so this outer test passes whenever anything is dirty; the
        // inner masks choose which LiveData to re-read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.withdrawDetail
                    viewModelWithdrawDetail = viewModel.getWithdrawDetail();
                }
                // Registers slot 0 on the current detail LiveData, or drops the registration when
                // the view model or its LiveData is null, so later emissions come back through
                // onDetailChanged.
                updateLiveDataRegistration(0, viewModelWithdrawDetail);

                if (viewModelWithdrawDetail != null) {
                    // read viewModel.withdrawDetail.getValue()
                    detailValue = (WithdrawDetail) viewModelWithdrawDetail.getValue();
                }
                if (detailValue != null) {
                    // read viewModel.withdrawDetail.getValue().getList()
                    listValue = detailValue.getList();
                }
                // Each index is guarded by a size check. With one entry, only the first item's
                // time is read and the second stays null; an empty or null list leaves both null.
                if (listValue != null && listValue.size() > 0) {
                    // read viewModel.withdrawDetail.getValue().getList().get(0)
                    itemData = listValue.get(0);
                }
                if (itemData != null) {
                    // read viewModel.withdrawDetail.getValue().getList().get(0).getTime()
                    firstitemDetailGetTime = itemData.getTime();
                }
                if (listValue != null && listValue.size() > 1) {
                    // read viewModel.withdrawDetail.getValue().getList().get(1)
                    itemDetail = listValue.get(1);
                }
                if (itemDetail != null) {
                    // read viewModel.withdrawDetail.getValue().getList().get(1).getTime()
                    seconditemDetailGetTime = itemDetail.getTime();
                }
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.withdrawProgress
                    viewModelWithdrawProgress = viewModel.getWithdrawProgress();
                }
                updateLiveDataRegistration(1, viewModelWithdrawProgress);

                if (viewModelWithdrawProgress != null) {
                    // read viewModel.withdrawProgress.getValue()
                    viewModelWithdrawProgressValue = (List) viewModelWithdrawProgress.getValue();
                }
            }
            // Example: a status emission sets 0x4. Since 0x4 & 0x31 and 0x4 & 0x3a are both zero,
            // detail and progress keep their previous registrations and only this block re-reads.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.withdrawStatus
                    viewModelWithdrawStatus = viewModel.getWithdrawStatus();
                }
                updateLiveDataRegistration(2, viewModelWithdrawStatus);

                if (viewModelWithdrawStatus != null) {
                    // read viewModel.withdrawStatus.getValue()
                    statusDataValue = (WithdrawStatus) viewModelWithdrawStatus.getValue();
                }
                if (statusDataValue != null) {
                    // read viewModel.withdrawStatus.getValue().realAmount(getRoot().getContext())
                    candidateStatusDataRealAmountStatusText = statusDataValue.realAmount(getRoot().getContext());
                    // read viewModel.withdrawStatus.getValue().getTip2()
                    statusDataGetTip2 = statusDataValue.getTip2();
                    // read viewModel.withdrawStatus.getValue().getTip1()
                    statusDataTip1 = statusDataValue.getTip1();
                }
                // A null tip2 gives null styled text. The same value drives the emptiness test, so
                // a null or zero-length tip2 hides both the status and time views.
                statusDataGetTip2Html = statusDataGetTip2 == null ? null : Html.fromHtml(statusDataGetTip2);
                StatusDataGetTip2IsEmptyValue = TextUtils.isEmpty(statusDataGetTip2);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (StatusDataGetTip2IsEmptyValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                statusDataRealAmountStatusText = candidateStatusDataRealAmountStatusText;
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs on 0x34. The title shows the status's realAmount text, statusText shows tip1
            // and timeText shows tip2 as HTML. When tip2 is empty, both statusText and timeText
            // are GONE even if tip1 has text.
            TextViewBindingAdapter.setText(this.titleText, statusDataRealAmountStatusText);
            TextViewBindingAdapter.setText(this.statusText, statusDataTip1);
            this.statusText.setVisibility((StatusDataGetTip2IsEmptyValue) ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.timeText, statusDataGetTip2Html);
            this.timeText.setVisibility((StatusDataGetTip2IsEmptyValue) ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The subtitle shows the second list item's time and the hint shows the first item's,
            // as read in the 0x31 block above.
            TextViewBindingAdapter.setText(this.subtitleText, seconditemDetailGetTime);
            TextViewBindingAdapter.setText(this.hintText, firstitemDetailGetTime);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setOnClick(this.backButton, activityFinishClick);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            // The adapter and the current progress list go to the RecycleViewBinding helper, and
            // the remaining arguments are passed as null.
            RecycleViewBinding.setAdapter(this.recordList, activityAdapter, null, viewModelWithdrawProgressValue, null, null, null);
        }
    }
}
