/*
 * Binds the rejection layout to a BottomDialog: the model's title goes into the text view, and
 * clicks on the close button dismiss the model. The text follows setViewModel (bit 0x1) and
 * invalidateAll (bit 0x2), which executeBindings reads and clears under the lock. The close
 * button's listener is built once in the constructor and reads the current model only when
 * clicked, so it needs no rebinding when the model changes.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RejectionDialogBindingImpl extends RejectionDialogBinding implements com.task.money.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    private long dirtyFlags = -1L;

    public RejectionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, close button at 1, text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RejectionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.rejectionText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.task.money.generated.callback.BindingClickListener(this, 1);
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
            setViewModel((com.task.money.ui.dialog.BottomDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.task.money.ui.dialog.BottomDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so every change notification is declined.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen together under the lock, so bits set during the pass are
            // kept for the next one.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        com.task.money.ui.dialog.BottomDialog viewModel = mViewModel;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Mask 0x2 only: the listener is attached on a full invalidation, not on a new model; for
        // flags 0x1, 0x1 & 0x2 is 0 and only the text is reset.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rejectionText, viewModelTitle);
        }
    }
    /**
     * Ignores both the callback id and the clicked view, since this binding has a single click
     * source.
     */
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        com.task.money.ui.dialog.BottomDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads mViewModel at click time, so with no model set the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dismiss();
        }
    }
}
