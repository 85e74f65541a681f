/*
 * Shows a panic amount inside a banner layout and sends taps on the root to the fragment. The
 * amount comes from a chain of lookups: the fragment gives a MainTabViewModel, which gives a
 * LiveData of PanicBean, whose real amount goes into amountText. That LiveData is registered as
 * observed field 0, so when its value changes, onFieldChange marks bit 0x1 and a rebind follows.
 * Bit 0x2 marks a new fragment and 0x8 a full rebind. executeBindings snapshots and clears these
 * bits under the lock before touching any view.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.constants.AdPlacement;
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;
import com.task.money.ui.state.MainTabViewModel;
import com.task.money.ui.view.SimpleRunTimeView;
import lib.basic.ext.live.LiveResult;

public class PanicAmountBinding extends LayoutBannerBuyBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These four views are found by id into slots 2 to 5 of the six-slot array. Slot 0 is the
        // root and slot 1 the amount text.
        sViewsWithIds.put(R.id.iv_cion, 2);
        sViewsWithIds.put(R.id.tv_count_time, 3);
        sViewsWithIds.put(R.id.count_time, 4);
        sViewsWithIds.put(R.id.btn_name, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView amountText;
    @Nullable
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;
    public PanicAmountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setState(@Nullable HomeViewModel state) {
        // Only stores the view model: no flag is set, no rebind is requested, and executeBindings
        // never reads this value.
        this.bannerBuyState = state;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the fragment and id 6 the state. Any other id returns false, telling the caller
        // the variable does not belong to this binding.
        if (5 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (6 == variableId) {
            setState((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void onItemClick(int position, View clickedView) {
        // Does nothing when no fragment is set. Otherwise the fragment receives the value of the
        // HomeBannerDump placement along with true.
        HomeFragment fragmentCallback = bannerBuyFragment;
        boolean fragmentNonNull = fragmentCallback != null;
        if (fragmentNonNull) {
            AdPlacement homeBannerDump = AdPlacement.HomeBannerDump;
            if (homeBannerDump != null) {
                fragmentCallback.onDumpClick(homeBannerDump.getValue(), true);
            }
        }
    }
    @Override
    public void setFragment(@Nullable HomeFragment fragment) {
        this.bannerBuyFragment = fragment;
        synchronized(this) {
            // A fragment change is bit 0x2, one of the three bits in the 0xb mask that refreshes
            // the amount.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragment fragment = bannerBuyFragment;
        MainTabViewModel fragmentMainTab = null;
        LiveData<PanicBean> statePanic = null;
        PanicBean panicBeanGetValue = null;
        String panicBeanGetValueGetRealAmount = null;
        // panic data, fragment or a full rebind changed
        long amountDirty = 0xbL & dirtyFlags;

        if (amountDirty != 0) {
            if (fragment != null) {
                fragmentMainTab = fragment.getMainTabViewModel();
            }
            if (fragmentMainTab != null) {
                statePanic = fragmentMainTab.getPanic();
            }
            // Called even when statePanic is null, so slot 0 tracks whichever LiveData the current
            // fragment yields, or none.
            updateLiveDataRegistration(0, statePanic);
            if (statePanic != null) {
                panicBeanGetValue = statePanic.getValue();
            }
            // A missing fragment, view model, LiveData or value leaves the string null, so the
            // text view is given null.
            if (panicBeanGetValue != null) {
                panicBeanGetValueGetRealAmount = panicBeanGetValue.getRealAmount();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if (amountDirty != 0) {
            TextViewBindingAdapter.setText(this.amountText, panicBeanGetValueGetRealAmount);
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
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the panic LiveData, is observed. Returning true reports that the change
        // needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LiveResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LiveResult<PanicBean> panicData, int fieldId) {
        // Only fieldId 0 marks the amount dirty; any other id returns false and changes no flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private PanicAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // A local field count of 1 reserves the single observed slot used for the LiveData.
            // The parent receives slots 5, 4, 2 and 3 in its own parameter order.
            super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (SimpleRunTimeView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText = (TextView) bindings[1];
        this.amountText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
