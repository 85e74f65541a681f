/*
 * Binds one WithDrawPage.ListItem into the item_amount row. setItem or setVariable stores the
 * item, marks a dirty bit and asks for a rebind; executeBindings later reads the item once and
 * pushes text, alpha, gravity and visibility into the cached views. mDirtyFlags is shared between
 * the setters and the bind pass and is guarded by synchronized(this): bit 0x1 means the item
 * changed and bit 0x2 means everything must be redrawn. The constructor calls invalidateAll last,
 * so the first bind shows the current item even when it is null.
 */
package com.task.money.databinding;

import android.view.View;

import com.moneychalo.chalo.R;

public class AmountItemBindingImpl extends AmountItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8 and 9 of the bindings array are filled by looking up these view ids; slots 0 to
        // 7 come from binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_coin_diamonds, 8);
        sViewsWithIds.put(R.id.limit_desc, 9);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView3;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView4;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView5;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView6;
    @androidx.annotation.NonNull
    private final android.widget.ImageView mboundView7;
    // list of changed values
    private long mDirtyFlags = -1L;

    public AmountItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Asks mapBindings for a 10-slot array, one slot per view the layout exposes, and hands it
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AmountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 9 (limit_desc) becomes parentView and slot 8 (ll_coin_diamonds)
        // becomes parentView1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags mapBindings used to find each view, so they do not stay on the views
        // after mapping.
        this.root.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view returns it
        // instead of creating another.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a bind pass clears the flags, and again after any
            // setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone is enough, because every block of
                // executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked here, so field changes never request a rebind; only
        // setItem and invalidateAll do.
        return false;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable com.task.money.data.bean.withdraw.WithDrawPage.ListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the property id this layout uses for its item, so listeners on that id are
        // notified.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the variable bound by this layout
        if (4 == variableId) {
            // A value of another type fails the cast with ClassCastException; null is accepted and
            // binds the empty form of the row.
            setItem((com.task.money.data.bean.withdraw.WithDrawPage.ListItem) variable);
        }
        else {
            // Returning false tells generic callers that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setItem arriving during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasDiamond = false;
        java.lang.String itemDiamond = null;
        java.lang.String itemCoin = null;
        java.lang.String itemAmountUnit = null;
        boolean itemHasCoin = false;
        com.task.money.data.bean.withdraw.WithDrawPage.ListItem item = this.mItem;
        float androidViewViewALPHAItemIsCanSubmitFloat10Float03 = 0.0f;
        int diamondsLayoutGravity = 0;
        int coinsLayoutGravity = 0;
        boolean itemIsCanSubmit = false;
        int itemHasDiamondMboundView5AndroidViewViewVISIBLEMboundView5AndroidViewViewGONE = 0;
        int itemHasCoinMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = 0;

        // Every value read here falls back to false or null when item is null, so a null item
        // gives alpha 0.3f, coin and diamond rows set to GONE, null amount text and a hidden
        // image.
        if ((dirtyFlags & 0x3L) != 0) {



                // read item.getHasDiamond()
                itemHasDiamond = item != null ? item.getHasDiamond() : false;
                // read item.getDiamond()
                itemDiamond = item != null ? item.getDiamond() : null;
                // read item.getCoin()
                itemCoin = item != null ? item.getCoin() : null;
                // read item.getAmountUnit()
                itemAmountUnit = item != null ? item.getAmountUnit() : null;
                // read item.getHasCoin()
                itemHasCoin = item != null ? item.getHasCoin() : false;
                // read item.isCanSubmit()
                itemIsCanSubmit = item != null ? item.isCanSubmit() : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasDiamond) {
                        dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasCoin) {
                        dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCanSubmit) {
                        dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x40L;
                }
            }


                // read itemHasDiamond ? Gravity.START : Gravity.CENTER
                diamondsLayoutGravity = ((itemHasDiamond) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));


                // read itemHasDiamond ? View.VISIBLE : View.GONE
                itemHasDiamondMboundView5AndroidViewViewVISIBLEMboundView5AndroidViewViewGONE = ((itemHasDiamond) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read MoneyFormatter.abbreviate(itemCoin)
                itemCoin = com.task.money.utils.MoneyFormatter.INSTANCE.abbreviate(itemCoin);


                // read MoneyFormatter.abbreviate(itemDiamond)
                itemDiamond = com.task.money.utils.MoneyFormatter.INSTANCE.abbreviate(itemDiamond);


                // read itemHasCoin ? View.VISIBLE : View.GONE
                itemHasCoinMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE = ((itemHasCoin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read itemHasCoin ? Gravity.START : Gravity.CENTER
                coinsLayoutGravity = ((itemHasCoin) ? (android.view.Gravity.START) : (android.view.Gravity.CENTER));


                // read itemIsCanSubmit ? 1.0f : 0.3f
                androidViewViewALPHAItemIsCanSubmitFloat10Float03 = ((itemIsCanSubmit) ? (1.0f) : (0.3f));
        }
        boolean androidViewViewVISIBLEMboundView7AndroidViewViewGONEItemSelect = false;
        int mboundView7AndroidViewViewGONEItemSelectAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // The image shows only when the item can be submitted and is selected: canSubmit true with
        // select false gives GONE, both true gives VISIBLE, and canSubmit false never calls
        // isSelect.
        if ((dirtyFlags & 0x3L) != 0) {



                // read itemIsCanSubmit ? item.isSelect() : false
                androidViewViewVISIBLEMboundView7AndroidViewViewGONEItemSelect = ((itemIsCanSubmit) ? (((item != null) ? item.isSelect() : false)) : (false));
            if((dirtyFlags & 0x3L) != 0) {
                if(androidViewViewVISIBLEMboundView7AndroidViewViewGONEItemSelect) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidViewViewVISIBLEMboundView7AndroidViewViewGONEItemSelect ? View.VISIBLE : View.GONE
                mboundView7AndroidViewViewGONEItemSelectAndroidViewViewGONEAndroidViewViewVISIBLE = ((androidViewViewVISIBLEMboundView7AndroidViewViewGONEItemSelect) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setAlpha exists only from API level 11, so older builds skip the call.
            if (getBuildSdkInt() >= 11) {
                // Example: an item with canSubmit false dims the whole row to 0.3f, while true
                // keeps it fully opaque at 1.0f.
                this.mboundView1.setAlpha(androidViewViewALPHAItemIsCanSubmitFloat10Float03);
            }
                    // TextViewBindingAdapter.setText returns early when the new text equals the
                    // current one, which avoids needless relayout.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAmountUnit);
                this.mboundView3.setGravity(diamondsLayoutGravity);
                this.mboundView3.setVisibility(itemHasCoinMboundView3AndroidViewViewVISIBLEMboundView3AndroidViewViewGONE);
                    // itemCoin and itemDiamond were passed through MoneyFormatter.abbreviate above, so these
                    // views show formatted text rather than the raw strings.
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemCoin);
                this.mboundView5.setGravity(coinsLayoutGravity);
                this.mboundView5.setVisibility(itemHasDiamondMboundView5AndroidViewViewVISIBLEMboundView5AndroidViewViewGONE);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemDiamond);

            // Uses the combined canSubmit and select result, so an item that cannot be submitted
            // hides the image even when it is selected.
            this.mboundView7.setVisibility(mboundView7AndroidViewViewGONEItemSelectAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }
}
