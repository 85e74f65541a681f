/*
 * Binds the offer detail dialog layout to two variables, a HomeTaskOfferBean offer and an
 * OfferDetailDialog. It also binds two LiveData values the dialog exposes: a loading flag and the
 * dialog's own offer data. Setters and LiveData observers only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them, computes
 * values for the blocks whose bits are set, and writes visibility, text, images, click handlers
 * and the step list adapter. The offer variable drives titles, icons and step visibility, while
 * the dialog's LiveData drives the root visibility and the goal items.
 */
package com.task.money.databinding;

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
import com.task.money.ui.adapter.OfferGoalAdapter;
import com.task.money.ui.dialog.OfferDetailDialog;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.utils.LayoutManagers;

public class TaskOfferBinding extends DialogOfferDetailBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The views listed here get slots 11 to 41 by resource id only. The ten views that carry
        // expressions take slots 1 to 10 from their layout tags, and the root takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_image_upload, 11);
        sViewsWithIds.put(R.id.tv_offer_coins, 12);
        sViewsWithIds.put(R.id.view_offer_divide, 13);
        sViewsWithIds.put(R.id.tv_offer_diamonds, 14);
        sViewsWithIds.put(R.id.ll_container, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.ll_tag, 17);
        sViewsWithIds.put(R.id.tv_tag_one, 18);
        sViewsWithIds.put(R.id.tv_tag_two, 19);
        sViewsWithIds.put(R.id.tv_tag_three, 20);
        sViewsWithIds.put(R.id.nested_sc, 21);
        sViewsWithIds.put(R.id.more_item, 22);
        sViewsWithIds.put(R.id.list_bg, 23);
        sViewsWithIds.put(R.id.type_divider, 24);
        sViewsWithIds.put(R.id.task_title, 25);
        sViewsWithIds.put(R.id.tasks_number, 26);
        sViewsWithIds.put(R.id.reward_title, 27);
        sViewsWithIds.put(R.id.reward_number, 28);
        sViewsWithIds.put(R.id.tv_task_fail, 29);
        sViewsWithIds.put(R.id.ll_custom, 30);
        sViewsWithIds.put(R.id.custom, 31);
        sViewsWithIds.put(R.id.goal_name, 32);
        sViewsWithIds.put(R.id.offer_rule, 33);
        sViewsWithIds.put(R.id.offer_rules, 34);
        sViewsWithIds.put(R.id.get, 35);
        sViewsWithIds.put(R.id.coin, 36);
        sViewsWithIds.put(R.id.ll_extra_diamond, 37);
        sViewsWithIds.put(R.id.tv_extra_diamond, 38);
        sViewsWithIds.put(R.id.rl_status, 39);
        sViewsWithIds.put(R.id.error_icon, 40);
        sViewsWithIds.put(R.id.error_desc, 41);
    }
    /**
     * The root LinearLayout from slot 0 is kept in this class, apart from the views handed to the
     * superclass.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TaskOfferBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the slot count: the root, ten tagged views and the thirty-one id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private TaskOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the dialog's loading LiveData
        // and slot 1 for its offer LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (lib.basic.ui.view.RoundLayout) bindings[16]
            , (com.task.money.ui.view.CustomLayout) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[35]
            , (com.task.money.ui.view.DrawableTextView) bindings[32]
            , (lib.basic.data.net.img.SImgView) bindings[2]
            , (lib.basic.ui.view.list.SRecycleView) bindings[6]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.task.money.ui.view.MaxHeightNestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (lib.basic.data.net.img.SImgView) bindings[3]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (lib.basic.ui.view.RoundLayout) bindings[39]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // These views were located through their layout tags in mapBindings; the tags are cleared
        // once the references are held.
        this.clRoot.setTag(null);
        this.ivIcon.setTag(null);
        this.tvStepOne.setTag(null);
        this.sivCoin.setTag(null);
        this.rvSteps.setTag(null);
        this.llMoney.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProgressComp.setTag(null);
        this.sivDiamond.setTag(null);
        this.tvTag.setTag(null);
        this.llBtn.setTag(null);
        // setRootTag lets the library find this binding from the root view later, and
        // invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. Every view-writing block in executeBindings
                // has a mask that includes it, so the next pass recomputes and writes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings, which resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 and 5 are the ids for offer and detailDialog. Any other id returns false, and a value
        // of the wrong type for either id fails in the cast.
        if (4 == variableId) {
            setOffer((com.task.money.data.bean.offer.HomeTaskOfferBean) variable);
        }
        else if (5 == variableId) {
            setDetailDialog((com.task.money.ui.dialog.OfferDetailDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffer(@Nullable com.task.money.data.bean.offer.HomeTaskOfferBean Offer) {
        this.offer = Offer;
        synchronized(this) {
            // The offer bit limits the next pass to the blocks guarded by 0x14;
            // notifyPropertyChanged(4) then tells this binding's listeners that offer changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDetailDialog(@Nullable com.task.money.ui.dialog.OfferDetailDialog DetailDialog) {
        this.detailDialog = DetailDialog;
        synchronized(this) {
            // 0x8 makes the next pass re-read the binders, the adapter and both LiveData from the
            // new dialog. With null, all three click binders become null, both LiveData
            // registrations are dropped and clRoot is hidden.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration; the casts assume
        // both LiveData the dialog returns are LiveResult instances.
        switch (localFieldId) {
            case 0 :
                return onChangeShowFlag((lib.basic.ext.live.LiveResult<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeOffer((lib.basic.ext.live.LiveResult<com.task.money.data.bean.offer.HomeTaskOfferBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowFlag(lib.basic.ext.live.LiveResult<java.lang.Boolean> ShowFlag, int fieldId) {
        // Only fieldId 0, which a LiveData observer reports when its value changes, sets the bit;
        // returning true makes the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOffer(lib.basic.ext.live.LiveResult<com.task.money.data.bean.offer.HomeTaskOfferBean> Offer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its null, false or 0 default when its block is skipped. No stale value
        // reaches a view, because every write below uses the same mask as the block that computes
        // it.
        Shaper dataPredictImgVarDataPredictImgShaper = null;
        boolean realIsRealOneTask = false;
        String titleCurrentTaskTitle = null;
        List<GoalContent> offerGoalContent = null;
        // Both variables are read once into locals, so one pass works on a single pair even if a
        // setter runs meanwhile.
        HomeTaskOfferBean offer = this.offer;
        Offer offerOffer = null;
        Creative offerCreative = null;
        ClickBinding dataPredictDataLoadingCloseBinder = null;
        LiveData dataLoading = null;
        LiveData offerData = null;
        HomeTaskOfferBean offerDataValue = null;
        Offer offerDataOffer = null;
        String creativeRealUrl = null;
        String creativeIconUrl = null;
        boolean webRecvSetValueSdkFlags = false;
        ClickBinding dataPredictDataLoadingTaskClickBinder = null;
        boolean offerIsFakeOneTask = false;
        boolean oneTask = false;
        int viewRecvSetVisibilityValueViewGONEViewVISIBLE1 = 0;
        int stepsVisibility = 0;
        OfferDetailDialog detailDialog = this.detailDialog;
        ClickBinding dataPredictDataLoadingAdpClickBinder = null;
        OfferGoalAdapter webRecvView22Adapter = null;
        LayoutManagers.LayoutManagerFactory viewRecvSetLayoutManagerDispatcherLinearLayoutManager = null;
        String realIncentTitle = null;

        // Runs on an offer change or a full invalidation. If offer is null, or it has no Offer or
        // Creative, the titles and URLs stay null and realIsRealOneTask stays false.
        if ((dirtyFlags & 0x14L) != 0) {
            dataPredictImgVarDataPredictImgShaper = lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault();

            if (offer != null) {
                offerOffer = offer.getOffer();
                offerCreative = offer.getCreative();
            }

            if (offerOffer != null) {
                titleCurrentTaskTitle = offerOffer.currentTaskTitle();
                realIsRealOneTask = offerOffer.isRealOneTask();
                realIncentTitle = offerOffer.getIncentTitle();
            }
            // 0x40 and 0x20 record which branch of the one-task check applies; only 0x20, the
            // not-real case, is read later to decide whether isFakeOneTask must be asked.
            if ((dirtyFlags & 0x14L) != 0) {
                if (realIsRealOneTask) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if (offerCreative != null) {
                creativeIconUrl = offerCreative.getIconUrl();
                creativeRealUrl = offerCreative.getRealUrl();
            }
        }
        // The layout manager is computed and applied only when the full-invalidation bit is set,
        // so offer or dialog changes leave the step list's layout manager in place.
        if ((dirtyFlags & 0x10L) != 0) {
            viewRecvSetLayoutManagerDispatcherLinearLayoutManager = LayoutManagers.Companion.getDefault();
        }
        // 0x1b covers every dialog-related bit: a dialog change, either LiveData change, or a full
        // invalidation.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                if (detailDialog != null) {
                    dataPredictDataLoadingCloseBinder = detailDialog.getLoadingBinder();
                    dataPredictDataLoadingTaskClickBinder = detailDialog.getClickBinder();
                    dataPredictDataLoadingAdpClickBinder = detailDialog.getCloseBinder();
                }
            }
            // The goal items come from the dialog's LiveData, not from the offer variable.
            // Registering under slot 1 replaces any earlier observer in that slot, and a null
            // LiveData just clears the slot.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (detailDialog != null) {
                    webRecvView22Adapter = detailDialog.getAdapter();
                    offerData = detailDialog.getOfferData();
                }
                updateLiveDataRegistration(1, offerData);

                if (offerData != null) {
                    offerDataValue = (HomeTaskOfferBean) offerData.getValue();
                }
                if (offerDataValue != null) {
                    offerDataOffer = offerDataValue.getOffer();
                }
                if (offerDataOffer != null) {
                    offerGoalContent = offerDataOffer.getGoalContent();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (detailDialog != null) {
                    dataLoading = detailDialog.getLoading();
                }
                updateLiveDataRegistration(0, dataLoading);

                // safeUnbox turns a null LiveData or a null value into false. For example, a value
                // of true gives View.VISIBLE for clRoot, while false or null gives View.GONE.
                webRecvSetValueSdkFlags = ViewDataBinding.safeUnbox(dataLoading != null ? (Boolean) dataLoading.getValue() : null);
                if ((dirtyFlags & 0x19L) != 0) {
                    // The 0x100 and 0x80 bits only record the branch taken; nothing later in this
                    // pass reads them.
                    if (webRecvSetValueSdkFlags) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                viewRecvSetVisibilityValueViewGONEViewVISIBLE1 = webRecvSetValueSdkFlags ? View.VISIBLE : View.GONE;
            }
        }
        // isFakeOneTask is asked only when isRealOneTask was false, so a real one-task offer never
        // reaches it; a null Offer leaves offerIsFakeOneTask false.
        if ((dirtyFlags & 0x20L) != 0 && offerOffer != null) {
            offerIsFakeOneTask = offerOffer.isFakeOneTask();
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // the step list is hidden for real and fake one-task offers
            oneTask = realIsRealOneTask ? true : offerIsFakeOneTask;
            if ((dirtyFlags & 0x14L) != 0) {
                if (oneTask) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Example: isRealOneTask false and isFakeOneTask true give oneTask true and hide
            // rvSteps; with both false the list stays visible.
            stepsVisibility = oneTask ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            this.clRoot.setVisibility(viewRecvSetVisibilityValueViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // ivIcon gets the dialog's close binder, tvStepOne its loading binder and llMoney its
            // click binder; with no dialog, all three receive null.
            ViewBindingAdapter.setOnClick(this.ivIcon, dataPredictDataLoadingAdpClickBinder);
            ViewBindingAdapter.setOnClick(this.tvStepOne, dataPredictDataLoadingCloseBinder);
            ViewBindingAdapter.setOnClick(this.llMoney, dataPredictDataLoadingTaskClickBinder);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Each image gets its own placeholder drawable, and only sivDiamond also receives the
            // default Shaper computed above.
            SImgViewBindingAdapter.load(this.sivCoin, creativeRealUrl, null, null, null, null, AppCompatResources.getDrawable(this.sivCoin.getContext(), R.drawable.img_img), null, null, null, null, null, null, null);
            this.rvSteps.setVisibility(stepsVisibility);
            TextViewBindingAdapter.setText(this.tvProgressComp, realIncentTitle);
            SImgViewBindingAdapter.load(this.sivDiamond, creativeIconUrl, null, null, null, null, AppCompatResources.getDrawable(this.sivDiamond.getContext(), R.drawable.img_place_holder_small), null, null, null, null, dataPredictImgVarDataPredictImgShaper, null, null);
            TextViewBindingAdapter.setText(this.tvTag, titleCurrentTaskTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // When the dialog, its offer LiveData or that value's Offer is missing, the goal list
            // passed here is null, and with no dialog the adapter is null as well.
            RecycleViewBinding.setAdapter(this.rvSteps, webRecvView22Adapter, null, offerGoalContent, null, null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            RecycleViewBinding.setLayoutManager(this.rvSteps, viewRecvSetLayoutManagerDispatcherLinearLayoutManager, false);
        }
    }
    /**
     * Bits: 0x1 loading LiveData changed, 0x2 offer LiveData changed, 0x4 offer set, 0x8
     * detailDialog set, 0x10 full invalidation; 0x20 to 0x400 are set only on the local copy
     * inside executeBindings. The field starts as all ones, but the constructor's invalidateAll
     * replaces that with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
