/*
 * Wires one click handler from an ExitConfirmDialog view model onto the tvAction view. Setting the
 * view model, directly or through setVariable with id 5, marks dirty bit 0x1 and requests a
 * rebind, while invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the
 * object lock and, when either bit was set, fetches the model's close binding and applies it with
 * ViewBindingAdapter.setOnClick. No observable fields are tracked, so field changes never trigger
 * work.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.ExitConfirmDialog;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class ErrorDialogBinding extends CouponDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Ids of views that have no bound expression, mapped to their slots in the four-slot array
        // that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_title, 2);
        sViewsWithIds.put(R.id.error_desc, 3);
    }

    public ErrorDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ErrorDialogBinding.sIncludes, ErrorDialogBinding.sViewsWithIds));
    }

    private ErrorDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 of the mapped array go to the parent in that order, with zero
        // observable fields; slot 0 is the root layout, whose binding tag is cleared next.
        super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        this.mDirtyFlags = -1L;
        this.tvAction.setTag(null);
        (this.rootLayout = (ConstraintLayout)bindings[0]).setTag(null);
        this.setRootTag(root);
        // This overwrites the -1 set above with bit 0x2 alone, which the 0x3 mask in
        // executeBindings still treats as dirty, so the first pass binds the click handler.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final ExitConfirmDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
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
                this.setViewModel((ExitConfirmDialog)o);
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
        final ExitConfirmDialog viewModel = this.mViewModel;
        ClickBinding closeBinding = null;
        final long dialogFlags = mDirtyFlags & 0x3L;
        // With a null view model the click binding stays null but is still applied whenever the
        // flags matched, replacing any earlier handler.
        if (dialogFlags != 0L && viewModel != null) {
            closeBinding = viewModel.getCloseBinding();
        }
        if (dialogFlags != 0L) {
            ViewBindingAdapter.setOnClick(this.tvAction, closeBinding);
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
        return false;
    }
}
