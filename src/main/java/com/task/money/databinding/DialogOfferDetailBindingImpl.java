/*
 * Implements the offer detail binding. The constructor collects the layout's views into 28 slots,
 * clears the markers on the 11 that carry expressions, and schedules a full bind. Setting
 * offerBean or viewModel, or a change in either observed LiveData, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits and refreshes only the view
 * groups whose inputs changed. Texts and images come from the offer bean variable, while the click
 * handlers, the goal list and the loading-driven visibility come from the view model and its
 * LiveData.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.Creative;
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;
import com.task.money.ui.adapter.GoalListAdapter;
import com.task.money.ui.dialog.OfferDetailDialog2;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.ImageShapers;
import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;

public class DialogOfferDetailBindingImpl extends DialogOfferDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to build.
        sIncludes = null;
        // Maps the ids of views without expressions to slots 11 to 27; slots 0 to 10 hold the
        // views that carry expressions, found through the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_image_upload, 11);
        sViewsWithIds.put(R.id.ll_container, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.nested_sc, 14);
        sViewsWithIds.put(R.id.more_item, 15);
        sViewsWithIds.put(R.id.list_bg, 16);
        sViewsWithIds.put(R.id.type_divider, 17);
        sViewsWithIds.put(R.id.task_title, 18);
        sViewsWithIds.put(R.id.tasks_number, 19);
        sViewsWithIds.put(R.id.reward_title, 20);
        sViewsWithIds.put(R.id.reward_number, 21);
        sViewsWithIds.put(R.id.offer_rule, 22);
        sViewsWithIds.put(R.id.offer_rules, 23);
        sViewsWithIds.put(R.id.get, 24);
        sViewsWithIds.put(R.id.coin, 25);
        sViewsWithIds.put(R.id.error_icon, 26);
        sViewsWithIds.put(R.id.error_desc, 27);
    }
    /**
     * Root LinearLayout from slot 0; it has no public field in the parent type.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogOfferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the lookup array at 28, one entry for every slot index cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogOfferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two LiveData slots used in onFieldChange: 0 for loading and 1
        // for the offer. Each cast must match the view type placed in that slot.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (lib.basic.ui.view.RoundLayout) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (lib.basic.data.net.img.SImgView) bindings[2]
            , (lib.basic.ui.view.list.SRecycleView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.task.money.ui.view.MaxHeightNestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (lib.basic.data.net.img.SImgView) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[7]
            , (lib.basic.ui.view.RoundLayout) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[11]
            );
        // Clears the binding markers that mapBindings used to locate these views.
        this.imageIcon.setTag(null);
        this.detailText.setTag(null);
        this.realImage.setTag(null);
        this.goalList.setTag(null);
        this.optionsLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.incentTitleText.setTag(null);
        this.iconImage.setTag(null);
        this.incentGoalText.setTag(null);
        this.flagLayout.setTag(null);
        this.roundOptions.setTag(null);
        // Ties the root view to this binding, so a later bind(view) on the same root can find it.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this narrows it to 0x10. Every group mask in
        // executeBindings (0x14, 0x1b, 0x18, 0x1a, 0x19) contains 0x10, so the first pass
        // refreshes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against setters and LiveData callbacks racing with
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial 0x10 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 4 = offerBean, 5 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (4 == variableId) {
            setOfferBean((com.task.money.data.bean.offer.HomeTaskOfferBean) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.task.money.ui.dialog.OfferDetailDialog2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.task.money.ui.dialog.OfferDetailDialog2 ViewModel) {
        // The field is stored before 0x8 is set, so the pass triggered by requestRebind reads the
        // new value. 0x8 falls inside the 0x18, 0x1a and 0x19 masks, so handlers, adapter, goal
        // list and visibility are recomputed, but the offer texts are not.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells any observers of this binding that the viewModel variable, id 5, changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOfferBean(@Nullable com.task.money.data.bean.offer.HomeTaskOfferBean OfferBean) {
        // 0x4 hits only the 0x14 mask, so texts and images refresh from the new bean while the
        // goal list keeps following the view model's LiveData.
        this.mOfferBean = OfferBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVisible((LiveResult<Boolean>) object, fieldId);
            case 1 :
                return onChangeOfferBean((LiveResult<HomeTaskOfferBean>) object, fieldId);
        }
        return false;
    }
    // field id 0 means every property of the observed value changed
    private boolean onChangeVisible(LiveResult<Boolean> ViewModelLoadingLiveData, int fieldId) {
        // Sets 0x1, which reaches only the 0x19 group, so a loading toggle updates visibility
        // without touching texts, handlers or the list.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOfferBean(LiveResult<HomeTaskOfferBean> OfferBeanOfferLiveData, int fieldId) {
        // Sets 0x2, which reaches only the 0x1a group, so a new offer value refreshes the adapter
        // and goal items alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTaskOfferBean offerBean = mOfferBean;
        OfferDetailDialog2 viewModel = mViewModel;
        Shaper imageShaper = null;
        String offerBeanOfferIncentGoal = null;
        String offerBeanOfferIncentTitle = null;
        String offerBeanCreativeIconUrl = null;
        String offerBeanCreativeRealUrl = null;
        Offer offerBeanOffer = null;
        Creative offerBeanCreative = null;
        int optionsVisibility = 0;
        int roundOptionsVisibility = 0;
        ClickBinding OfferDetailDialog2LoadingHandler = null;
        ClickBinding OfferDetailDialog2ConfirmClick = null;
        ClickBinding OfferDetailDialog2CloseClick = null;
        GoalListAdapter OfferDetailDialog2RecyclerAdapter = null;
        LiveData<HomeTaskOfferBean> viewModelOfferLiveData = null;
        HomeTaskOfferBean viewModelOfferLiveDataValue = null;
        Offer viewModelOfferLiveDataValueOffer = null;
        List<GoalContent> offerBeanOfferGoalContent = null;
        LiveData<Boolean> viewModelLoadingLiveData = null;
        boolean viewModelLoadingLiveDataValue = false;

        // Runs for 0x4 or 0x10. Each read is guarded, so a null bean, offer or creative leaves the
        // matching strings null and the views are bound with null.
        if ((dirtyFlags & 0x14L) != 0) {
            imageShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();

                if (offerBean != null) {
                    // read offerBean.offer
                    offerBeanOffer = offerBean.getOffer();
                    // read offerBean.creative
                    offerBeanCreative = offerBean.getCreative();
                }


                if (offerBeanOffer != null) {
                    // read offerBean.offer.incentGoal
                    offerBeanOfferIncentGoal = offerBeanOffer.getIncentGoal();
                    // read offerBean.offer.incentTitle
                    offerBeanOfferIncentTitle = offerBeanOffer.getIncentTitle();
                }


                if (offerBeanCreative != null) {
                    // read offerBean.creative.iconUrl
                    offerBeanCreativeIconUrl = offerBeanCreative.getIconUrl();
                    // read offerBean.creative.realUrl
                    offerBeanCreativeRealUrl = offerBeanCreative.getRealUrl();
                }
        }
        // Covers every group driven by the view model. For example, setViewModel alone gives 0x8:
        // 0x8 & 0x1b is 0x8, so this block runs, while 0x8 & 0x14 is 0, so the offer block above
        // is skipped.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadingHandler()
                        OfferDetailDialog2LoadingHandler = viewModel.getLoadingHandler();
                        // read viewModel.getConfirmClick()
                        OfferDetailDialog2ConfirmClick = viewModel.getConfirmClick();
                        // read viewModel.getCloseClick()
                        OfferDetailDialog2CloseClick = viewModel.getCloseClick();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAdapter()
                        OfferDetailDialog2RecyclerAdapter = viewModel.getAdapter();
                        // read viewModel.getOfferLiveData()
                        viewModelOfferLiveData = viewModel.getOfferLiveData();
                    }


                    // Points slot 1 at the LiveData just read, so later changes of the current
                    // view model's offer arrive at onChangeOfferBean.
                    updateLiveDataRegistration(1, viewModelOfferLiveData);


                    // A null anywhere along offerLiveData, its value and its offer leaves
                    // goalContent null.
                    if (viewModelOfferLiveData != null) {
                        // read viewModel.offerLiveData.getValue()
                        viewModelOfferLiveDataValue = viewModelOfferLiveData.getValue();
                    }


                    if (viewModelOfferLiveDataValue != null) {
                        // read viewModel.offerLiveData.value.offer
                        viewModelOfferLiveDataValueOffer = viewModelOfferLiveDataValue.getOffer();
                    }


                    if (viewModelOfferLiveDataValueOffer != null) {
                        // read viewModel.offerLiveData.value.offer.goalContent
                        offerBeanOfferGoalContent = viewModelOfferLiveDataValueOffer.getGoalContent();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingLiveData
                        viewModelLoadingLiveData = viewModel.isLoadingLiveData();
                    }


                    // Points slot 0 at the loading LiveData, so its changes arrive at
                    // onChangeVisible.
                    updateLiveDataRegistration(0, viewModelLoadingLiveData);


                    // read viewModel.loadingLiveData.getValue()
                    viewModelLoadingLiveDataValue = ViewDataBinding.safeUnbox(viewModelLoadingLiveData != null ? viewModelLoadingLiveData.getValue() : null);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(viewModelLoadingLiveDataValue) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // safeUnbox turns a missing LiveData or a null value into false. A value of
                    // true gives optionsLayout VISIBLE and roundOptions GONE; false or null gives
                    // the reverse.
                    optionsVisibility = viewModelLoadingLiveDataValue ? View.VISIBLE : View.GONE;
                    roundOptionsVisibility = viewModelLoadingLiveDataValue ? View.GONE : View.VISIBLE;
            }
        }
        // imageIcon gets the close click, detailText the loading handler and optionsLayout the
        // confirm click; with a null view model all three receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setOnClick(this.imageIcon, OfferDetailDialog2CloseClick);
            ViewBindingAdapter.setOnClick(this.detailText, OfferDetailDialog2LoadingHandler);
            ViewBindingAdapter.setOnClick(this.optionsLayout, OfferDetailDialog2ConfirmClick);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Both images load a URL from the creative along with a drawable resource; only
            // iconImage also gets the default shaper read at the top of the offer block.
            SImgViewBindingAdapter.load(this.realImage, offerBeanCreativeRealUrl, null, null, null, null, AppCompatResources.getDrawable(this.realImage.getContext(), R.drawable.img_img), null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.incentTitleText, offerBeanOfferIncentTitle);
            SImgViewBindingAdapter.load(this.iconImage, offerBeanCreativeIconUrl, null, null, null, null, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, imageShaper, null, null);
            TextViewBindingAdapter.setText(this.incentGoalText, offerBeanOfferIncentGoal);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The goal items come from the view model's offer LiveData, not from the offerBean
            // variable, and are passed together with the adapter from getAdapter.
            RecycleViewBinding.setAdapter(this.goalList, OfferDetailDialog2RecyclerAdapter, null, offerBeanOfferGoalContent, null, null, null);
        }
        // Applies the visibilities computed in the 0x19 block, only when the loading, view model
        // or full-rebind bit is set.
        if ((dirtyFlags & 0x19L) != 0) {

            this.optionsLayout.setVisibility(optionsVisibility);
            this.roundOptions.setVisibility(roundOptionsVisibility);
        }
    }
    // bits: 0x1 loading live data, 0x2 offer live data, 0x4 offerBean, 0x8 viewModel, 0x10 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
