/*
 * Fills the chest offer layout from a HomeTaskOfferBean: the offer's incent title goes into
 * tvBtnName, and the creative's icon URL is loaded into ivIcon with the default shaper and a small
 * placeholder. Of its twenty-four views, only the root, ivIcon and tvBtnName are reached by
 * binding tags; the rest are found by id and passed to the base class. setBean marks the bean
 * dirty and schedules a pass. executeBindings reads the bean's offer and creative separately and
 * turns any null along the way into a null value for the view.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.Creative;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;
import com.task.money.ui.adapter.HomeTaskOfferAdapter;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

public class LayoutChestItemOfferBindingImpl extends LayoutChestItemOfferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 3 to 23 are found by id; 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.rl_item, 4);
        sViewsWithIds.put(R.id.offer_content_primary, 5);
        sViewsWithIds.put(R.id.ll_desc, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.ll_get_money, 8);
        sViewsWithIds.put(R.id.rl_money, 9);
        sViewsWithIds.put(R.id.ll_reward, 10);
        sViewsWithIds.put(R.id.ll_money, 11);
        sViewsWithIds.put(R.id.siv_coin, 12);
        sViewsWithIds.put(R.id.money, 13);
        sViewsWithIds.put(R.id.ll_diamond, 14);
        sViewsWithIds.put(R.id.siv_diamond, 15);
        sViewsWithIds.put(R.id.diamond, 16);
        sViewsWithIds.put(R.id.tv_mutil, 17);
        sViewsWithIds.put(R.id.more_money, 18);
        sViewsWithIds.put(R.id.btn_name, 19);
        sViewsWithIds.put(R.id.rl_siv_btn, 20);
        sViewsWithIds.put(R.id.siv_btn, 21);
        sViewsWithIds.put(R.id.card_view_over, 22);
        sViewsWithIds.put(R.id.tv_top_icon, 23);
    }
    // views
    @NonNull
    private final RelativeLayout rlRoot;

    public LayoutChestItemOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots cover indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LayoutChestItemOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position, not view id, decides each field. Index 19 (id btn_name) becomes
        // tvTitle, index 16 (id diamond) becomes tvSubtitle, and the tagged index 2 becomes
        // tvBtnName, the field executeBindings writes. Check the base constructor's order before
        // moving an argument.
        super(bindingComponent, root, 0
            , (TextView) bindings[19]
            , (CardView) bindings[3]
            , (View) bindings[22]
            , (TextView) bindings[16]
            , (SImgView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (LinearLayout) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[20]
            , (SImgView) bindings[21]
            , (SImgView) bindings[12]
            , (SImgView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[23]
            );
        this.ivIcon.setTag(null);
        // The root is kept privately as rlRoot; only the three tagged views, root, ivIcon and
        // tvBtnName, have their tags cleared.
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvBtnName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in mask 0x5, so the next pass reloads both the icon and the title.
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
        // Id 4 sets the bean and id 1 the adapter. Any other id returns false, and a value of the
        // wrong type throws at the cast.
        if (4 == variableId) {
            setBean((HomeTaskOfferBean) variable);
        }
        else if (1 == variableId) {
            setAdapter((HomeTaskOfferAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable HomeTaskOfferBean Bean) {
        this.bean = Bean;
        synchronized(this) {
            // 0x1 & 0x5 = 0x1, so the pass this schedules redoes both the icon and the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    // The adapter is only stored; it does not trigger a rebind.
    @Override
    public void setAdapter(@Nullable HomeTaskOfferAdapter Adapter) {
        this.adapter = Adapter;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setBean that arrives during this pass set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanOfferIncentTitleOfferGetIncentTitle = null;
        Offer beanOffer = null;
        String beanOfferCreativeIconUrlCreativeGetIconUrl = null;
        Shaper iconShaper = null;
        HomeTaskOfferBean bean = this.bean;
        Creative beanOfferCreative = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // The default shaper is fetched anew on every pass that touches the bean.
                iconShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();

                if (bean != null) {
                    beanOffer = bean.getOffer();
                    // The creative comes from the bean itself, not from the offer, so either one
                    // can be null on its own.
                    beanOfferCreative = bean.getCreative();
                }


                // Example: if the offer is null but the creative has an icon URL, the icon loads
                // while tvBtnName gets a null title.
                if (beanOffer != null) {
                    beanOfferIncentTitleOfferGetIncentTitle = beanOffer.getIncentTitle();
                }
                if (beanOfferCreative != null) {
                    beanOfferCreativeIconUrlCreativeGetIconUrl = beanOfferCreative.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null URL still reaches load, together with the placeholder resolved from ivIcon's
            // context; the other option slots are null.
            SImgViewBindingAdapter.load(this.ivIcon, beanOfferCreativeIconUrlCreativeGetIconUrl, null, null, null, null, AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.img_place_holder_small), null, null, null, null, iconShaper, null, null);
            TextViewBindingAdapter.setText(this.tvBtnName, beanOfferIncentTitleOfferGetIncentTitle);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
