/*
 * Binds a download progress dialog to the update-dialog views: it maps the inflated views into
 * fixed slots, stores the dialog passed to setDialog, and on each rebind copies the dialog's
 * update info and click handlers onto the views. Setting the dialog or invalidating raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits under
 * the object's lock, reads the dialog chain without the lock, and pushes the values to the views.
 * Either bit leads to the same full rewrite.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class DialogProgressBinding extends DialogUpdateBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and given slots 6 to 9 of the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 6);
        sViewsWithIds.put(R.id.nested_sc, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.progress_tv, 9);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public DialogProgressBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills a 10-slot array: slot 0 is the root, slots 1 to 5 are views with
        // expressions, and slots 6 to 9 come from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.task.money.ui.view.MaxHeightNestedScrollView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.messageText.setTag(null);
        this.updateButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind; with no dialog set, that rebind
        // clears the texts and click handlers and shows iconImage.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is folded into the full-rebind
                // bit; executeBindings treats the two alike.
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
        // Id 5 is the id that setDialog reports to notifyPropertyChanged. Any other id returns
        // false, and a value of another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setDialog((com.task.money.ui.dialog.DownloadProgressDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialog(@androidx.annotation.Nullable com.task.money.ui.dialog.DownloadProgressDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // The bit is raised under the same lock executeBindings uses to snapshot and clear the
            // flags, so a change made during a rebind is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field change callbacks never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step; all values are then computed outside the
        // lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogUpdateInfoDescriptionText = null;
        int dialogUpdateInfoGoneIconImageVISIBLEIconImageGONE = 0;
        boolean dialogUpdateInfoForce = false;
        java.lang.String dialogUpdateInfoTitleText = null;
        lib.basic.databinding.onbind.ClickBinding dialogCancelClick = null;
        com.task.money.update.UpdateInfo dialogUpdateInfo = null;
        com.task.money.ui.dialog.DownloadProgressDialog dialog = this.dialog;
        lib.basic.databinding.onbind.ClickBinding dialogDownloadClick = null;
        java.lang.String dialogUpdateInfoVersion = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null dialog every value stays at its default: null texts and click
                // handlers, and forceUpdate false.
                if (dialog != null) {
                    // read dialog.updateInfo
                    dialogUpdateInfo = dialog.getUpdateInfo();
                    // read dialog.downloadClick
                    dialogDownloadClick = dialog.getDownloadClick();
                    // read dialog.cancelClick
                    dialogCancelClick = dialog.getCancelClick();
                }


                if (dialogUpdateInfo != null) {
                    // read dialog.updateInfo.lastVerName
                    dialogUpdateInfoVersion = dialogUpdateInfo.getLastVerName();
                    // read dialog.updateInfo.forceUpdate
                    dialogUpdateInfoForce = dialogUpdateInfo.getForceUpdate();
                    // read dialog.updateInfo.description
                    dialogUpdateInfoDescriptionText = dialogUpdateInfo.getDescription();
                    // read dialog.updateInfo.title
                    dialogUpdateInfoTitleText = dialogUpdateInfo.getTitle();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(dialogUpdateInfoForce) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

            // Example: forceUpdate true gives View.GONE for iconImage; false, or missing update
            // info, gives View.VISIBLE.
            dialogUpdateInfoGoneIconImageVISIBLEIconImageGONE = dialogUpdateInfoForce ? View.GONE : View.VISIBLE;
        }

        // Either dirty bit causes all six writes to the five bound views.
        if ((dirtyFlags & 0x3L) != 0) {

            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.iconImage, dialogCancelClick);
            this.iconImage.setVisibility(dialogUpdateInfoGoneIconImageVISIBLEIconImageGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogUpdateInfoTitleText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogUpdateInfoDescriptionText);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.updateButton, dialogDownloadClick);
                // cancelButton receives lastVerName from the update info, or null text when there
                // is none.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, dialogUpdateInfoVersion);
        }
    }
    // dirty flags: 0x1L dialog changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
