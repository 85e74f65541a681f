/*
 * Shows one online celebrity entry: an avatar image and a name text inside a ConstraintLayout,
 * plus a Space marked by id. setCelebrity stores the bean, sets dirty bit 0, notifies listeners of
 * property 4 and asks for a rebind, while invalidateAll sets bit 1. When the rebind runs,
 * executeBindings takes and clears the flags under the lock. If either bit was set, it loads the
 * bean's icon into the avatar with the default shaper and the head drawable, and writes the name.
 * The parent OnlineItemBinding declares the avatar and celebrity fields used here.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.OnlineCelebrityBean;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.ImageShapers;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

public class OnlineCelebrityItemBinding extends OnlineItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the Space is found by id. The avatar and name fill slots 1 and 2 without an id
        // entry, and the root fills slot 0, so the array size is 4.
        sViewsWithIds.put(R.id.space_icon, 3);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView nameText;

    private long mDirtyFlags = -1L;

    public OnlineCelebrityItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OnlineCelebrityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        ,(lib.basic.data.net.img.SImgView) bindings[1]
        ,(android.widget.Space) bindings[3]
        );
        // avatar was assigned by the parent constructor from slot 1, so its tag can only be
        // cleared after super returns.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a setCelebrity arriving during
            // the view work below sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnlineCelebrityBean celebrity = this.mCelebrity;
        String name = null;
        // Mask 0x3 covers bit 0 (setCelebrity) and bit 1 (invalidateAll). For example, after
        // setCelebrity alone the flags are 1, and 1 & 3 = 1, so both views are updated.
        long celebrityDirty = dirtyFlags & 0x3L;
        String icon;
        Shaper shaper;
        if (celebrityDirty != 0L) {
            shaper = ImageShapers.INSTANCE.getDefault();
            // A null celebrity still keeps the default shaper, so the avatar is loaded with a null
            // icon and the name text is set to null.
            if (celebrity != null) {
                name = celebrity.getName();
                icon = celebrity.getIcon();
            } else {
                icon = null;
            }
        } else {
            icon = null;
            shaper = null;
        }
        if (celebrityDirty != 0L) {
            SImgView view = this.avatar;
            // The icon string, the ic_icon_head drawable and the shaper go in their positional
            // slots; all other options are passed as null.
            SImgViewBindingAdapter.load(view, icon, null, null, null, null,
                    AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_icon_head), null, null,
                    null, null, shaper, null, null);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the celebrity id; any other id returns false.
        if (4 == variableId) {
            setCelebrity((com.task.money.data.bean.OnlineCelebrityBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCelebrity(@androidx.annotation.Nullable com.task.money.data.bean.OnlineCelebrityBean Celebrity) {
        this.mCelebrity = Celebrity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 matches the id that setVariable routes here, so listeners registered for that property
        // learn of the new value.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is inside the 0x3 mask, so a full invalidate refreshes both the avatar and
                // the name.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
