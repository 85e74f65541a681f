/*
 * Concrete binding for the guide dialog layout, whose only job is to dismiss the stored
 * GuideOfferDialog when the close icon is tapped. mDirtyFlags uses two bits: 0x1 marks a new guide
 * and 0x2 marks a full refresh. executeBindings acts only on 0x2, which attaches the click
 * listener built in the constructor. A new guide needs no view update, because onItemClick reads
 * mGuide at click time. A tap reaches onItemClick through BindingClickListener with callback id 1
 * and dismisses the guide if one is set.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.moneychalo.chalo.R;

public class DialogGuideSucInviteBindingImpl extends DialogGuideSucInviteBinding implements com.task.money.generated.callback.BindingClickListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions take slots 2 to 5. Slots 0 and 1 go to the
        // tagged root and the close icon.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.go_it, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogGuideSucInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 through 5 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogGuideSucInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag the layout used to locate this view, so the tag is free again once
        // mapping is done.
        this.closeIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.task.money.generated.callback.BindingClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings attaches the close listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces any pending guide bit with the
                // full-refresh bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the same variable id that setGuide passes to notifyPropertyChanged.
        if (5 == variableId) {
            setGuide((com.task.money.ui.dialog.GuideOfferDialog) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuide(@Nullable com.task.money.ui.dialog.GuideOfferDialog Guide) {
        this.mGuide = Guide;
        synchronized(this) {
            // executeBindings never tests this bit, so setting a guide alters no view. Only the
            // click path reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setGuide that runs after the snapshot
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeIcon.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // guide
        androidx.fragment.app.DialogFragment guide = mGuide;
        // guide != null
        boolean guideJavaLangObjectNull = false;

        // With no guide stored, a tap on the close icon does nothing.
        guideJavaLangObjectNull = (guide) != (null);
        if (guideJavaLangObjectNull) {
            guide.dismiss();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): guide
        flag 1 (0x2L): null
    flag mapping end*/
}
