/*
 * Concrete binding for the open-box dialog: it locates the views, stores the dialog, and pushes
 * the dialog's SVGA info, coin text, SVGA-finish callback and close click into those views. The
 * state is a dirty-flag bitmask shared by setDialog, the LiveData change callbacks and
 * executeBindings. Setters and callbacks set bits under the instance lock and request a rebind.
 * executeBindings then takes and clears the mask and updates only the views whose bits are set.
 * The two LiveData values are observed through local field slots 0 and 1, and their changes arrive
 * in onFieldChange.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;

public class OpenBoxDialogBindingImpl extends OpenBoxDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 4);
        sViewsWithIds.put(R.id.iv_congratulations, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OpenBoxDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root and 1 to 5 are the child views, matching the indices the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OpenBoxDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved for the svgaInfo and coin LiveData that executeBindings
        // registers.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.task.money.ui.view.SvgaView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate each bound view.
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svgaView.setTag(null);
        this.coinView.setTag(null);
        setRootTag(root);
        // Schedules the first bind with the all-views flag, so every view is set once the binding
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x8 alone intersects every mask tested in
                // executeBindings (0xc, 0xd, 0xe), so all views are refreshed.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has consumed and zeroed the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3, the same id setDialog notifies, is handled. Any other id returns false and
        // changes nothing.
        if (3 == variableId) {
            setDialog((com.task.money.ui.dialog.svga.OpenBoxAnimDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.task.money.ui.dialog.svga.OpenBoxAnimDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x4 marks the dialog itself as changed. Every mask in executeBindings includes
            // it, so a new dialog refreshes all views and re-registers both LiveData observers.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered with svgaInfo and slot 1 with coin. Any other slot yields false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onSvgaInfoChanged((lib.basic.ext.live.Live<com.task.money.data.bean.SvgaInfo>) object, fieldId);
            case 1 :
                return onCoinChanged((lib.basic.ext.live.LiveResult<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onSvgaInfoChanged(lib.basic.ext.live.Live<com.task.money.data.bean.SvgaInfo> object, int fieldId) {
        // Only field id 0 sets the flag. For example, a svgaInfo change sets 0x1. In
        // executeBindings, 0x1 & 0xd is nonzero while 0x1 & 0xc and 0x1 & 0xe are zero, so only
        // the SVGA info is reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCoinChanged(lib.basic.ext.live.LiveResult<java.lang.String> object, int fieldId) {
        // A coin change sets 0x2, which only the 0xe mask includes, so only the coin text is
        // rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so changes arriving during this pass
            // set fresh bits and get a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData dialogCoin = null;
        com.task.money.svga.SvgaInfoListener dialogOnSvgaFinish = null;
        com.task.money.ui.dialog.svga.OpenBoxAnimDialog dialog = this.dialog;
        java.lang.String dialogCoinGetValueCoinAddString = null;
        lib.basic.databinding.onbind.ClickBinding dialogClose = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // The callbacks are read only when the dialog or everything is dirty. With a null
                // dialog both stay null.
                if ((dirtyFlags & 0xcL) != 0 && dialog != null) {
                    // read dialog.onSvgaFinish
                    dialogOnSvgaFinish = dialog.getOnSvgaFinish();
                    // read dialog.close
                    dialogClose = dialog.getClose();
                }
        }
        LiveData svgaInfo = null;
        com.task.money.data.bean.SvgaInfo dialogSvgaInfoGetValue = null;

        if ((dirtyFlags & 0xdL) != 0) {

                // read dialog.svgaInfo
                svgaInfo = ((dialog != null) ? dialog.getSvgaInfo() : null);

                // Registering even a null value drops the observer on a previous dialog's
                // LiveData, so a replaced dialog no longer triggers rebinds.
                updateLiveDataRegistration(0, svgaInfo);

                if (svgaInfo != null) {
                    // read dialog.svgaInfo.value
                    dialogSvgaInfoGetValue = (com.task.money.data.bean.SvgaInfo) svgaInfo.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // read dialog.coin
            dialogCoin = ((dialog != null) ? dialog.getCoin() : null);

                // Slot 1 observes the coin LiveData the same way, so its changes reach
                // onCoinChanged.
                updateLiveDataRegistration(1, dialogCoin);


                if (dialogCoin != null) {
                    // read dialog.coin.value
                    dialogCoinGetValueCoinAddString = (java.lang.String) dialogCoin.getValue();
                }
            // read ("+") + (dialog.coin.value)
            dialogCoinGetValueCoinAddString = "+" + dialogCoinGetValueCoinAddString;
        }
        // The close click and the SVGA-finish callback are reapplied only for the dialog or
        // all-views bits, not for LiveData value changes.
        if ((dirtyFlags & 0xcL) != 0) {

            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.closeButton, dialogClose);
            com.task.money.svga.SvgaBindingAdapter.setCallbacks(this.svgaView, dialogOnSvgaFinish, null, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the current value, which is null when the dialog, its LiveData or the value
            // is null.
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.svgaView, dialogSvgaInfoGetValue, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coinView, dialogCoinGetValueCoinAddString);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog.svgaInfo
        flag 1 (0x2L): dialog.coin
        flag 2 (0x4L): dialog
        flag 3 (0x8L): null
    flag mapping end*/
}
