/*
 * Fills the recommend layout from a WithdrawPopupDialog: a banner image from the model's source,
 * the offer's icon, title and goal texts, an SVGA animation, and click handlers for the detail and
 * confirm actions. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes
 * and clears both under the lock, walks the model's object chain and hands every value to a
 * binding adapter in one pass. Nothing is observed, so all views refresh together and only when
 * the model is set again or the binding is invalidated.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class RecommendDialogBindingImpl extends RecommendDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the three views bound to no expression are found by id, at slots 9 to 11; slots 1
        // to 8 hold the bound views and slot 0 the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.moneychalo.chalo.R.id.top_bg, 9);
        sViewsWithIds.put(com.moneychalo.chalo.R.id.recommend_title, 10);
        sViewsWithIds.put(com.moneychalo.chalo.R.id.bottom_bg, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public RecommendDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecommendDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to the base class parameters: banner 1, actionView 2, icon 3, subtitle 4, goal
        // 5, title 6, SvgaView 7, description 8.
        super(bindingComponent, root, 0
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (lib.basic.data.net.img.SImgView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (com.task.money.ui.view.SvgaView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared on the root and the eight bound views, but not on the three id-mapped
        // ones.
        this.bannerImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionView.setTag(null);
        this.incentTitleText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        this.incentGoalText.setTag(null);
        this.svgaView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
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
            setViewModel((com.task.money.ui.dialog.WithdrawPopupDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.task.money.ui.dialog.WithdrawPopupDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so change notifications are always declined.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen in one locked step, so bits set during the pass survive
            // for the next one.
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelOfferBeanOfferIncentGoal = null;
        java.lang.String viewModelOfferBeanCreativeIconUrl = null;
        java.lang.String viewModelOfferBeanOfferIncentTitle = null;
        com.task.money.ui.dialog.WithdrawPopupDialog viewModel = mViewModel;
        java.lang.String viewModelSource = null;
        com.task.money.data.bean.SvgaInfo viewModelSvgaInfo = null;
        com.task.money.data.bean.offer.Creative viewModelOfferBeanCreative = null;
        lib.basic.data.net.img.Shaper imageShaperDefault = null;
        com.task.money.data.bean.offer.HomeTaskOfferBean viewModelOfferBean = null;
        lib.basic.databinding.onbind.ClickBinding viewModelConfirmClick = null;
        com.task.money.data.bean.offer.Offer viewModelOfferBeanOffer = null;
        lib.basic.databinding.onbind.ClickBinding viewModelDetailClick = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // The default shaper is fetched on every rebind rather than kept, and only the icon
            // load uses it.
            imageShaperDefault = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();


                // A null model leaves every value null, so the texts receive null, the images load
                // with a null source and the click bindings get null.
                if (viewModel != null) {
                    // read viewModel.source
                    viewModelSource = viewModel.getSource();
                    // read viewModel.confirmClick
                    viewModelConfirmClick = viewModel.getConfirmClick();
                    // read viewModel.detailClick
                    viewModelDetailClick = viewModel.getDetailClick();
                    // read viewModel.svgaInfo
                    viewModelSvgaInfo = viewModel.getSvgaInfo();
                    // read viewModel.offerBean
                    viewModelOfferBean = viewModel.getOfferBean();
                }


                // Each step of the chain is null-checked; for example, a model whose offerBean is
                // null still yields the source and click bindings, while the icon URL, title and
                // goal stay null.
                if (viewModelOfferBean != null) {
                    // read viewModel.offerBean.creative
                    viewModelOfferBeanCreative = viewModelOfferBean.getCreative();
                    // read viewModel.offerBean.offer
                    viewModelOfferBeanOffer = viewModelOfferBean.getOffer();
                }


                if (viewModelOfferBeanCreative != null) {
                    // read viewModel.offerBean.creative.iconUrl
                    viewModelOfferBeanCreativeIconUrl = viewModelOfferBeanCreative.getIconUrl();
                }


                if (viewModelOfferBeanOffer != null) {
                    // read viewModel.offerBean.offer.incentGoal
                    viewModelOfferBeanOfferIncentGoal = viewModelOfferBeanOffer.getIncentGoal();
                    // read viewModel.offerBean.offer.incentTitle
                    viewModelOfferBeanOfferIncentTitle = viewModelOfferBeanOffer.getIncentTitle();
                }
        }
        // All bindings share mask 0x3, so a new model (0x1) or a full invalidation (0x2)
        // re-applies every view; there are no partial updates.
        if ((dirtyFlags & 0x3L) != 0) {

            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.bannerImage, viewModelSource, null, null, null, null, null, null, null, null, null, null, null, null);
            // actionView and subtitleText both get the detail click, while descriptionText gets
            // the confirm click.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.actionView, viewModelDetailClick);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incentTitleText, viewModelOfferBeanOfferIncentTitle);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.subtitleText, viewModelDetailClick);
            // The icon load is the only one with a placeholder drawable and a shaper; the banner
            // load passes only its source.
            lib.basic.databinding.binding.SImgViewBindingAdapter.load(this.iconImage, viewModelOfferBeanCreativeIconUrl, null, null, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, imageShaperDefault, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.incentGoalText, viewModelOfferBeanOfferIncentGoal);
            com.task.money.svga.SvgaBindingAdapter.setInfo(this.svgaView, viewModelSvgaInfo, null);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.descriptionText, viewModelConfirmClick);
        }
    }
}
