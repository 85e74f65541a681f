/*
 * Binding that extends DialogOfferReceiveBinding and fills a reward layout from a view model.
 * Three SVGA views get the coin and light animations, and two views get the same click handler. It
 * locates fifteen views, passes fourteen of them to the superclass constructor and keeps the root
 * here. Changes are tracked in a two-bit dirty mask: setViewModel and invalidateAll set bits and
 * request a rebind, and executeBindings consumes the mask and reapplies every binding when either
 * bit is set. The view model's values are read through plain getters, so later changes inside it
 * show only after another setViewModel or invalidateAll.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;

public class RewardDialogBinding extends DialogOfferReceiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ten ids without binding expressions go to slots 5 to 14. Slots 1 to 4 are the bound
        // views and 0 is the root.
        sViewsWithIds.put(R.id.title_icon, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.ll_reward, 7);
        sViewsWithIds.put(R.id.cl_coin, 8);
        sViewsWithIds.put(R.id.ic_center_money, 9);
        sViewsWithIds.put(R.id.coin_value, 10);
        sViewsWithIds.put(R.id.cl_diamond, 11);
        sViewsWithIds.put(R.id.ic_center_diamond, 12);
        sViewsWithIds.put(R.id.diamond_value, 13);
        sViewsWithIds.put(R.id.btn, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RewardDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, 0 to 14, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RewardDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives fourteen views in its parameter order, and no local fields
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.task.money.ui.view.SvgaView) bindings[2]
            , (com.task.money.ui.view.SvgaView) bindings[3]
            , (com.task.money.ui.view.SvgaView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Only the root and the four bound views have the tags used by mapBindings cleared.
        this.coinIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.effectSvgaOne.setTag(null);
        this.effectSvgaTwo.setTag(null);
        this.effectSvgaThree.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-views flag. setViewModel sets 0x1 instead, and both fall inside
                // the 0x3 mask.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to setViewModel, which notifies the same id. Other ids return false.
        if (5 == variableId) {
            setViewModel((com.task.money.ui.dialog.ReceiveCoinDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.task.money.ui.dialog.ReceiveCoinDialog ViewModel) {
        // mViewModel is inherited from DialogOfferReceiveBinding.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change requests a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the mask under the lock, so bits set during this pass trigger
            // another.
            this.dirtyFlags = 0;
        }
        com.task.money.data.bean.SvgaInfo viewModelCoinSvga = null;
        com.task.money.ui.dialog.ReceiveCoinDialog viewModel = this.mViewModel;
        com.task.money.data.bean.SvgaInfo viewModelLightSvga = null;
        lib.basic.databinding.onbind.ClickBinding viewModelClickHandler = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value stays null, and the adapters receive null
                // handlers and infos.
                if (viewModel != null) {
                    // read viewModel.coinSvga
                    viewModelCoinSvga = viewModel.getCoinSvga();
                    // read viewModel.lightSvga
                    viewModelLightSvga = viewModel.getLightSvga();
                    // read viewModel.clickHandler
                    viewModelClickHandler = viewModel.getClickHandler();
                }
        }
        // Uses the same mask as the read above, so any dirty bit reapplies all five bindings. For
        // example, mask 0x1 from setViewModel gives 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {

            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.coinIcon, viewModelClickHandler);
            // The first and second effect views both show the coin animation.
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.effectSvgaOne, viewModelCoinSvga, null);
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.effectSvgaTwo, viewModelCoinSvga, null);
            // The third effect view takes the same click handler as the coin icon, alongside the
            // light animation.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.effectSvgaThree, viewModelClickHandler);
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.effectSvgaThree, viewModelLightSvga, null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
