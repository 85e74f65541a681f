/*
 * Binds the daily offer dialog. The constructor maps the root, title, icon and button views from
 * the layout. Each executeBindings walks the dialog's bean down to its creative and offer, sets
 * the incentive title text, loads the icon URL with a placeholder drawable and the default image
 * shaper, and shows the offer amount after passing it through MoneyFormatter. A missing dialog,
 * bean, creative or offer leaves the matching values null instead of throwing during the lookups.
 * Dirty bit 0x1 comes from setDialog and 0x2 from invalidateAll, and the same 0x3 mask gates all
 * the work.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.DailyOfferDialog;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.SImgView;

/**
 * Fills and updates the titleView, iconImage and okButton fields inherited from
 * DailyOfferDialogBinding.
 */
public class OfferDialogBindingImpl extends DailyOfferDialogBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The close, title and go-it views are found by id into slots 4, 5 and 6. Slots 1 to 3
        // hold the views this binding updates, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.go_it, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public OfferDialogBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 7 array slots: the root plus six child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OfferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives the views by position; the SImgView in slot 2 is the icon image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (SImgView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the views that the bindings update and on the root, but not on the
        // id-mapped views.
        this.titleView.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.okButton.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 in place of the all-ones start, so the first pass fills every
        // bound view, with null values if no dialog is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the dialog's property id, which setDialog also passes to notifyPropertyChanged;
        // other ids return false.
        if (5 == variableId) {
            setDialog((DailyOfferDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable DailyOfferDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a setDialog during the pass schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyOfferDialog dialog = this.dialog;
        Shaper dialogIconShaper = null;
        java.lang.String dialogBeanCreativeIconUrl = null;
        java.lang.String dialogBeanOfferAmount = null;
        java.lang.String dialogBeanOfferIncentTitle = null;
        java.lang.String dialogOfferAmountFormatCurrencyDialogBeanOfferAmount = null;
        com.task.money.data.bean.offer.HomeTaskOfferBean dialogBean = null;
        com.task.money.data.bean.offer.Creative dialogBeanCreative = null;
        com.task.money.data.bean.offer.Offer dialogBeanOffer = null;

        // Example: a dialog whose bean has an offer but no creative gives title and amount strings
        // while the icon URL stays null. The image loader then gets a null URL alongside the
        // placeholder.
        if ((dirtyFlags & 0x3L) != 0) {


                // read the default image shaper
                dialogIconShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();
                // read dialog.bean
                dialogBean = (dialog != null) ? dialog.getBean() : null;


                // The creative and the offer are read only when the bean exists, which is why each
                // later lookup needs its own null check.
                if (dialogBean != null) {
                    // read dialog.bean.creative
                    dialogBeanCreative = dialogBean.getCreative();
                    // read dialog.bean.offer
                    dialogBeanOffer = dialogBean.getOffer();
                }


                if (dialogBeanCreative != null) {
                    // read dialog.bean.creative.iconUrl
                    dialogBeanCreativeIconUrl = dialogBeanCreative.getIconUrl();
                }
                if (dialogBeanOffer != null) {
                    // read dialog.bean.offer.amount
                    dialogBeanOfferAmount = dialogBeanOffer.getAmount();
                    // read dialog.bean.offer.incentTitle
                    dialogBeanOfferIncentTitle = dialogBeanOffer.getIncentTitle();
                }


                // read com.task.money.utils.MoneyFormatter.formatCurrency(dialog.bean.offer.amount)
                dialogOfferAmountFormatCurrencyDialogBeanOfferAmount = com.task.money.utils.MoneyFormatter.INSTANCE.formatCurrency(dialogBeanOfferAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dialogBeanOfferIncentTitle);
            // The placeholder drawable is resolved from the icon view's own context on every pass,
            // and the remaining loader options are left null.
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.iconImage, dialogBeanCreativeIconUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, dialogIconShaper, null, null);
            // The button shows the formatted amount, not the raw amount string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.okButton, dialogOfferAmountFormatCurrencyDialogBeanOfferAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
