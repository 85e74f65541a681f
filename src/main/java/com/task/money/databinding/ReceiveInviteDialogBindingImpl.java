/*
 * Binds the receive-invite layout to a ReceiveInviteDialog, and only the SvgaView takes data,
 * receiving the model's lightSvga info. The model is not observed for changes. setViewModel sets
 * bit 0x1 and invalidateAll sets bit 0x2, and executeBindings reads and clears both under the lock
 * before re-reading lightSvga. The other four views are exposed as fields but never bound here.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ReceiveInviteDialogBindingImpl extends ReceiveInviteDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.moneychalo.chalo.R.id.dialog_bg, 2);
        sViewsWithIds.put(com.moneychalo.chalo.R.id.close, 3);
        sViewsWithIds.put(com.moneychalo.chalo.R.id.tv_content, 4);
        sViewsWithIds.put(com.moneychalo.chalo.R.id.go_it, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public ReceiveInviteDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ReceiveInviteDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.task.money.ui.view.SvgaView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.svgaView.setTag(null);
        setRootTag(root);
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
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((com.task.money.ui.dialog.ReceiveInviteDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.task.money.ui.dialog.ReceiveInviteDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is declined; changes
        // inside the view model reach the view only through setViewModel or invalidateAll.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set during the pass are
            // kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.task.money.ui.dialog.ReceiveInviteDialog viewModel = mViewModel;
        com.task.money.data.bean.SvgaInfo viewModelLightSvga = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, lightSvga stays null and setInfo receives null.
                if (viewModel != null) {
                    // read viewModel.lightSvga
                    viewModelLightSvga = viewModel.getLightSvga();
                }
        }
        // 0x3 covers both bits, so either a new model (0x1) or a full invalidation (0x2)
        // re-applies the info.
        if ((dirtyFlags & 0x3L) != 0) {

            com.task.money.svga.SvgaBindingAdapter.setInfo(this.svgaView, viewModelLightSvga, null);
        }
    }
}
