/*
 * Fills a profile row from a ProfileBean. The bean's title and icon resource ids become the title
 * text and icon drawable, its description and invite time go into the two TimeRunTextViews, and
 * its click binding goes on the root layout. setBean or setVariable stores the bean and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and rereads
 * every value from the bean when either bit was set. The constructor maps seven views, clears the
 * tags of the five bound ones and calls invalidateAll.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class ProfileItemBindingImpl extends ProfileItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // pull (slot 5) and item_divider (slot 6) have ids but no bound expressions; slots 0 to 4
        // are the bound views.
        viewsWithIds.put(R.id.pull, 5);
        viewsWithIds.put(R.id.item_divider, 6);
    }

    public ProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 7 is the bindings array size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ProfileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.task.money.ui.view.TimeRunTextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.task.money.ui.view.TimeRunTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.task.money.ui.view.PullDownTextSpinnerView) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.timeRunView.setTag(null);
        this.icon.setTag(null);
        this.timeRunValue.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view's tag.
        setRootTag(root);
        // Replaces the all-ones initial flags with 2, so if no bean is set by the first pass,
        // every bound view is cleared.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setBean or invalidateAll call has not yet been applied by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public void setBean(@Nullable com.task.money.data.bean.user.ProfileBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 alone; the 0x3 mask in executeBindings treats it the same as a full refresh,
            // since the bean is the only variable.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted, and the value must be a ProfileBean or the cast throws
        // ClassCastException.
        if (4 == variableId) {
            setBean((com.task.money.data.bean.user.ProfileBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the shared flags inside the lock lets a setBean during this pass leave a
            // new bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // bean.getInviteTime()
        java.lang.String BeanGetInviteTime = null;
        // bean.getClick()
        lib.basic.databinding.onbind.ClickBinding BeanGetClick = null;
        // text of the bean.getTitle() string resource
        java.lang.String AndroidDatabindingViewDataBindingGetRootTitleGetContextGetStringBeanTitle = null;
        // bean.getDesc()
        java.lang.String BeanGetDesc = null;
        // bean
        com.task.money.data.bean.user.ProfileBean Bean = mBean;
        // bean.getIcon()
        int BeanGetIcon = 0;
        // bean.getTitle()
        int BeanGetTitle = 0;
        // drawable of the bean.getIcon() resource
        android.graphics.drawable.Drawable AndroidDatabindingViewDataBindingGetRootTitleGetContextGetDrawableBeanIcon = null;

        // Both bits lead to the same work, so any change rereads every bean getter.
        if ((dirtyFlags & 0x3L) != 0) {
                // Without a bean, title and icon stay 0 and the five other values stay null.
                if (Bean != null) {
                        BeanGetInviteTime = Bean.getInviteTime();
                        BeanGetClick = Bean.getClick();
                        // getTitle and getIcon feed getString and getDrawable just below, so a
                        // non-null bean must return valid resource ids; only a null bean skips
                        // both lookups.
                        BeanGetTitle = Bean.getTitle();
                        BeanGetDesc = Bean.getDesc();
                        BeanGetIcon = Bean.getIcon();
                        // getTitle() and getIcon() are resource ids, resolved against the root's context.
                        AndroidDatabindingViewDataBindingGetRootTitleGetContextGetStringBeanTitle = getRoot().getContext().getString(BeanGetTitle);
                        AndroidDatabindingViewDataBindingGetRootTitleGetContextGetDrawableBeanIcon = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), BeanGetIcon);
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The click binding goes on the whole row, timeRunView shows the description and
            // timeRunValue shows the invite time.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.rootLayout, BeanGetClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRunView, BeanGetDesc);
            // A null drawable, which comes from a null bean, removes the icon image.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, AndroidDatabindingViewDataBindingGetRootTitleGetContextGetDrawableBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeRunValue, BeanGetInviteTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, AndroidDatabindingViewDataBindingGetRootTitleGetContextGetStringBeanTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
