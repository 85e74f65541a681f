/*
 * Binds the full-screen animation layout to a FullScreenAnimDialog. The layout is a
 * ConstraintLayout holding one SvgaView, which gets the current SvgaInfo from the dialog's
 * LiveData and the dialog's finish listener. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and runs only the bindings those bits call for. Bit 0x1 marks a new svgaInfo value, 0x2 a
 * new dialog and 0x4 a full invalidation.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class FullScreenAnimDialogBindingImpl extends ReceiveCoinsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.task.money.ui.view.SvgaView svgaView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any bind runs.
     */
    private long dirtyFlags = -1L;

    public FullScreenAnimDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: the root layout at index 0 and the SvgaView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FullScreenAnimDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which executeBindings uses as slot 0 for the
        // svgaInfo LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaView = (com.task.money.ui.view.SvgaView) bindings[1];
        this.svgaView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads the dialog and pushes both the
        // info and the callbacks.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted, as the dialog; any other id leaves the state untouched
        // and returns false.
        if (3 == variableId) {
            setDialog((com.task.money.ui.dialog.svga.FullScreenAnimDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.task.money.ui.dialog.svga.FullScreenAnimDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; returning true lets the
        // base class schedule a rebind, and any other field is ignored.
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((lib.basic.ext.live.Live<com.task.money.data.bean.SvgaInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onInfoChanged(lib.basic.ext.live.Live<com.task.money.data.bean.SvgaInfo> Info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks only the info bit, so the next pass re-reads the value without
                        // re-applying the callbacks.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the shared flags in one locked step, so changes that
            // arrive during the pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<com.task.money.data.bean.SvgaInfo> infoDialogSvgaInfo = null;
        com.task.money.ui.dialog.svga.FullScreenAnimDialog dialog = this.dialog;
        com.task.money.svga.SvgaInfoListener dialogOnSvgaFinishDialog = null;
        com.task.money.data.bean.SvgaInfo infoValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (dialog != null) {
                    // read dialog.svgaInfo
                    infoDialogSvgaInfo = dialog.getSvgaInfo();
                }
            // Registers the current LiveData as local field 0 and replaces any earlier one; with a
            // null dialog a null is registered and infoValue stays null, so the view is given no
            // info.
            updateLiveDataRegistration(0, infoDialogSvgaInfo);


            if (infoDialogSvgaInfo != null) {
                // read dialog.svgaInfo.value
                infoValue = infoDialogSvgaInfo.getValue();
            }
        }
        // Mask 0x6 leaves out 0x1: when only the LiveData value changes (flags 0x1), 0x1 & 0x6 is
        // 0, so the finish listener is neither re-read nor re-applied, while 0x1 & 0x7 still lets
        // setInfo run.
        if ((dirtyFlags & 0x6L) != 0) {



                if (dialog != null) {
                    // read dialog.onSvgaFinish
                    dialogOnSvgaFinishDialog = dialog.getOnSvgaFinish();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the finish callback is passed; the other three callback slots get null.
            com.task.money.svga.SvgaBindingAdapter.setCallbacks(this.svgaView, dialogOnSvgaFinishDialog, null, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.task.money.svga.SvgaBindingAdapter.setInfo(this.svgaView, infoValue, null);
        }
    }
    /* flag mapping
        flag 0 (0x1L): dialog.svgaInfo
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
    flag mapping end*/
}
