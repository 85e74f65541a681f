/*
 * Binds an Entrance into a small layout made of a root ConstraintLayout, an SImgView icon and a
 * title TextView. setEntrance or setVariable stores the entrance, sets dirty bit 0x1 and requests
 * a rebind; executeBindings then loads the icon URL through SImgViewBindingAdapter with a
 * placeholder and the default image shaper, and sets the title. The dirty flags are shared between
 * setters and the bind pass under synchronized(this), and the constructor's invalidateAll sets bit
 * 0x2 to force the first full bind.
 */
package com.task.money.databinding;

import android.view.View;

import com.moneychalo.chalo.R;

public class EntranceBindingImpl extends EntranceItemBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all three slots come from binding tags in the layout.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;
    // list of changed values
    private long mDirtyFlags = -1L;

    public EntranceBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Three slots: 0 is the root, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EntranceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to the parent class, which holds it as iconImage.
        super(bindingComponent, root, 0
            , (lib.basic.data.net.img.SImgView) bindings[1]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Lets a later bind() on this root find this binding instead of making a new one.
        setRootTag(root);
        invalidateAll();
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
                // 0x2 alone triggers every update, because each block in executeBindings checks
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEntrance(@androidx.annotation.Nullable com.task.money.data.bean.Entrance Entrance) {
        this.mEntrance = Entrance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 4, the same id setVariable accepts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the variable bound by this layout
        if (4 == variableId) {
            setEntrance((com.task.money.data.bean.Entrance) variable);
        }
        else {
            // Returning false tells generic callers that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setEntrance during the pass schedules
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entranceIconUrl = null;
        com.task.money.data.bean.Entrance entrance = this.mEntrance;
        java.lang.String entranceTitle = null;
        lib.basic.data.net.img.Shaper imageShaper = null;

        if ((dirtyFlags & 0x3L) != 0) {
            imageShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null entrance leaves both the URL and the title null, and the icon load still runs
            // with the placeholder.
            if (entrance != null) {
                // read entrance.getIconUrl()
                entranceIconUrl = entrance.getIconUrl();
                // read entrance.getTitle()
                entranceTitle = entrance.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the URL, the placeholder and the shaper are passed; every other option of the
            // load adapter is null. AppCompatResources resolves the placeholder so vector
            // drawables also load on older API levels.
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.iconImage, entranceIconUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, imageShaper, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entranceTitle);
        }
    }
}
