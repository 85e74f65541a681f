/*
 * Binds a phone-bill withdrawal row. A country prefix, a phone input and an error text are found
 * by id. An icon, a carrier value and an action view get their clicks and text from a
 * WithdrawFragment. setFragment marks bit 1, invalidateAll sets bit 2, and a change in the view
 * model's carrier LiveData arrives through onFieldChange and marks bit 0. executeBindings reads
 * and clears these bits and registers the carrier LiveData again in local slot 0. Click handlers
 * are updated only for fragment or full rebinds, while the carrier name text is updated for any of
 * the three bits.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.ui.frag.WithdrawFragment;
import com.task.money.ui.state.WithDrawViewModel;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class WithdrawPhoneBinding extends PhoneBillItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids occupy slots 4 to 8; slot 0 is the root and slots 1 to 3 are the icon, value and
        // action views, giving an array size of 9.
        sViewsWithIds.put(R.id.cl_et_phone, 4);
        sViewsWithIds.put(R.id.tv_phone_country, 5);
        sViewsWithIds.put(R.id.phone_divide_line, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.tv_error_phone, 8);
    }

    private long mDirtyFlags = -1L;

    public WithdrawPhoneBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WithdrawPhoneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the carrier LiveData that
        // executeBindings registers.
        super(bindingComponent, root, 1
        ,(android.widget.RelativeLayout) bindings[4]
        ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(android.widget.ImageView) bindings[1]
        ,(android.widget.EditText) bindings[7]
        ,(android.view.View) bindings[6]
        ,(android.widget.TextView) bindings[8]
        ,(android.widget.TextView) bindings[5]
        ,(android.widget.TextView) bindings[3]
        ,(android.widget.TextView) bindings[2]
        );
        // Clears the tags of the four views that were mapped without an id entry.
        this.container.setTag(null);
        this.icon.setTag(null);
        this.valueView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the fragment id; any other id returns false and the fragment is left unchanged.
        if (5 == variableId) {
            setFragment((com.task.money.ui.frag.WithdrawFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@androidx.annotation.Nullable com.task.money.ui.frag.WithdrawFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 matches the id that setVariable routes here, so listeners for that property learn of
        // the new fragment.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, holding the carrier LiveData, so any other slot is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onCarrierChanged((LiveResult) object, fieldId);
    }

    private boolean onCarrierChanged(LiveResult<WithDrawPage.Carrier> object, int fieldId) {
        // Only fieldId 0 sets the carrier bit. Returning true asks the base class to schedule a
        // rebind, and false leaves the flags as they were.
        if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        WithdrawFragment fragment = this.mFragment;
        ClickBinding iconClick = null;
        // bit 0: carrier data, bit 1: fragment, bit 2: full rebind
        long carrierDirty = dirtyFlags & 0x7L;
        ClickBinding carrierClick;
        String carrierName;
        if (carrierDirty != 0L) {
            // Clicks are read only when bit 1 or bit 2 is set. On a carrier-only change the flags
            // are 1, and 1 & 6 = 0, so they stay null, but the click setters below are skipped as
            // well, and the existing listeners remain.
            if ((dirtyFlags & 0x6L) != 0L && fragment != null) {
                carrierClick = fragment.getOnPhoneCarrierClick();
                iconClick = fragment.getOnIconClick();
            } else {
                carrierClick = null;
                iconClick = null;
            }
            WithDrawViewModel state;
            if (fragment != null) {
                state = fragment.getState();
            } else {
                state = null;
            }
            LiveData carrierData;
            if (state != null) {
                carrierData = state.getCarrier();
            } else {
                carrierData = null;
            }
            // Registering on every pass moves the observer to whichever LiveData the current state
            // returns, or drops it when that LiveData is null.
            updateLiveDataRegistration(0, carrierData);
            WithDrawPage.Carrier carrier;
            if (carrierData != null) {
                carrier = (WithDrawPage.Carrier) carrierData.getValue();
            } else {
                carrier = null;
            }
            // A missing fragment, state, LiveData or value leaves carrierName null at each step,
            // so the text is cleared rather than an exception being thrown.
            carrierName = carrier != null ? carrier.getCarrierName() : null;
        } else {
            carrierName = null;
            carrierClick = null;
        }
        // Example: after setFragment the flags are 2, and 2 & 6 = 2, so all three click setters
        // run; valueView and actionView share the same carrier click.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewBindingAdapter.setOnClick(this.icon, iconClick);
            ViewBindingAdapter.setOnClick(this.valueView, carrierClick);
            ViewBindingAdapter.setOnClick(this.actionView, carrierClick);
        }
        if (carrierDirty != 0L) {
            // Runs for any of the three bits, so a carrier value change alone still refreshes the
            // displayed name.
            TextViewBindingAdapter.setText(this.valueView, carrierName);
        }
    }
}
