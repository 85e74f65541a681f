/*
 * Binds a WithdrawTaskDialog to a dialog layout: the dialog supplies a detail click handler, an
 * SvgaInfo and an ad info object, whose icon and locale tip fill an image, a description, a title
 * and a subtitle. Setting the dialog, directly or through variable id 5, marks bit 0x1, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the object lock
 * and rebinds all six targets whenever either bit is set. No observable fields are registered, so
 * onFieldChange never schedules work.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.data.bean.withdraw.AdInfoTipData;
import com.task.money.data.bean.withdraw.WithdrawAdInfo;
import com.task.money.svga.SvgaBindingAdapter;
import com.task.money.ui.dialog.WithdrawTaskDialog;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class WithdrawAdDialogBinding3 extends WithdrawAdOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView descView;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only view_divide has an id without a bound expression, in slot 6 of the seven-slot
        // array; slots 0 to 5 are the root and the views bound below.
        sViewsWithIds.put(R.id.view_divide, 6);
    }

    public WithdrawAdDialogBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, WithdrawAdDialogBinding3.sIncludes, WithdrawAdDialogBinding3.sViewsWithIds));
    }

    private WithdrawAdDialogBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 5, 4, 2 and 6 go to the parent in that order with zero observable fields; slot
        // 0 becomes the root layout and slot 3 the private descView.
        super(bindingComponent, root, 0, (SImgView)bindings[1], (SvgaView)bindings[5], (TextView)bindings[4], (TextView)bindings[2], (View)bindings[6]);
        this.mDirtyFlags = -1L;
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        (this.descView = (TextView)bindings[3]).setTag(null);
        this.imageView.setTag(null);
        this.svgaView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        // Replaces the -1 above with bit 0x2 alone, which the 0x3 mask still treats as dirty, so
        // the first pass binds every view.
        this.invalidateAll();
    }

    @Override
    public void setDialog(@Nullable final WithdrawTaskDialog dialog) {
        this.dialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Id 5 matches the case handled in setVariable, so setting the dialog by variable id or by
        // this setter has the same effect.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        switch (n) {
            default: {
                return false;
            }
            case 5: {
                this.setDialog((WithdrawTaskDialog)o);
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final WithdrawTaskDialog dialog = this.dialog;
        final long dialogFlags = mDirtyFlags & 0x3L;
        ClickBinding detailClickHandler;
        SvgaInfo svgaInfo;
        String innerTitle;
        String innerDesc;
        String buttonText;
        String icon;
        // Each link from dialog to ad info to locale tip may be null; a missing link leaves every
        // value after it null, and those nulls are still passed to the adapters below.
        if (dialogFlags != 0L) {
            WithdrawAdInfo adInfo;
            if (dialog != null) {
                detailClickHandler = dialog.getDetailClickHandler();
                svgaInfo = dialog.getSvgaInfo();
                adInfo = dialog.getAdInfo();
            } else {
                adInfo = null;
                detailClickHandler = null;
                svgaInfo = null;
            }
            AdInfoTipData localeTip;
            if (adInfo != null) {
                icon = adInfo.getIcon();
                localeTip = adInfo.getLocaleTip();
            } else {
                localeTip = null;
                icon = null;
            }
            if (localeTip != null) {
                innerTitle = localeTip.getInnerTitle();
                innerDesc = localeTip.getInnerDesc();
                buttonText = localeTip.getButton();
            } else {
                buttonText = null;
                innerTitle = null;
                innerDesc = null;
            }
        } else {
            buttonText = null;
            detailClickHandler = null;
            svgaInfo = null;
            innerTitle = null;
            innerDesc = null;
            icon = null;
        }
        if (dialogFlags != 0L) {
            TextViewBindingAdapter.setText(this.descView, innerDesc);
            SImgView iconView = this.imageView;
            // The icon is loaded with the img_place_holder_small drawable from the view's context
            // and a CornerShaper built with 4, with the remaining options null.
            SImgViewBindingAdapter.load(iconView, icon, null, null, null, null,
                    AppCompatResources.getDrawable(iconView.getContext(), R.drawable.img_place_holder_small), null,
                    null, null, null, new lib.basic.data.net.img.CornerShaper(4), null, null);
            SvgaBindingAdapter.setInfo(this.svgaView, svgaInfo, null);
            // titleText receives both the click handler and the tip's button text, while
            // subtitleText shows the inner title and descView the inner description.
            ViewBindingAdapter.setOnClick(this.titleText, detailClickHandler);
            TextViewBindingAdapter.setText(this.titleText, buttonText);
            TextViewBindingAdapter.setText(this.subtitleText, innerTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, in line with the zero observable fields passed to the parent constructor.
        return false;
    }
}
