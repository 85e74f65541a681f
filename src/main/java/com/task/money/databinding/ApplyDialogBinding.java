/*
 * Binds a dialog layout to a PartnerCertificationDialog. The close button dismisses that dialog,
 * and the icon image takes the dialog's own click handler. A dirty-flag word tracks what must be
 * re-applied: bit 0x1 means the dialog variable changed, and bit 0x2 means a full rebind, which
 * invalidateAll requests. Setters and invalidateAll only mark bits and request a rebind.
 * executeBindings later snapshots and clears the bits under the lock, then pushes values to the
 * views. Close-button clicks reach onItemClick through a BindingClickListener.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.dialog.PartnerCertificationDialog;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class ApplyDialogBinding extends DialogApplyBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The apply_bg view is found by id and placed in slot 3 of the four-slot bindings array;
        // slots 0 to 2 hold the root, the close button and the icon.
        sViewsWithIds.put(R.id.apply_bg, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView closeButton;
    @NonNull
    private final ImageView iconImage;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    public ApplyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setDialog(@Nullable PartnerCertificationDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Variable id 5 is the dialog, the same id that setVariable dispatches on.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setDialog((PartnerCertificationDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public final void onItemClick(int position, View clickedView) {
        // Position and clicked view are ignored, and with no dialog set the click does nothing.
        // PartnerCertificationDialog is assigned to a DialogFragment here, so dismiss closes it as
        // a fragment dialog.
        DialogFragment dialogCallback = dialog;
        boolean dialogNonNull = dialogCallback != null;
        if (dialogNonNull) {
            dialogCallback.dismiss();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartnerCertificationDialog dialog = this.dialog;
        ClickBinding dialogGetClickHandler = null;
        // dialog or a full rebind changed
        long dialogDirty = 0x3L & dirtyFlags;

        // With no dialog, the handler stays null, so the icon is given a null handler rather than
        // keeping one from an earlier dialog.
        if (dialogDirty != 0 && dialog != null) {
            dialogGetClickHandler = dialog.getClickHandler();
        }
        // The close listener is the same instance every time, so it is attached only on a full
        // rebind. For example, after construction the flags are 0x2 and dialogDirty is 0x3 & 0x2 =
        // 2, so both views are bound. A later setDialog leaves only 0x1, so only the icon is
        // rebound.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(clickListener);
        }
        if (dialogDirty != 0) {
            ViewBindingAdapter.setOnClick(this.iconImage, dialogGetClickHandler);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Views are cast by slot. Slot 3 goes to the parent as its ImageView, and a local field count
     * of 0 means no observable is tracked.
     */
    private ApplyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.closeButton.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }
}
