/*
 * Fills one withdrawal history row from a HistoryData model, setting four texts and the visibility
 * of timeText. setModel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings copies and clears the flags under the lock, then re-reads every
 * model field when either bit is set. No observable fields are tracked. Changes inside a model
 * that is already bound appear only after setModel or invalidateAll is called again.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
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

public class WithdrawHistoryItemBinding extends ItemRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_amount is located by id into slot 6 of the seven-slot array, and slots 0 to 5 hold
        // the other views.
        sViewsWithIds.put(R.id.ll_amount, 6);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the word to 0x2.
     */
    private long mDirtyFlags = -1L;
    public WithdrawHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @Override
    public void setModel(@Nullable HistoryData model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the model's variable id, the same one setVariable dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((HistoryData) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryData model = this.mModel;
        String androidDataBindingListenerInversemodelGetCtime = null;
        Integer androidDataBindingListenerInversemodelGetHasDetail = null;
        String androidDataBindingListenerInversemodelGetRealAmount = null;
        String androidDataBindingListenerInversemodelGetStatus = null;
        String androidDataBindingListenerInversemodelGetAmountExt = null;
        boolean androidDataBindingListenerInversemodelGetHasDetailSafeUnboxApPotentialTimeVisible = false;
        // model or a full rebind changed
        long modelDirty = dirtyFlags & 0x3L;

        // With a null model, every getter result stays null, so all four texts are set to null and
        // timeText is hidden.
        if (modelDirty != 0) {
            if (model != null) {
                androidDataBindingListenerInversemodelGetHasDetail = model.getHasDetail();
                androidDataBindingListenerInversemodelGetRealAmount = model.getRealAmount();
                androidDataBindingListenerInversemodelGetCtime = model.getCtime();
                androidDataBindingListenerInversemodelGetStatus = model.getStatus();
                androidDataBindingListenerInversemodelGetAmountExt = model.getAmountExt();
            }
            // the detail line is shown only when hasDetail is 1
            androidDataBindingListenerInversemodelGetHasDetailSafeUnboxApPotentialTimeVisible = ViewDataBinding.safeUnbox(androidDataBindingListenerInversemodelGetHasDetail) == 1;
            if (modelDirty != 0) {
                dirtyFlags |= androidDataBindingListenerInversemodelGetHasDetailSafeUnboxApPotentialTimeVisible ? 0x8L : 0x4L;
            }
        }
        // Each view takes a different getter: amountText gets realAmount, statusText gets ctime,
        // typeText gets amountExt and valueText gets status.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, androidDataBindingListenerInversemodelGetRealAmount);
            TextViewBindingAdapter.setText(this.statusText, androidDataBindingListenerInversemodelGetCtime);
            this.timeText.setVisibility(((androidDataBindingListenerInversemodelGetHasDetailSafeUnboxApPotentialTimeVisible) ? (View.VISIBLE) : (View.GONE)));
            TextViewBindingAdapter.setText(this.typeText, androidDataBindingListenerInversemodelGetAmountExt);
            TextViewBindingAdapter.setText(this.valueText, androidDataBindingListenerInversemodelGetStatus);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Views are passed to the parent in its parameter order, drawn from slots 2, 1, 5, 0, 6, 3 and
     * 4, with zero observed fields.
     */
    private WithdrawHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Tags are cleared on the six views this class refers to by field name; the ll_amount
        // view, found by id, is not touched here.
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.timeText.setTag(null);
        this.itemLayout.setTag(null);
        this.typeText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills the row even if setModel is never
        // called, giving null texts and a hidden timeText.
        invalidateAll();
    }
}
