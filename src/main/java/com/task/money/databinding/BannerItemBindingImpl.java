/*
 * Shows one banner image in an SImgView and reports clicks on it to a BannerAdapter. setBanner
 * marks the image for reloading. The adapter is read only when a click happens, not during
 * binding. executeBindings loads the banner's image with the default shaper and a small
 * placeholder, and it attaches the shared click listener only on a full invalidation.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.BannerData;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.adapter.BannerAdapter;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

/**
 * Implements ClickHandler so the banner's click listener calls back into onItemClick.
 */
public class BannerItemBindingImpl extends BannerItemBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public BannerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 1: the root SImgView at index 0 is the only view, and sViewsWithIds is null because
        // no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BannerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SImgView) bindings[0]
            );
        this.bannerImage.setTag(null);
        setRootTag(root);
        // The listener is built once and reused for every click; the 1 is the source id passed
        // back to onItemClick, which ignores it.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both masks 0x4 and 0x5, so the next pass attaches the click listener
                // and reloads the image.
                mDirtyFlags = 0x4L;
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
        // Id 4 selects the banner and id 1 the adapter. Other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setBanner((BannerData) variable);
        }
        else if (1 == variableId) {
            setBannerAdapter((BannerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable BannerData Banner) {
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBannerAdapter(@Nullable BannerAdapter BannerAdapter) {
        this.mBannerAdapter = BannerAdapter;
        synchronized(this) {
            // 0x2 is in neither mask 0x4 nor 0x5, so the rebind this requests changes no view; the
            // new adapter takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerData banner = this.mBanner;
        String bannerImagePath = null;
        Shaper bannerShaper = null;

        // Example: setBanner alone leaves 0x1. Since 0x1 & 0x5 = 0x1, the image reloads, while 0x1
        // & 0x4 = 0 skips reattaching the listener.
        if ((dirtyFlags & 0x5L) != 0) {
                bannerShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();

                if (banner != null) {
                    // A null banner leaves the path null, and that null is still handed to load.
                    bannerImagePath = banner.getImage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.bannerImage.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The placeholder drawable is resolved from the view's context on every load; the
            // remaining option slots are passed as null.
            SImgViewBindingAdapter.load(this.bannerImage, bannerImagePath, null, null, null, null, AppCompatResources.getDrawable(bannerImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, bannerShaper, null, null);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        // Both fields are read at click time, so a click reports whichever banner is current, even
        // null. Without an adapter the click is dropped.
        BannerData banner = this.mBanner;
        BannerAdapter bannerAdapter = this.mBannerAdapter;
        if (bannerAdapter != null) {
            bannerAdapter.notifyClick(banner);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): bannerAdapter
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
