/*
 * Binds the chest dialog layout to a ChestOpenDialog variable. The constructor maps eight view
 * slots, hands six to the parent and keeps slots 0 and 1 in private fields, then marks everything
 * dirty. setDialog, or setVariable with id 5, stores the dialog, sets bit 0x1 of mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags under the object lock and
 * copies the dialog's click handler, two animation listeners and open-animation info onto a text
 * view and the two SvgaViews. mDirtyFlags is the state these methods share.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.view.SvgaView;

import lib.basic.data.net.img.SImgView;

public class ChestDialogBinding extends DialogChestReceiveBinding  {

    /**
     * There are no included layouts, so null is passed through to mapBindings.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to slots 4 to 7 of the bindings array, and slots 0 to 3 are the
        // views the bindings write to. For example, R.id.title lands in slot 6 and is handed to
        // the parent as its TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_icon, 4);
        sViewsWithIds.put(R.id.rl_chest_content, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.chest_box, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final TextView mboundView1;

    public ChestDialogBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 is the slot count, matching the highest index, 7, used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChestDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order. The local field
        // count is 0, which fits onFieldChange observing nothing.
        super(bindingComponent, root, 0
            , (SImgView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (SvgaView) bindings[3]
            , (SvgaView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view has its tag reset to null once it is held in a field; the root is then
        // tagged with this binding by setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.svgaView.setTag(null);
        this.glowSvgaView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings runs even if setDialog is
        // never called, pushing nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced; nothing is lost because
            // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the dialog is observed, so later changes to what its getters return only
        // reach the views after setDialog or invalidateAll.
        return false;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.task.money.ui.dialog.ChestOpenDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed; 5 is the same variable id that setVariable
            // accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 5 is handled; any other id returns false and the value is ignored.
            if (5 == variableId) {
                setDialog((com.task.money.ui.dialog.ChestOpenDialog) variable);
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
            // Snapshot, then clear under the lock, so bits a setter sets during this pass stay for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Dialog.coinAnimation
        com.task.money.svga.SvgaInfoListener DialogCoinAnimationListener = null;
        // Dialog
        com.task.money.ui.dialog.ChestOpenDialog Dialog = mDialog;
        // Dialog.clickBinding
        lib.basic.databinding.onbind.ClickBinding DialogClickBinding = null;
        // Dialog.openAnimation
        com.task.money.svga.SvgaInfoListener DialogOpenAnimationListener = null;
        // Dialog.chestOpenInfo
        com.task.money.data.bean.SvgaInfo DialogChestOpenInfo = null;

        // Either bit triggers the reads. With a null dialog every local stays null, and null is
        // passed to every adapter below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Dialog != null) {
                DialogCoinAnimationListener = Dialog.getCoinAnimation();
                DialogClickBinding = Dialog.getClickBinding();
                DialogOpenAnimationListener = Dialog.getOpenAnimation();
                DialogChestOpenInfo = Dialog.getChestOpenInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.mboundView1, DialogClickBinding);
            // The trailing arguments are passed as null. glowSvgaView receives both a listener and
            // info, while svgaView receives only a listener.
            com.task.money.svga.SvgaBindingAdapter.setCallbacks(this.svgaView, DialogCoinAnimationListener, null, null, null);
            com.task.money.svga.SvgaBindingAdapter.setCallbacks(this.glowSvgaView, DialogOpenAnimationListener, null, null, null);
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.glowSvgaView, DialogChestOpenInfo, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL; 
    /* flag mapping
        flag 0 (0x1L): Dialog
        flag 1 (0x2L): null
    flag mapping end*/
}
