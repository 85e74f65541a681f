/*
 * Binds the no-invite dialog layout with no data-driven view updates. The constructor collects the
 * root and six child views through mapBindings and hands the children to NoInviteDialogBinding.
 * setData and setVariable only store the NoInviteDialog, and executeBindings does nothing but
 * clear the dirty flags. Those flags exist so that hasPendingBindings is true from construction
 * until the first binding pass.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.NoInviteDialog;

public class NoInviteDialogBindingImpl extends NoInviteDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INVITE_INCLUDES;
    @Nullable
    private static final SparseIntArray NO_INVITE_VIEW_IDS;

    static {
        NO_INVITE_INCLUDES = null;
        // Layout ids map to bindings slots 1 to 6; slot 0 is the root ConstraintLayout, hence an
        // array of 7.
        NO_INVITE_VIEW_IDS = new SparseIntArray();
        NO_INVITE_VIEW_IDS.put(R.id.close, 1);
        NO_INVITE_VIEW_IDS.put(R.id.iv_first_title, 2);
        NO_INVITE_VIEW_IDS.put(R.id.iv_second_title, 3);
        NO_INVITE_VIEW_IDS.put(R.id.tv_money, 4);
        NO_INVITE_VIEW_IDS.put(R.id.iv_no_invite, 5);
        NO_INVITE_VIEW_IDS.put(R.id.go_it, 6);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public NoInviteDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, NO_INVITE_INCLUDES, NO_INVITE_VIEW_IDS));
    }

    private NoInviteDialogBindingImpl(DataBindingComponent bindingComponent,
                                      View root,
                                      Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: close is slot 1, go_it
        // is slot 6, and iv_second_title is slot 3, cast to LinearLayout.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[6],
                (ImageView) bindings[2],
                (ImageView) bindings[5],
                (LinearLayout) bindings[3],
                (TextView) bindings[4]
        );

        // All bits set until invalidateAll() below sets 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * The local field count is 0, so there are no observed fields and nothing to react to.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;

        // 5 is the binding variable id of the dialog
        if (5 == variableId) {

            setData((NoInviteDialog) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * No dirty bit or rebind request follows, because no view reads the dialog; getData simply
     * returns what is stored here.
     */
    @Override
    public void setData(@Nullable NoInviteDialog data) {
        this.data = data;
    }

}
