/*
 * Binds a withdraw task dialog to a layout that nests two included panels, a game panel and an
 * offer panel, and shows exactly one of them. setDialog raises a dirty bit and requests a rebind.
 * executeBindings clears the bits under the lock, reads the placement, ad info and close handler,
 * picks the visible panel from the ad info's jump URL, passes the dialog down to both panels, then
 * runs their pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded
 * to both panels.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class WithdrawAdDialogBinding2 extends WithdrawAdDialogBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 of the 8-slot bindings array holds the includes; the game and offer layouts are
        // inflated into it as slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new java.lang.String[] {"layout_withdraw_ad_game", "layout_withdraw_ad_offer"},
            new int[] {5, 6},
            new int[] {R.layout.layout_withdraw_ad_game,
                R.layout.layout_withdraw_ad_offer});
        sViewsWithIds = new android.util.SparseIntArray();
        // The top view has no expressions and is found by id into slot 7.
        sViewsWithIds.put(R.id.view_top, 7);
    }
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mRoot;
    @androidx.annotation.NonNull
    private final android.widget.TextView subTitleText;
    @androidx.annotation.Nullable
    private final WithdrawAdGameBinding adGameLayout;
    @androidx.annotation.Nullable
    private final WithdrawAdOfferBinding adOfferLayout;

    public WithdrawAdDialogBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings builds the 8-slot array: slot 0 is the root, slots 1 to 4 are tagged views,
        // 5 and 6 are the nested bindings, and 7 is the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WithdrawAdDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.container.setTag(null);
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.subTitleText = (android.widget.TextView) bindings[2];
        this.subTitleText.setTag(null);
        this.adGameLayout = (WithdrawAdGameBinding) bindings[5];
        // Registers the nested binding with this one as its container.
        setContainedBinding(this.adGameLayout);
        this.adOfferLayout = (WithdrawAdOfferBinding) bindings[6];
        setContainedBinding(this.adOfferLayout);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        setRootTag(root);
        // Must stay last: invalidateAll dereferences both nested bindings, so calling it before
        // they are assigned would throw NullPointerException.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 remains set; the nested bindings are invalidated next, so the whole
                // tree rebinds.
                mDirtyFlags = 0x2L;
        }
        adGameLayout.invalidateAll();
        adOfferLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending for this one, even when its own
        // flags are clear.
        if (adGameLayout.hasPendingBindings()) {
            return true;
        }
        if (adOfferLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches the id setDialog reports; any other id returns false and leaves the dialog
        // unchanged.
        if (5 == variableId) {
            setDialog((com.task.money.ui.dialog.WithdrawTaskDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.task.money.ui.dialog.WithdrawTaskDialog Dialog) {
        // Only this binding's field changes here; the panels receive the dialog during
        // executeBindings.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both panels receive the same owner, including null, so they never differ from this
        // binding.
        adGameLayout.setLifecycleOwner(lifecycleOwner);
        adOfferLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock that setDialog also takes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        lib.basic.databinding.onbind.ClickBinding dialogCloseClickHandlerJavaLangObjectNull = null;
        java.lang.String contentViewAndroidStringsWithdraw = null;
        int dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONE = 0;
        com.task.money.data.bean.withdraw.AdInfoTipData adInfoLocaleTip = null;
        com.task.money.data.bean.withdraw.WithdrawAdInfo dialogAdInfo = null;
        java.lang.String dialogPlacement = null;
        int dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONEAdGameLayoutRootGONEAdGameLayoutRootVISIBLE = 0;
        com.task.money.ui.dialog.WithdrawTaskDialog dialog = this.mDialog;
        java.lang.String adInfoLocaleTipSubTitle = null;
        java.lang.String adInfoJumpUrl = null;
        java.lang.String adInfoLocaleTipTitle = null;
        java.lang.String contentViewAndroidStringsWithdrawDialogPlacement = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog, the placement, ad info and close handler stay null. The
                // content text is then built as the withdraw string, a space and the placement, so
                // a null placement is appended as the word null.
                if (dialog != null) {
                    // read dialog.placement
                    dialogPlacement = dialog.getPlacement();
                    // read dialog.adInfo
                    dialogAdInfo = dialog.getAdInfo();
                    // read dialog.closeClickHandler
                    dialogCloseClickHandlerJavaLangObjectNull = dialog.getCloseClickHandler();
                }


                // read @string/withdraw
                contentViewAndroidStringsWithdraw = contentView.getResources().getString(R.string.withdraw);
                // read @string/withdraw + " " + dialog.placement
                contentViewAndroidStringsWithdrawDialogPlacement = contentViewAndroidStringsWithdraw + " " + dialogPlacement;


                if (dialogAdInfo != null) {
                    // read dialog.adInfo.localeTip
                    adInfoLocaleTip = dialogAdInfo.getLocaleTip();
                    // read dialog.adInfo.jumpUrl
                    adInfoJumpUrl = dialogAdInfo.getJumpUrl();
                }


                // Missing ad info or a missing locale tip leaves the title and subtitle null,
                // which clears both text views.
                if (adInfoLocaleTip != null) {
                    // read dialog.adInfo.localeTip.title
                    adInfoLocaleTipTitle = adInfoLocaleTip.getTitle();
                    // read dialog.adInfo.localeTip.subTitle
                    adInfoLocaleTipSubTitle = adInfoLocaleTip.getSubTitle();
                }


                // When jumpUrl equals the fixed string, the offer panel is VISIBLE and the game
                // panel GONE. Any other value gives the reverse, including null from missing ad
                // info, because equals on the constant never matches null.
                if ((dirtyFlags & 0x3L) != 0) {
                    if("moneychalo://wall/reco".equals(adInfoJumpUrl)) {
                            dirtyFlags |= 0x8L | 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L | 0x10L;
                    }
                }
                // read dialog.adInfo.jumpUrl == "moneychalo://wall/reco" ? View.GONE : View.VISIBLE
                dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONEAdGameLayoutRootGONEAdGameLayoutRootVISIBLE = ("moneychalo://wall/reco".equals(adInfoJumpUrl)) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read dialog.adInfo.jumpUrl == "moneychalo://wall/reco" ? View.VISIBLE : View.GONE
                dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONE = ("moneychalo://wall/reco".equals(adInfoJumpUrl)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Both dirty bits lead to the same writes, and the dialog is passed to both panels even
        // when one is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, adInfoLocaleTipSubTitle);
            this.adGameLayout.getRoot().setVisibility(dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONEAdGameLayoutRootGONEAdGameLayoutRootVISIBLE);
                this.adGameLayout.setDialog(dialog);
            this.adOfferLayout.getRoot().setVisibility(dialogAdOfferLayoutRootVISIBLEAdOfferLayoutRootGONE);
                this.adOfferLayout.setDialog(dialog);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, adInfoLocaleTipTitle);
            // The dialog's close handler is attached to contentView, the same view that shows the
            // combined withdraw text.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.contentView, dialogCloseClickHandlerJavaLangObjectNull);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, contentViewAndroidStringsWithdrawDialogPlacement);
        }
        // The panels run after the dialog has been pushed to them above, so they rebind with the
        // current dialog in this same pass; this step runs whatever the dirty bits were.
        ViewDataBinding.executeBindingsOn(adGameLayout);
        ViewDataBinding.executeBindingsOn(adOfferLayout);
    }
    // dirty flags: 0x1L dialog changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
