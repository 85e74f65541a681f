/*
 * Binds a banner item whose BannerData shows either as one full image in banner1 or, when it has
 * inner banners, as a row (mboundView0) holding banner2 with the first inner image and banner3
 * with the last. Setters store the variable, set a dirty bit under the object lock and request a
 * rebind. executeBindings then takes and clears those bits, works out visibilities and image
 * sources, and pushes them to the views. Each banner view gets a BindingClickListener whose id
 * reaches onItemClick, which forwards the current banner to the adapter set through setAdapter.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.BannerData;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.ui.adapter.BannerAdapter2;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

/**
 * Implements ClickHandler so each BindingClickListener made in the constructor calls back into
 * onItemClick with its own id.
 */
public class BannerItemBinding2 extends LayoutNewBannerBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Dirty bits: 0x1 means the banner changed, 0x2 the adapter changed and 0x4 a full
     * invalidation. The constructor's invalidateAll replaces the initial -1 with 0x4. Every read
     * and write holds the lock on this.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BannerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root
    ) {
        // mapBindings returns five slots, which the private constructor casts by index: 0 is the
        // frame, 1, 3 and 4 are the three image views, and 2 is the inner row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (SImgView) bindings[1]
                , (SImgView) bindings[3]
                , (SImgView) bindings[4]
        );
        // Tags are cleared once mapBindings has used them to find the views.
        this.banner1.setTag(null);
        this.banner2.setTag(null);
        this.banner3.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ids 1 to 3 are the switch cases in onItemClick. executeBindings attaches id 1 to
        // banner1, 2 to banner2 and 3 to banner3.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Sets 0x4, so the first executeBindings attaches the listeners and runs the visibility
        // and image pass even before setBanner is called.
        invalidateAll();
    }

    @Override
    public void setBanner(@Nullable BannerData Banner) {
        this.mBanner = Banner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id setVariable matches for the banner.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 4 (banner) or 1 (adapter) returns false and the variable is ignored.
        if (4 == variableId) {
            setBanner((BannerData) variable);
        } else if (1 == variableId) {
            setAdapter((BannerAdapter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int arg, android.view.View view) {
        switch (arg) {
            case 1: {
                // Both fields are read at click time, so a new adapter takes effect without a
                // rebind. A null adapter turns the click into a no-op.
                BannerData Banner = mBanner;
                BannerAdapter2 adapter = mAdapter;
                boolean adapterJavaLangObjectNull = false;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    adapter.invokeItemClick(Banner);
                }
                break;
            }
            case 2: {
                BannerData Banner = mBanner;
                BannerAdapter2 adapter = mAdapter;
                boolean adapterJavaLangObjectNull = false;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    // Index 0 matches banner2, which shows the first inner banner's image.
                    adapter.invokeItemClick(Banner, true, 0);
                }
                break;
            }
            case 3: {
                BannerData Banner = mBanner;
                BannerAdapter2 adapter = mAdapter;
                boolean adapterJavaLangObjectNull = false;

                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {
                    // Index 1 matches banner3, which is visible only with exactly two inner
                    // banners, so the last one sits at position 1.
                    adapter.invokeItemClick(Banner, true, 1);
                }
                break;
            }
        }
    }

    @Override
    public void setAdapter(@Nullable BannerAdapter2 adapter) {
        this.mAdapter = adapter;
        synchronized (this) {
            // 0x2 is outside every mask executeBindings tests, so an adapter change alone writes
            // no views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setter called during binding sets
            // fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BannerData Banner = mBanner;
        boolean innerBannerNullOrEmpty = true;
        int mboundView01ProductStateLoadingMboundView01ProductNullDataInt8 = 0;
        int mboundView01ProductStateLoadingMboundView01ProductNullDataInt8mboundView01Visibility = 0;
        int mboundView0Visibility = 0;
        String BannerImage = null;
        Shaper imageShaper2 = null;
        boolean innerBannerListEmpty3 = false;
        List<BannerData> innerBannerList = null;
        boolean innerBannerIsNull1 = false;
        boolean innerBannerIsNull1BannerInnerBannersSize2Int4 = false;
        int innerBannerSize = 0;
        int innerBannerSizeMinus1Int6 = 0;
        String innerBannerSizeInt7LastInnerBannerImage = null;
        BannerData lastInnerBanner = null;
        BannerData innerBannerSizeInt7FirstInnerBanner = null;
        String innerBannerSizeInt7FirstInnerBannerImage = null;

        // 0x5 runs on a banner change or a full invalidation. Example: a list of size 2 gives
        // first = index 0, last = index 1 and banner3 VISIBLE. Size 1 makes first and last both
        // index 0, with banner3 GONE. Size 0 leaves size - 1 at -1, so no last banner is read.
        if ((dirtyFlags & 0x5L) != 0) {
            imageShaper2 = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();

            if (Banner != null) {
                innerBannerList = Banner.getInnerBanners();
                BannerImage = Banner.getImage();
            }
            // A null list leaves innerBannerSize at 0, so the size tests below treat it like an
            // empty list.
            if (innerBannerList != null) {
                // read Banner.innerBanners.size()
                innerBannerSize = innerBannerList.size();
                // read Banner.innerBanners[0]
                if (innerBannerSize > 0) {
                    innerBannerSizeInt7FirstInnerBanner = innerBannerList.get(0);
                }
            }

            // read (Banner.innerBanners) == (null)
            innerBannerIsNull1 = (innerBannerList) == (null);
            // Bit 0x8 records a non-null list and gates the isEmpty read below this block.
            if ((dirtyFlags & 0x5L) != 0) {
                if (innerBannerIsNull1) {
                    dirtyFlags |= (long) 16;
                } else {
                    dirtyFlags |= 8;
                }
            }

            // read (Banner.innerBanners.size()) == (2)
            innerBannerIsNull1BannerInnerBannersSize2Int4 = (innerBannerSize) == (2);
            // read Banner.innerBanners.size() - 1
            innerBannerSizeMinus1Int6 = (innerBannerSize) - (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if (innerBannerIsNull1BannerInnerBannersSize2Int4) {
                    dirtyFlags |= (long) 64;
                } else {
                    dirtyFlags |= (long) 32;
                }
            }

            if (innerBannerSizeInt7FirstInnerBanner != null) {
                // read Banner.innerBanners[0].image
                innerBannerSizeInt7FirstInnerBannerImage = innerBannerSizeInt7FirstInnerBanner.getImage();
            }

            // read (Banner.innerBanners.size()) == (2) ? View.VISIBLE : View.GONE
            mboundView01ProductStateLoadingMboundView01ProductNullDataInt8mboundView01Visibility = ((innerBannerIsNull1BannerInnerBannersSize2Int4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // The >= 0 guard avoids get(-1) on an empty list.
            if (innerBannerList != null && innerBannerSizeMinus1Int6 >= 0) {
                // read Banner.innerBanners[Banner.innerBanners.size() - 1]
                lastInnerBanner = innerBannerList.get(innerBannerSizeMinus1Int6);
            }
            if (lastInnerBanner != null) {
                // read Banner.innerBanners[Banner.innerBanners.size() - 1].image
                innerBannerSizeInt7LastInnerBannerImage = lastInnerBanner.getImage();
            }
        }
        // read Banner.innerBanners.empty
        innerBannerListEmpty3 = (dirtyFlags & 0x8L) != 0 && innerBannerList != null ? innerBannerList.isEmpty() : false;

        // innerBannerNullOrEmpty starts true, so a null list keeps it true and a non-null list
        // takes its isEmpty result.
        if ((dirtyFlags & 0x5L) != 0) {
            // Banner.innerBanners == null || Banner.innerBanners.empty
            if (!innerBannerIsNull1) {
                innerBannerNullOrEmpty = innerBannerListEmpty3;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (innerBannerNullOrEmpty) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            // the single banner shows only without inner banners, the inner row only with them
            mboundView0Visibility = ((innerBannerNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            mboundView01ProductStateLoadingMboundView01ProductNullDataInt8 = ((innerBannerNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The callbacks are final, so listeners are attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.banner1.setOnClickListener(mCallback1);
            this.banner2.setOnClickListener(mCallback2);
            this.banner3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.banner1.setVisibility(mboundView01ProductStateLoadingMboundView01ProductNullDataInt8);
            // The same default shaper goes to all three loads. banner1 gets the outer image with
            // banner_default, and banner2 and banner3 get the first and last inner images with
            // banner_double.
            SImgViewBindingAdapter.load(this.banner1, BannerImage, null, null, null, null, AppCompatResources.getDrawable(this.banner1.getContext(), R.drawable.banner_default), null, null, null, null, imageShaper2, null, null);
            SImgViewBindingAdapter.load(this.banner2, innerBannerSizeInt7FirstInnerBannerImage, null, null, null, null, AppCompatResources.getDrawable(this.banner2.getContext(), R.drawable.banner_double), null, null, null, null, imageShaper2, null, null);
            this.banner3.setVisibility(mboundView01ProductStateLoadingMboundView01ProductNullDataInt8mboundView01Visibility);
            SImgViewBindingAdapter.load(this.banner3, innerBannerSizeInt7LastInnerBannerImage, null, null, null, null, AppCompatResources.getDrawable(this.banner3.getContext(), R.drawable.banner_double), null, null, null, null, imageShaper2, null, null);
            this.mboundView0.setVisibility(mboundView0Visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit reports pending, including 0x2 alone, even though that pass writes no views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there are no field
        // changes to handle.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. 0x4 alone is enough because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
