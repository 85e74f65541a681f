/*
 * Binds the withdraw history screen: three live values (the history list from the state and two
 * tip strings from the activity) and two variables, a RecordActivity and a
 * WithdrawHistoryViewModel, each set a bit in mDirtyFlags. Setters and live-value callbacks record
 * bits and request a rebind; executeBindings snapshots and clears the flags under the lock, then
 * refreshes only the views whose inputs changed. While doing so it re-reads the activity's
 * listeners, adapter and tips and the state's history, re-registering each live value in its slot,
 * and hides the record container when the list is empty.
 */
package com.task.money.databinding;

import android.text.Html;
import android.text.Spanned;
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

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.HistoryData;
import com.task.money.ui.activity.RecordActivity;
import com.task.money.ui.adapter.RecordListAdapter;
import com.task.money.ui.state.WithdrawHistoryViewModel;

import java.util.List;

import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.BindingListener;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.databinding.onbind.OnLoadMoreBinding;
import lib.basic.ext.live.LiveProgress;
import lib.basic.ext.live.LiveResult;
import lib.basic.ui.view.list.SRecycleView;

public class WithdrawRecordBinding extends RecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray IDS = new SparseIntArray();
    /**
     * Bits: 1 history list, 2 first tip, 4 second tip, 8 activity, 0x10 state, 32 full
     * invalidation; 64 and 128 are only added to the local copy in executeBindings. Starts
     * all-ones until invalidateAll sets 32.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final SRecycleView recordList;

    static {
        // Ids for slots 6 to 10 of the eleven-slot array built in the constructor.
        IDS.put(R.id.header, 6);
        IDS.put(R.id.primary_content, 7);
        IDS.put(R.id.data, 8);
        IDS.put(R.id.amount, 9);
        IDS.put(R.id.status, 10);
    }

    public WithdrawRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, IDS));
    }

    private boolean onChangeTimeText(LiveResult<String> timeText, int fieldId) {
        // Only fieldId 0, a change of the whole live value, marks bit 4 and returns true; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 counterpart of the handler above, marking bit 2.
     */
    private boolean onChangeCountText(LiveResult<String> countText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 counterpart, marking bit 1 for the history list.
     */
    private boolean onChangeHistoryList(LiveProgress<HistoryData> historyList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setState(@Nullable WithdrawHistoryViewModel state) {
        this.mState = state;
        synchronized (this) {
            // The state bit triggers the history, visibility and adapter blocks (masks 57 and 49)
            // but not the click-listener block (mask 40).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Ids 5 and 6 match the ids setActivity and setState pass to notifyPropertyChanged; the
        // cast throws if a value of another type is passed.
        if (5 == variableId) {
            setActivity((RecordActivity) value);
            return true;
        } else if (6 == variableId) {
            setState((WithdrawHistoryViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable RecordActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Because the flags are cleared inside the lock, a setter called during binding sets its
        // bit afresh and is picked up by the next rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final RecordActivity activity = this.mActivity;
        final WithdrawHistoryViewModel state = this.mState;
        boolean hasItems = true;
        BindingListener itemListener;
        ClickBinding iconClick;
        OnLoadMoreBinding loadMore;
        String countText;
        Spanned timeSpanned;
        RecordListAdapter adapter;

        // 0x3f covers bits 1 through 32; each mask below combines an input bit with 8 (activity)
        // and 32 (invalidate), e.g. 42 = 2|8|32 for the first tip.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Listeners come from the activity only when bit 8 or 32 is set; with a null activity
            // they stay null and the views below get null handlers.
            if ((dirtyFlags & 40L) != 0 && activity != null) {
                itemListener = activity.getItemClickBinding();
                iconClick = activity.getCloseButton();
                loadMore = activity.getListBinding();
            } else {
                itemListener = null;
                iconClick = null;
                loadMore = null;
            }
            adapter = (dirtyFlags & 57L) != 0 && activity != null ? activity.getAdapter() : null;

            if ((dirtyFlags & 42L) != 0) {
                LiveResult<String> livedata = activity != null ? activity.getTip1() : null;
                // Registering in slot 1 moves observation to the tip object the activity now
                // returns, or drops it when that is null, so onFieldChange case 1 follows the
                // current value.
                updateLiveDataRegistration(1, livedata);
                if (livedata != null) {
                    countText = (String) livedata.getValue();
                } else {
                    countText = null;
                }
            } else {
                countText = null;
            }

            if ((dirtyFlags & 44L) != 0) {
                LiveResult<String> livedata = activity != null ? activity.getTip2() : null;
                updateLiveDataRegistration(2, livedata);
                String timeText = livedata != null ? (String) livedata.getValue() : null;
                // The second tip is parsed as HTML; a null value leaves timeSpanned null.
                timeSpanned = timeText != null ? Html.fromHtml(timeText) : null;
            } else {
                timeSpanned = null;
            }
        } else {
            timeSpanned = null;
            itemListener = null;
            iconClick = null;
            loadMore = null;
            countText = null;
            adapter = null;
        }

        int contentVisibility = View.VISIBLE;
        List list;
        // 57 = 1|8|16|32: a change to the history, activity or state, or a full invalidation,
        // re-reads the list, since the adapter comes from the activity and the list from the
        // state.
        if ((dirtyFlags & 57L) != 0) {
            LiveProgress<HistoryData> historyData = state != null ? state.getHistory() : null;
            updateLiveDataRegistration(0, historyData);
            if (historyData != null) {
                list = (List) historyData.getValue();
            } else {
                list = null;
            }

            long visibilityFlags = dirtyFlags & 49L;
            // 49 = 1|16|32. A null or empty list counts as zero items: size 0 sets hasItems false,
            // adds 64 to the local flags and makes contentVisibility GONE; size 3 adds 128 and
            // leaves it VISIBLE.
            if (visibilityFlags != 0) {
                // the record container is hidden while there are no records
                if ((list != null ? list.size() : 0) <= 0) {
                    hasItems = false;
                }
                if (visibilityFlags != 0) {
                    dirtyFlags |= hasItems ? 128L : 64L;
                }
                if (!hasItems) {
                    contentVisibility = View.GONE;
                }
            }
        } else {
            list = null;
        }

        // Rebinds the icon click, load-more and item-click handlers together, only when the
        // activity changed or everything was invalidated.
        if ((dirtyFlags & 40L) != 0) {
            ViewBindingAdapter.setOnClick(this.iconView, iconClick);
            RecycleViewBinding.setOnLoadMore(this.recordList, loadMore);
            RecycleViewBinding.setOnClick(this.recordList, itemListener, null, null);
        }

        if ((dirtyFlags & 49L) != 0) {
            this.contentLayout.setVisibility(contentVisibility);
        }

        if ((dirtyFlags & 57L) != 0) {
            // Hands the adapter and list to RecycleViewBinding together with the withdraw-record
            // empty-view layout.
            RecycleViewBinding.setAdapter(this.recordList, adapter, null, list, null, null,
                    R.layout.layout_empty_view_withdraw_record);
        }

        if ((dirtyFlags & 42L) != 0) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }

        if ((dirtyFlags & 44L) != 0) {
            // Receives the Spanned from the HTML parse above, so markup in the tip is shown as
            // styled text.
            TextViewBindingAdapter.setText(this.timeView, timeSpanned);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, which every mask in executeBindings includes, so the next pass
            // refreshes every view.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 history, 1 first tip, 2
        // second tip.
        switch (localFieldId) {
            case 0:
                return onChangeHistoryList((LiveProgress) object, fieldId);
            case 1:
                return onChangeCountText((LiveResult) object, fieldId);
            case 2:
                return onChangeTimeText((LiveResult) object, fieldId);
            default:
                return false;
        }
    }

    private WithdrawRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three live-value slots; the superclass views come from slots
        // 9, 1, 8, 6, 4, 7, 10, 2 and 3 in that order, so changing the IDS table or the layout's
        // slot order breaks these casts.
        super(bindingComponent, root, 3, (TextView) bindings[9], (ImageView) bindings[1], (TextView) bindings[8],
                (View) bindings[6], (ConstraintLayout) bindings[4], (LinearLayout) bindings[7],
                (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3]);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordList = (SRecycleView) bindings[5];
        this.recordList.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Runs last, after every view and the root tag are set, so the first rebind sees a fully
        // built binding.
        invalidateAll();
    }

}
