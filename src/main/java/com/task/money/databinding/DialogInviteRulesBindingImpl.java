/*
 * Concrete binding for dialog_invite_rules: it locates the layout's views, keeps a
 * ShareImageDialog, and wires the close image so that a click dismisses that dialog. Views are
 * found through mapBindings into an eight-slot array and handed to the superclass. A dirty-flag
 * long, guarded by synchronized(this), records what changed. Setters and invalidateAll set bits
 * and request a rebind, and executeBindings consumes those bits later.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.generated.callback.BindingClickListener;

public class DialogInviteRulesBindingImpl extends DialogInviteRulesBinding implements BindingClickListener.ClickHandler {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 (the root layout) and 1 (the close
        // image) are absent; the constructor takes those views from the array and clears their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rules_img, 2);
        sViewsWithIds.put(R.id.error_icon, 3);
        sViewsWithIds.put(R.id.error_desc, 4);
        sViewsWithIds.put(R.id.error_refresh, 5);
        sViewsWithIds.put(R.id.top_bg_1, 6);
        sViewsWithIds.put(R.id.top_bg_2, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @androidx.annotation.Nullable
    private final android.view.View.OnClickListener clickCallback;

    public DialogInviteRulesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInviteRulesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.closeImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // One listener is built once and reused on every rebind. onItemClick ignores the id
        // because this is the only click callback.
        this.clickCallback = new BindingClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.task.money.ui.dialog.ShareImageDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so a new view model changes no views; the click
            // handler reads mViewModel when the click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id notified in setViewModel. Any other id
        // returns false.
        if (5 == variableId) {
            setViewModel((com.task.money.ui.dialog.ShareImageDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _item, int _mutableVersion) {
        // No observable fields are tracked (the local field count is 0), so nothing here ever
        // triggers a rebind.
        return false;
    }

    @Override
    public final void onItemClick(int viewId, android.view.View view) {
        // A null view model makes the click a no-op.
        com.task.money.ui.dialog.ShareImageDialog viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.dismiss();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock lets setters that run during binding mark bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, so the listener is attached. After only
        // setViewModel they are 0x1, and nothing happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeImage.setOnClickListener(this.clickCallback);
        }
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
            // Plain assignment drops any pending 0x1 bit, which executeBindings ignores anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // dirty flag
    private   long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
