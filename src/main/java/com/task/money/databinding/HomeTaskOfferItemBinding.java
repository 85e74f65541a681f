/*
 * Binds one home task offer item. When the bean is set, it marks a dirty bit and requests a
 * rebind; executeBindings later reads the bean's offer and creative to load the icon, fill two
 * text views and show or hide two views. The only state shared between calls is mDirtyFlags,
 * guarded by synchronizing on the binding. Setters OR bits into it, and executeBindings takes and
 * clears it in one locked step. Views without expressions are found through the static id-to-slot
 * table, while views with expressions are found by layout tags.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.Creative;
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.ImageShapers;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

public class HomeTaskOfferItemBinding extends ItemOfferBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    @androidx.annotation.NonNull
    private final LinearLayout mBoundView3;
    @androidx.annotation.NonNull
    private final TextView mBoundView4;
    // bit 0x1: bean, bit 0x4: invalidateAll
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.rl_item, 5);
        sViewsWithIds.put(R.id.offer_content_primary, 6);
        sViewsWithIds.put(R.id.ll_desc, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
        sViewsWithIds.put(R.id.offer_progress_bar, 9);
        sViewsWithIds.put(R.id.tv_progress_comp, 10);
        sViewsWithIds.put(R.id.tv_progress_all, 11);
        sViewsWithIds.put(R.id.ll_get_money, 12);
        sViewsWithIds.put(R.id.tv_time, 13);
        sViewsWithIds.put(R.id.rl_money, 14);
        sViewsWithIds.put(R.id.siv_coin, 15);
        sViewsWithIds.put(R.id.money, 16);
        sViewsWithIds.put(R.id.more_money, 17);
        sViewsWithIds.put(R.id.tv_money_grey, 18);
        sViewsWithIds.put(R.id.btn_name, 19);
        sViewsWithIds.put(R.id.rl_siv_btn, 20);
        sViewsWithIds.put(R.id.siv_btn, 21);
        sViewsWithIds.put(R.id.iv_top_icon, 22);
        sViewsWithIds.put(R.id.tv_top_score, 23);
        sViewsWithIds.put(R.id.svga, 24);

    }


    public HomeTaskOfferItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks the view tree under root and fills a 25-slot array, one entry per
        // index 0 to 24, which the private constructor casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private HomeTaskOfferItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, is the count of observed local fields, which matches
        // onFieldChange returning false for everything.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[6]
            , (com.task.money.ui.view.SegmentProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[20]
            , (lib.basic.data.net.img.SImgView) bindings[21]
            , (lib.basic.data.net.img.SImgView) bindings[15]
            , (com.task.money.ui.view.SvgaView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (com.task.money.ui.view.ScoreTextView) bindings[23]
        );
        // Clears the tags that mapBindings used to locate the expression views, once each view is
        // held in a field.
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.mBoundView3 = (android.widget.LinearLayout) bindings[3];
        this.mBoundView3.setTag(null);
        this.mBoundView4 = (android.widget.TextView) bindings[4];
        this.mBoundView4.setTag(null);
        this.hintText.setTag(null);
        // Associates root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the initial -1 flags with the full-invalidation bit 0x4, so the first
        // executeBindings binds every view.
        invalidateAll();
    }

    @Override
    public void setBean(@androidx.annotation.Nullable com.task.money.data.bean.offer.HomeTaskOfferBean Bean) {
        // The field is written before the dirty bit is set, so any pass that sees bit 0x1 reads
        // the new bean.
        this.bean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // variable id of bean
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of binding now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable com.task.money.ui.adapter.HomeTaskOfferAdapter2 Adapter) {
        // Only stores the adapter: no dirty bit is set and no rebind is requested, so nothing on
        // screen changes.
        this.adapter = Adapter;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for any id other than 4 or 1, so the caller can tell the variable was not
        // accepted. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 4: bean, 1: adapter
        if (4 == variableId) {
            setBean((com.task.money.data.bean.offer.HomeTaskOfferBean) variable);
        } else if (1 == variableId) {
            setAdapter((com.task.money.ui.adapter.HomeTaskOfferAdapter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and gets another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String beanOfferIncentTitle = null;
        HomeTaskOfferBean bean = this.bean;
        Integer beanOfferRecoPos = null;
        Shaper androidDatabindingCollectionsSImgViewShaperCalled = null;
        List<GoalContent> beanOfferGoalContent = null;
        int integerJavaLangIntegerArrayCollectionsToList15BeanOfferGoalContentSize = 0;
        int viewVISIBLEViewGONE = 0;
        Offer beanOffer = null;
        int intJavaLangIntegerArrayBeanOfferRecoPos = 0;
        boolean javaLangBooleanIntegerArrayBeanOfferRecoPos1ViewGONEViewVISIBLE = false;
        int intBeanOfferRecoPos = 0;
        boolean beanOfferRecoPosIsZero = false;
        String beanOfferRecoReason = null;
        Creative beanCreative = null;
        String beanCreativeIconUrl = null;

        // Mask 0x5 covers bit 0x1 (bean) and bit 0x4 (invalidateAll); every view below depends on
        // one of them.
        if ((dirtyFlags & 0x5L) != 0) {
            androidDatabindingCollectionsSImgViewShaperCalled = ImageShapers.INSTANCE.getDefault();

            // Each read is null-guarded. With a null bean, the strings and URL stay null, the goal
            // size stays 0 and recoPos stays null.
            if (bean != null) {
                // read bean.offer
                beanOffer = bean.getOffer();
                // read bean.creative
                beanCreative = bean.getCreative();
            }


            if (beanOffer != null) {
                // read bean.offer.goalContent
                beanOfferGoalContent = beanOffer.getGoalContent();
                // read bean.offer.recoReason
                beanOfferRecoReason = beanOffer.getRecoReason();
                // read bean.offer.recoPos
                beanOfferRecoPos = beanOffer.getRecoPos();
                // read bean.offer.incentTitle
                beanOfferIncentTitle = beanOffer.getIncentTitle();
            }
            if (beanCreative != null) {
                // read bean.creative.iconUrl
                beanCreativeIconUrl = beanCreative.getIconUrl();
            }

            if (beanOfferGoalContent != null) {
                // read bean.offer.goalContent.size()
                integerJavaLangIntegerArrayCollectionsToList15BeanOfferGoalContentSize = beanOfferGoalContent.size();
            }

            // safeUnbox turns a null recoPos into 0, so a missing recoPos hides mBoundView4 just
            // like an explicit 0.
            intBeanOfferRecoPos = ViewDataBinding.safeUnbox(beanOfferRecoPos);
            // read (bean.offer.goalContent.size() > 1)
            javaLangBooleanIntegerArrayBeanOfferRecoPos1ViewGONEViewVISIBLE = (integerJavaLangIntegerArrayCollectionsToList15BeanOfferGoalContentSize) > (1);
            // read (bean.offer.recoPos == 0)
            beanOfferRecoPosIsZero = intBeanOfferRecoPos == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (javaLangBooleanIntegerArrayBeanOfferRecoPos1ViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (beanOfferRecoPosIsZero) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read (bean.offer.goalContent.size() > 1) ? View.VISIBLE : View.GONE
            viewVISIBLEViewGONE = ((javaLangBooleanIntegerArrayBeanOfferRecoPos1ViewGONEViewVISIBLE) ? (View.VISIBLE) : View.GONE);
            // read (bean.offer.recoPos == 0) ? View.GONE : View.VISIBLE
            intJavaLangIntegerArrayBeanOfferRecoPos = ((beanOfferRecoPosIsZero) ? (View.GONE) : View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Passes the creative's icon URL, the small placeholder drawable and the default
            // shaper; the URL may be null here.
            SImgViewBindingAdapter.load(this.iconImage, beanCreativeIconUrl, null, null, null, null,
                AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small),
                null, null, null, null, androidDatabindingCollectionsSImgViewShaperCalled, null, null);
            this.mBoundView3.setVisibility(viewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mBoundView4, beanOfferRecoReason);
            this.mBoundView4.setVisibility(intJavaLangIntegerArrayBeanOfferRecoPos);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, beanOfferIncentTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x4 from invalidateAll, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: bit 0x4 alone makes the next pass rebind every view, so
            // other pending bits are not needed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered for this binding, so no field change ever requires a
        // rebind.
        return false;
    }
}
