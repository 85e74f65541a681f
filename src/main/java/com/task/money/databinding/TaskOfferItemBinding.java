/*
 * Binds one offer item from a HomeTaskOfferBean. It loads a circular icon, sets a progress bar and
 * several text views, and shows or hides a goal block and a reco reason view. Construction maps
 * the item's views into a 33-slot array and passes them to NewItemOfferBinding. It then clears
 * their lookup tags, stores itself on the root and marks everything dirty. setBean stores the
 * bean, sets a dirty bit and asks for a rebind. executeBindings then snapshots and clears the
 * dirty bits under the object's lock, and if the bean bit or the full-rebind bit is set, it
 * recomputes every value and writes it to the views. The adapter variable is only stored and plays
 * no part in binding.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.Creative;
import com.task.money.data.bean.offer.GoalContent;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.offer.Offer;
import com.task.money.ui.adapter.HomeTaskOfferAdapter3;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.data.net.img.ImageShapers;
import lib.basic.databinding.binding.SImgViewBindingAdapter;

/**
 * Implements the bean and adapter setters declared by NewItemOfferBinding and performs the actual
 * view updates.
 */
public class TaskOfferItemBinding extends NewItemOfferBinding  {

    /**
     * There are no included layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id looked up by id to its slot in the bindings array, covering slots 8 to 32.
     * Slots 0 to 7 are not listed here; they hold the root and the seven views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index read in the private constructor. For example, slot
        // 8 is cast to a CardView there, so remapping an id here without changing that cast breaks
        // construction.
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.rl_item, 9);
        sViewsWithIds.put(R.id.offer_content_primary, 10);
        sViewsWithIds.put(R.id.ll_desc, 11);
        sViewsWithIds.put(R.id.tv_progress_comp, 12);
        sViewsWithIds.put(R.id.tv_progress_all, 13);
        sViewsWithIds.put(R.id.ll_get_money, 14);
        sViewsWithIds.put(R.id.rl_money, 15);
        sViewsWithIds.put(R.id.ll_reward, 16);
        sViewsWithIds.put(R.id.ll_money, 17);
        sViewsWithIds.put(R.id.siv_coin, 18);
        sViewsWithIds.put(R.id.money, 19);
        sViewsWithIds.put(R.id.ll_diamond, 20);
        sViewsWithIds.put(R.id.siv_diamond, 21);
        sViewsWithIds.put(R.id.diamond, 22);
        sViewsWithIds.put(R.id.tv_money_grey, 23);
        sViewsWithIds.put(R.id.tv_mutil, 24);
        sViewsWithIds.put(R.id.more_money, 25);
        sViewsWithIds.put(R.id.btn_name, 26);
        sViewsWithIds.put(R.id.rl_siv_btn, 27);
        sViewsWithIds.put(R.id.siv_btn, 28);
        sViewsWithIds.put(R.id.tv_top_icon, 29);
        sViewsWithIds.put(R.id.svga, 30);
        sViewsWithIds.put(R.id.tv_time, 31);
        sViewsWithIds.put(R.id.tv_tag_new, 32);
    }
    /**
     * Root of the item layout, taken from slot 0 and kept private.
     */
    @NonNull
    private final RelativeLayout rootLayout2;
    /**
     * The goal block from slot 5. executeBindings switches its visibility.
     */
    @NonNull
    private final LinearLayout descLayout;
    /**
     * Shows the reco reason text. It is taken from slot 7.
     */
    @NonNull
    private final TextView recoReasonView;

