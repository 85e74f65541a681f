/*
 * Binds the withdraw ad layout to a WithdrawTaskDialog. The constructor maps seven slots, hands
 * five to the parent, keeps the root and one text view privately, then invalidates.
 * executeBindings reads the dialog's SVGA info, web click handler and ad info, walks from the ad
 * info to its icon and locale tip, then from the tip to three strings, stopping at the first null
 * link. The results go to three text views, an SvgaView, and an SImgView loaded with a placeholder
 * drawable and a CornerShaper.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public class WithdrawAdBinding extends WithdrawAdGameBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 6, the LinearLayout, is found by id; it is passed to the parent but never
        // written by executeBindings.
        sViewsWithIds.put(R.id.ll_right, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;

    public WithdrawAdBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 slots, with indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WithdrawAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (SImgView) bindings[1]
            , (SvgaView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 holds slot 3, not slot 1; it shows the tip's innerDesc.
        this.mboundView1 = (TextView) bindings[3];
        this.mboundView1.setTag(null);
        this.sivIcon.setTag(null);
        this.svgaView.setTag(null);
        this.tvDesc.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is handled like a dialog change through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changed ad info reaches the views only after setDialog or
        // invalidateAll.
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.task.money.ui.dialog.WithdrawTaskDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed; 5 is also the id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false.
            if (5 == variableId) {
                setDialog((com.task.money.ui.dialog.WithdrawTaskDialog) variable);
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
            // Snapshot, then clear under the lock, so a concurrent setDialog keeps its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // adInfo
        com.task.money.data.bean.withdraw.WithdrawAdInfo adInfo = null;
        // Dialog.svgaInfo
        com.task.money.data.bean.SvgaInfo DialogSvgaInfo = null;
        // Dialog.webClickHandler
        lib.basic.databinding.onbind.ClickBinding DialogWebClickHandler = null;
        // Dialog.adInfo.localeTip.button
        java.lang.String adInfoLocaleTipButton = null;
        // Dialog.adInfo.localeTip.innerTitle
        java.lang.String adInfoLocaleTipInnerTitle = null;
        // Dialog.adInfo.localeTip.innerDesc
        java.lang.String adInfoLocaleTipInnerDesc = null;
        // Dialog
        com.task.money.ui.dialog.WithdrawTaskDialog Dialog = this.dialog;
        // Dialog.adInfo.icon
        java.lang.String adInfoIcon = null;
        // Dialog.adInfo.localeTip
        com.task.money.data.bean.withdraw.AdInfoTipData adInfoLocaleTip = null;



        if ((dirtyFlags & 0x3L) != 0) {
                // With no dialog, adInfo stays null, so the checks below skip every read.
                if (Dialog != null) {
                    // read Dialog.svgaInfo
                    DialogSvgaInfo = Dialog.getSvgaInfo();
                    // read Dialog.webClickHandler
                    DialogWebClickHandler = Dialog.getWebClickHandler();
                    // read Dialog.adInfo
                    adInfo = Dialog.getAdInfo();
                }


                // adInfo is null when the dialog is null or when getAdInfo returns null; the icon
                // and the tip then stay null.
                if (adInfo != null) {
                    // read Dialog.adInfo.localeTip
                    adInfoLocaleTip = adInfo.getLocaleTip();

                    // read Dialog.adInfo.icon
                    adInfoIcon = adInfo.getIcon();
                }
                // A missing tip leaves all three strings null, while the icon may still be set.
                if (adInfoLocaleTip != null) {
                    // read Dialog.adInfo.localeTip.button
                    adInfoLocaleTipButton = adInfoLocaleTip.getButton();
                    // read Dialog.adInfo.localeTip.innerTitle
                    adInfoLocaleTipInnerTitle = adInfoLocaleTip.getInnerTitle();
                    // read Dialog.adInfo.localeTip.innerDesc
                    adInfoLocaleTipInnerDesc = adInfoLocaleTip.getInnerDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, adInfoLocaleTipInnerDesc);
            // Loads adInfoIcon into sivIcon with a placeholder drawable resolved from the view's
            // context and a CornerShaper built with 8. A new drawable lookup and a new shaper are
            // made on every pass.
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.sivIcon, adInfoIcon, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.sivIcon.getContext(), R.drawable.img_place_holder_small), null, null, null, null, new lib.basic.data.net.img.CornerShaper(8), null, null);
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.svgaView, DialogSvgaInfo, null);
            // tvTitle receives both the click handler and the tip's button text, while tvDesc
            // shows innerTitle.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.tvTitle, DialogWebClickHandler);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, adInfoLocaleTipButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, adInfoLocaleTipInnerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL; 
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
