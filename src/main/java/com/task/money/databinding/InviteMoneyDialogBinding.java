/*
 * Binds the invite-success dialog layout. The constructor finds the root ConstraintLayout and
 * seven child views through mapBindings and passes the children to DialogInviteSuccessBinding. No
 * view reads the bound dialog, so executeBindings has nothing to write and only clears the dirty
 * flags, while setVariable and setViewModel just store the InviteSuccessDialog. The flags exist so
 * that hasPendingBindings reports a pending pass from construction until executeBindings runs.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.InviteSuccessDialog;

public class InviteMoneyDialogBinding extends DialogInviteSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INVITE_INCLUDES;
    @Nullable
    private static final SparseIntArray INVITE_VIEW_IDS;

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        INVITE_INCLUDES = null;
        // Each layout id maps to its slot in the bindings array; slot 0 is the root, so the array
        // needs 8 entries.
        INVITE_VIEW_IDS = new SparseIntArray();
        INVITE_VIEW_IDS.put(R.id.ll_top, 1);
        INVITE_VIEW_IDS.put(R.id.tv_title, 2);
        INVITE_VIEW_IDS.put(R.id.tv_invite_coin, 3);
        INVITE_VIEW_IDS.put(R.id.tv_invite_blance, 4);
        INVITE_VIEW_IDS.put(R.id.tv_invite_earn, 5);
        INVITE_VIEW_IDS.put(R.id.tv_invite_money, 6);
        INVITE_VIEW_IDS.put(R.id.go_it, 7);
    }

    public InviteMoneyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INVITE_INCLUDES, INVITE_VIEW_IDS));
    }

    private InviteMoneyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: the first view passed
        // is slot 7 (go_it) and the last is slot 2 (tv_title).
        super(bindingComponent, root, 0,
                (TextView) bindings[7],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[2]
        );

        // All bits set until invalidateAll() below replaces them with 2.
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
     * The local field count is 0, so no observable fields are tracked and no change ever asks for
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean changed = true;
        // 5 is the binding variable id of the dialog
        if (5 == variableId) {
            setViewModel((InviteSuccessDialog) variable);
        } else {
            changed = false;
        }
        return changed;
    }

    /**
     * Only stores the dialog: it sets no dirty bit and requests no rebind, since no view reads it.
     */
    @Override
    public void setViewModel(@Nullable InviteSuccessDialog viewModel) {
        this.mViewModel = viewModel;
    }

}