    /**
     * mapBindings walks the root's view tree into an array of 33 slots, indices 0 to 32, using the
     * views' tags and the id map above.
     */
    public TaskOfferItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TaskOfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (lib.basic.data.net.img.SImgView) bindings[28]
            , (lib.basic.data.net.img.SImgView) bindings[18]
            , (lib.basic.data.net.img.SImgView) bindings[21]
            , (com.task.money.ui.view.SvgaView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
        );
        // Clears the tags that marked these views for lookup, so no binding markers stay in the
        // views' tags after construction.
        this.iconImage.setTag(null);
        this.rootLayout2 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.descLayout = (android.widget.LinearLayout) bindings[5];
        this.descLayout.setTag(null);
        this.recoReasonView = (android.widget.TextView) bindings[7];
        this.recoReasonView.setTag(null);
        this.progressBar.setTag(null);
        this.priceText.setTag(null);
        this.coinText.setTag(null);
        this.tipText.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks everything dirty and asks for the first pass, so the views are filled before any
        // bean is set. With a null bean they get no text, progress 0, and hidden goal and reason
        // views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This line assigns the flags rather than ORing a bit in. The value 0x4 falls inside
            // the 0x5 mask that executeBindings tests, so it forces a full recompute.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The field is zero only after executeBindings has
            // taken its snapshot and nothing has been set since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 4 and 1 select bean and adapter. The cast throws ClassCastException if the object is
        // the wrong type.
        if (4 == variableId) {
            setBean((HomeTaskOfferBean) variable);
        }
        else if (1 == variableId) {
            setAdapter((HomeTaskOfferAdapter3) variable);
        }
        else {
            // Unknown ids change nothing and are reported through the false return.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable HomeTaskOfferBean bean) {
        // The bean is stored before the dirty bit is set under the lock. A pass that sees the bit
        // therefore reads the new bean.
        this.bean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 4, the same id setVariable maps to the bean, so listeners on that property are
        // notified.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable HomeTaskOfferAdapter3 adapter) {
        // Only stores the adapter. No dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.adapter = adapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step. A setBean that runs after this point
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeTaskOfferBean bean = this.bean;
        String binImgUrlIc = null;
        String binOfferRecoReason = null;
        String binOfferGetFinish_count = null;
        String binOfferCurrentTaskTitle = null;
        String binOfferIncentTitle = null;
        int binOfferConsumePercent = 0;
        int descVisibility = 0;
        int recoReasonVisibility = 0;
        Shaper instanceImageShaperCircle = null;
        // The 0x5 mask covers the bean bit 0x1 and the full-rebind bit 0x4. If neither is set, no
        // view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            instanceImageShaperCircle = ImageShapers.INSTANCE.circle();
            Offer binOffer = null;
            Creative binCreative = null;
            // A null bean leaves offer and creative null, so every value below keeps its default:
            // null text, zero progress and zero goals.
            if (bean != null) {
                binOffer = bean.getOffer();
                binCreative = bean.getCreative();
            }

            List<GoalContent> binOfferGoalContent = null;
            Integer binOfferRecoPos = null;
            Integer binOfferConsumePercentBoxed = null;
            if (binOffer != null) {
                binOfferCurrentTaskTitle = binOffer.currentTaskTitle();
                binOfferGoalContent = binOffer.getGoalContent();
                binOfferRecoReason = binOffer.getRecoReason();
                binOfferRecoPos = binOffer.getRecoPos();
                binOfferGetFinish_count = binOffer.getFinish_count();
                binOfferConsumePercentBoxed = binOffer.getConsumePercent();
                binOfferIncentTitle = binOffer.getIncentTitle();
            }
            if (binCreative != null) {
                binImgUrlIc = binCreative.getIconUrl();
            }

            // A null goal list counts as zero goals.
            int goalCount = binOfferGoalContent != null ? binOfferGoalContent.size() : 0;
            // safeUnbox turns a null Integer into 0. A missing reco position therefore hides the
            // reason view, and a missing percent sets progress to 0.
            int recoPos = ViewDataBinding.safeUnbox(binOfferRecoPos);
            binOfferConsumePercent = ViewDataBinding.safeUnbox(binOfferConsumePercentBoxed);
            // For example, 3 goals gives true here and the goal block becomes VISIBLE, while 0 or
            // 1 goal hides it. A recoPos of 2 shows the reason view, and 0 or null hides it.
            boolean hasSeveralGoals = goalCount > 1;
            boolean recoPosIsZero = recoPos == 0;
            // Records the chosen branches in the local bits 0x8/0x10 and 0x20/0x40. Only the local
            // copy changes; mDirtyFlags is not touched.
            if((dirtyFlags & 0x5L) != 0) {
                if(hasSeveralGoals) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(recoPosIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the goal list is shown only for more than one goal, the reco reason only for a non-zero reco position
            descVisibility = hasSeveralGoals ? View.VISIBLE : View.GONE;
            recoReasonVisibility = recoPosIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Loads the creative's icon URL into iconImage, cropped by the circle shaper, with the
            // small placeholder drawable. The other optional arguments are passed as null.
            SImgViewBindingAdapter.load(this.iconImage, binImgUrlIc, null, null, null, null, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.img_place_holder_small), null, null, null, null, instanceImageShaperCircle, null, null);
            this.descLayout.setVisibility(descVisibility);
            TextViewBindingAdapter.setText(this.recoReasonView, binOfferRecoReason);
            this.recoReasonView.setVisibility(recoReasonVisibility);
            // ProgressBar clamps the value to its range, so a percent above the bar's maximum
            // shows a full bar.
            this.progressBar.setProgress(binOfferConsumePercent);
            // Texts are written even when they are null. This clears text left over from a bean
            // bound earlier to the same views.
            TextViewBindingAdapter.setText(this.priceText, binOfferCurrentTaskTitle);
            TextViewBindingAdapter.setText(this.coinText, binOfferGetFinish_count);
            TextViewBindingAdapter.setText(this.tipText, binOfferIncentTitle);
        }
    }
    // 0x1L: bean, 0x4L: rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
