package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

/**
 * Binding for the seven-day card included by layout_daily_check. No view of it has an expression:
 * the variables are only stored.
 */
public class LayoutItemDailyCheckBinding2 extends LayoutItemDailyCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day_layout_1, 1);
        sViewsWithIds.put(R.id.day_layout_2, 2);
        sViewsWithIds.put(R.id.day_layout_3, 3);
        sViewsWithIds.put(R.id.day_layout_4, 4);
        sViewsWithIds.put(R.id.day_layout_5, 5);
        sViewsWithIds.put(R.id.day_layout_6, 6);
        sViewsWithIds.put(R.id.day_layout_7, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.day_text, 9);
        sViewsWithIds.put(R.id.reward_text, 10);
        sViewsWithIds.put(R.id.points_text, 11);
        sViewsWithIds.put(R.id.date_text, 12);
        sViewsWithIds.put(R.id.status_text, 13);
        sViewsWithIds.put(R.id.bonus_text, 14);
        sViewsWithIds.put(R.id.label_text, 15);
        sViewsWithIds.put(R.id.amount_text, 16);
        sViewsWithIds.put(R.id.count_text, 17);
        sViewsWithIds.put(R.id.note_text, 18);
        sViewsWithIds.put(R.id.hint_text, 19);
        sViewsWithIds.put(R.id.detail_text, 20);
        sViewsWithIds.put(R.id.action_text, 21);
    }
    private long mDirtyFlags = -1L;

    public LayoutItemDailyCheckBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutItemDailyCheckBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        if (5 == variableId) {
            setPresenter((com.task.money.ui.frag.HomeFragment) variable);
        }
        else if (6 == variableId) {
            setViewState((com.task.money.ui.state.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDailyCheck(@Nullable com.task.money.data.bean.DallyCheckBean DailyCheck) {
        this.dailyCheck = DailyCheck;
    }

    @Override
    public void setPresenter(@Nullable com.task.money.ui.frag.HomeFragment Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public void setViewState(@Nullable com.task.money.ui.state.HomeViewModel ViewState) {
        this.viewState = ViewState;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
