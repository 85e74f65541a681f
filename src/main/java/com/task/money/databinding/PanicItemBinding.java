/*
 * Binds a row from a PanicBean, which supplies the amount text, coin and diamond amounts, and
 * limited and selected state. A WithdrawFragment supplies the click handler and, through its user
 * view model, a LiveData whose value decides whether the whole row is shown. Setters set a dirty
 * bit and request a rebind. The LiveData is registered as local field 0, so its changes arrive in
 * onFieldChange and set their own bit. executeBindings takes and clears the bits and recomputes
 * only the groups whose mask they hit.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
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
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.ui.view.HorizontalProgressBar;
import com.task.money.ui.view.SimpleRunTimeView;
import com.task.money.utils.MoneyFormatter;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class PanicItemBinding extends ItemLimitedExcluesiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout coinLayout;
    @NonNull
    private final TextView coinText;
    @NonNull
    private final LinearLayout diamondLayout;
    @NonNull
    private final TextView diamondText;
    @NonNull
    private final View divider;
    /**
     * Bits: 0x1 means the panic LiveData changed, 0x2 the withdraw handler, 0x4 the panic bean and
     * 0x8 a full invalidation. executeBindings tests the masks 0xb (0x1|0x2|0x8), 0xa (0x2|0x8)
     * and 0xc (0x4|0x8). All access holds the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 8 to 11 are found by id. The views in slots 0 to 7 are the ones this binding
        // writes to, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.limited_title, 8);
        sViewsWithIds.put(R.id.count_time, 9);
        sViewsWithIds.put(R.id.limit_progress, 10);
        sViewsWithIds.put(R.id.limit_text, 11);
    }

    public PanicItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PanicItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 1 is the local field count: one observed slot, used for the panic LiveData.
        super(bindingComponent, root, 1
                , (SimpleRunTimeView) bindings[9]
                , (HorizontalProgressBar) bindings[10]
                , (TextView) bindings[11]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.actionLayout.setTag(null);
        this.coinLayout = (LinearLayout) bindings[3];
        this.coinLayout.setTag(null);
        this.coinText = (TextView) bindings[4];
        this.coinText.setTag(null);
        this.diamondLayout = (LinearLayout) bindings[5];
        this.diamondLayout.setTag(null);
        this.diamondText = (TextView) bindings[6];
        this.diamondText.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.timeText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Local field 0 is the LiveData registered in executeBindings. Other slots are not
                // observed.
                return onPanicChanged((LiveResult<PanicBean>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onPanicChanged(LiveResult<PanicBean> Panic, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets 0x1, so the next pass re-reads the LiveData value and updates the
            // root's visibility. Other field ids are ignored.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setWithdrawHandler(@Nullable com.task.money.ui.frag.WithdrawFragment WithdrawHandler) {
        this.withdrawHandler = WithdrawHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 5 and 2 are the ids setVariable matches for the handler and the bean.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPanicBean(@Nullable PanicBean PanicBean) {
        this.panicBean = PanicBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setWithdrawHandler((com.task.money.ui.frag.WithdrawFragment) variable);
        } else if (2 == variableId) {
            setPanicBean((PanicBean) variable);
        } else {
            // Any other id returns false and the variable is ignored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.task.money.ui.frag.WithdrawFragment withdrawHandler = this.withdrawHandler;
        PanicBean panicBean = this.panicBean;
        ClickBinding panicDataClickListenerPanicClick = null;
        com.task.money.ui.state.MainTabViewModel userViewModel = null;
        LiveData panicData = null;
        PanicBean panicData1Value = null;
        boolean panicData1ValueNullData = false;
        int rootLayoutVisibility = 0;
        String panicBeanRealAmount = null;
        boolean panicBeanIsLimited = false;
        boolean panicBeanHasDiamond = false;
        boolean panicBeanHasCoin = false;
        boolean panicBeanSelected = false;
        String panicBeanDiamond = null;
        String panicBeanCoin = null;
        float viewVISIBLEFloat1 = 0;
        int diamondLayoutVisibility = 0;
        int diamondLayoutGravity = 0;
        int coinLayoutVisibility = 0;
        int coinLayoutGravity = 0;
        int viewGONEPanicBeanSelected = 0;
        String abbreviatedDiamond = null;
        String abbreviatedCoin = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // The click listener is re-read only when the handler changes or on full invalidation,
            // not on LiveData changes.
            if ((dirtyFlags & 0xaL) != 0 && withdrawHandler != null) {
                // read withdrawHandler.PanicClick
                panicDataClickListenerPanicClick = withdrawHandler.getPanicClick();
            }
            // Any 0xb bit walks handler, view model and LiveData again, so a replaced handler
            // brings in its own LiveData.
            if (withdrawHandler != null) {
                // read withdrawHandler.userViewModel
                userViewModel = withdrawHandler.getUserViewModel();
            }
            if (userViewModel != null) {
                // read withdrawHandler.userViewModel.Panic
                panicData = userViewModel.getPanic();
            }
            // Re-registering on each 0xb pass keeps slot 0 on the current LiveData. If the
            // handler, view model or LiveData is missing, null is passed.
            updateLiveDataRegistration(0, panicData);

            if (panicData != null) {
                // read withdrawHandler.userViewModel.Panic.value
                panicData1Value = (PanicBean) panicData.getValue();
            }
            // A missing handler, view model, LiveData or value leaves nullData false, so the row
            // stays VISIBLE. Only a value with nullData true hides it.
            if (panicData1Value != null) {
                // read withdrawHandler.userViewModel.Panic.value.nullData
                panicData1ValueNullData = panicData1Value.isNullData();
            }

            if ((dirtyFlags & 0xbL) != 0) {
                if (panicData1ValueNullData) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read withdrawHandler.userViewModel.Panic.value.nullData ? View.GONE : View.VISIBLE
            rootLayoutVisibility = ((panicData1ValueNullData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null bean every flag stays false and every string null: full opacity, both
            // amount layouts GONE and the divider INVISIBLE.
            if (panicBean != null) {
                // read panicBean.realAmount
                panicBeanRealAmount = panicBean.getRealAmount();
                // read panicBean.isLimited
                panicBeanIsLimited = panicBean.isLimited();
                // read panicBean.hasDiamond
                panicBeanHasDiamond = panicBean.getHasDiamond();
                // read panicBean.hasCoin
                panicBeanHasCoin = panicBean.getHasCoin();
                // read panicBean.selected
                panicBeanSelected = panicBean.isSelected();
                // read panicBean.diamond
                panicBeanDiamond = panicBean.getDiamond();
                // read panicBean.coin
                panicBeanCoin = panicBean.getCoin();
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (panicBeanIsLimited) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (panicBeanHasDiamond) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (panicBeanHasCoin) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (panicBeanSelected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // read panicBean.isLimited ? 0.3f : 1.0f
            viewVISIBLEFloat1 = ((panicBeanIsLimited) ? (0.3f) : (1.0f));

            // read panicBean.hasDiamond ? View.VISIBLE : View.GONE
            diamondLayoutVisibility = ((panicBeanHasDiamond) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // with both amounts shown, each layout aligns to the start instead of the center
            // read panicBean.hasDiamond ? Gravity.START : Gravity.CENTER
            coinLayoutGravity = ((panicBeanHasDiamond) ? (Gravity.START) : (Gravity.CENTER));
            // read panicBean.hasCoin ? View.VISIBLE : View.GONE
            coinLayoutVisibility = ((panicBeanHasCoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read panicBean.hasCoin ? Gravity.START : Gravity.CENTER
            diamondLayoutGravity = ((panicBeanHasCoin) ? (Gravity.START) : (Gravity.CENTER));
            // read panicBean.selected ? View.VISIBLE : View.INVISIBLE
            viewGONEPanicBeanSelected = ((panicBeanSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            // read MoneyFormatter.abbreviate(panicBean.diamond)
            abbreviatedDiamond = MoneyFormatter.INSTANCE.abbreviate(panicBeanDiamond);
            // read MoneyFormatter.abbreviate(panicBean.coin)
            abbreviatedCoin = MoneyFormatter.INSTANCE.abbreviate(panicBeanCoin);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter.setOnClick(this.actionLayout, panicDataClickListenerPanicClick);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each layout's gravity follows the other currency: coin aligns START when there is a
            // diamond amount, and diamond aligns START when there is a coin amount. Example:
            // hasCoin true and hasDiamond false gives a centered, VISIBLE coin layout and a GONE
            // diamond layout. With both true, both layouts are VISIBLE and aligned to START.
            this.coinLayout.setGravity(coinLayoutGravity);
            this.coinLayout.setVisibility(coinLayoutVisibility);
            // Both texts come from MoneyFormatter.abbreviate on the raw coin and diamond strings.
            // It is called with nulls too when the bean is null.
            TextViewBindingAdapter.setText(this.coinText, abbreviatedCoin);
            this.diamondLayout.setGravity(diamondLayoutGravity);
            this.diamondLayout.setVisibility(diamondLayoutVisibility);
            TextViewBindingAdapter.setText(this.diamondText, abbreviatedDiamond);
            // When not selected, the divider is INVISIBLE rather than GONE, so it keeps its space
            // and the row does not shift when selection changes.
            this.divider.setVisibility(viewGONEPanicBeanSelected);
            // timeText receives the bean's realAmount string unchanged.
            TextViewBindingAdapter.setText(this.timeText, panicBeanRealAmount);
        // setAlpha exists only from API 11, hence the SDK check. A limited bean dims actionLayout
        // to 0.3 and any other bean keeps it at 1.0.
        if (getBuildSdkInt() >= 11) {
            this.actionLayout.setAlpha(viewVISIBLEFloat1);
        }
        }
        // Root visibility is redone on LiveData, handler or full changes, never on a bean change
        // alone.
        if ((dirtyFlags & 0xbL) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies in all three masks, so the first pass after construction computes every
                // group, with a null handler and a null bean.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
