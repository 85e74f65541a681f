/*
 * Fills the reward dialog from a RewardDialog. executeBindings reads the bonus amount, the
 * remaining coins, the reward type and two click handlers, then shows at most one of three views,
 * chosen by the type "diamond", "coin" or "both". mDirtyFlags bit 0x1 marks a new task and 0x2 a
 * full refresh. Either bit recomputes every bound view. Bits 0x4 to 0x80 are only set on the local
 * copy inside executeBindings and record which branch each visibility test took. A null task or an
 * unknown type hides all three views.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.RewardDialog;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class DialogGuideTaskBindingImpl extends DialogGuideTaskBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 8 to 12. Slots 0 to 7 belong to views
        // tagged for binding: root, rewardText, priceText, three unnamed views, rewardImage and
        // icon.
        sViewsWithIds.put(R.id.cl_content, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.check_desc, 10);
        sViewsWithIds.put(R.id.ll_check_money, 11);
        sViewsWithIds.put(R.id.check_money, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogGuideTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogGuideTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Clears each tag used during mapping once its view is held in a field.
        this.icon.setTag(null);
        this.priceText.setTag(null);
        this.rewardImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.rewardText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starts every pass from a full refresh, overwriting any pending task bit.
                mDirtyFlags = 0x2L;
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
        // 5 matches the id setTask passes to notifyPropertyChanged.
        if (5 == variableId) {
            setTask((com.task.money.ui.dialog.RewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable com.task.money.ui.dialog.RewardDialog Task) {
        this.mTask = Task;
        synchronized(this) {
            // Marks the task dirty, so the next executeBindings rereads every getter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes inside a RewardDialog are not seen until
        // setTask or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a later setTask sets bits for
            // the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mTask is read once into a local, so every getter call in this pass uses the same task
        // object.
        RewardDialog task = mTask;
        java.lang.String taskRewardType = null;
        ClickBinding taskGuideClick = null;
        ClickBinding taskCloseClick = null;
        java.lang.String taskBonusAmount = null;
        java.lang.String taskRemainingCoins = null;
        boolean taskRewardTypeDiamond = false;
        boolean taskRewardTypeCoin = false;
        boolean taskRewardTypeBoth = false;
        int taskRewardTypeCoinViewVISIBLEViewGONE = 0;
        int taskRewardTypeBothViewVISIBLEViewGONE = 0;
        int taskRewardTypeDiamondViewVISIBLEViewGONE = 0;

        // Mask 0x3 passes when either the task changed or a full refresh was requested.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null task every string and handler stays null, and the views get cleared
                // texts and no listeners.
                if (task != null) {
                    // read task.bonusAmount
                    taskBonusAmount = task.getBonusAmount();
                    // read task.guideClick
                    taskGuideClick = task.getGuideClick();
                    // read task.closeClick
                    taskCloseClick = task.getCloseClick();
                    // read task.remainingCoins
                    taskRemainingCoins = task.getRemainingCoins();
                    // read task.rewardType
                    taskRewardType = task.getRewardType();
                }

                // equals is case sensitive, so a type of "Coin" matches none of the three. A null
                // type leaves all three flags false.
                if (taskRewardType != null) {
                    // read task.rewardType.equals("diamond")
                    taskRewardTypeDiamond = taskRewardType.equals("diamond");
                    // read task.rewardType.equals("coin")
                    taskRewardTypeCoin = taskRewardType.equals("coin");
                    // read task.rewardType.equals("both")
                    taskRewardTypeBoth = taskRewardType.equals("both");
                }
            // Example: type "coin" sets 0x10 from this test, then 0x80 and 0x4 from the next two.
            // No later code in this method reads these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(taskRewardTypeDiamond) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskRewardTypeCoin) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(taskRewardTypeBoth) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read task.rewardType.equals("coin") ? View.VISIBLE : View.GONE
                taskRewardTypeCoinViewVISIBLEViewGONE = ((taskRewardTypeCoin) ? (View.VISIBLE) : (View.GONE));
                // read task.rewardType.equals("both") ? View.VISIBLE : View.GONE
                taskRewardTypeBothViewVISIBLEViewGONE = ((taskRewardTypeBoth) ? (View.VISIBLE) : (View.GONE));
                // read task.rewardType.equals("diamond") ? View.VISIBLE : View.GONE
                taskRewardTypeDiamondViewVISIBLEViewGONE = ((taskRewardTypeDiamond) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: type "diamond" makes priceText visible with the bonus amount, and hides
        // rewardText and mboundView3.
        if ((dirtyFlags & 0x3L) != 0) {
            // The guide handler goes to icon and the close handler to rewardImage. A null handler
            // is passed to the adapter as is.
            ViewBindingAdapter.setOnClick(this.icon, taskGuideClick);
            TextViewBindingAdapter.setText(this.priceText, taskBonusAmount);
            this.priceText.setVisibility(taskRewardTypeDiamondViewVISIBLEViewGONE);
            ViewBindingAdapter.setOnClick(this.rewardImage, taskCloseClick);
            // mboundView3 is shown only for type "both". Its two texts repeat the values the
            // single-type views use.
            this.mboundView3.setVisibility(taskRewardTypeBothViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView4, taskRemainingCoins);
            TextViewBindingAdapter.setText(this.mboundView5, taskBonusAmount);
            TextViewBindingAdapter.setText(this.rewardText, taskRemainingCoins);
            this.rewardText.setVisibility(taskRewardTypeCoinViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): task
        flag 1 (0x2L): null
        flag 2 (0x4L): task.rewardType.equals("both") ? View.VISIBLE : View.GONE
        flag 3 (0x8L): task.rewardType.equals("both") ? View.VISIBLE : View.GONE
        flag 4 (0x10L): task.rewardType.equals("diamond") ? View.VISIBLE : View.GONE
        flag 5 (0x20L): task.rewardType.equals("diamond") ? View.VISIBLE : View.GONE
        flag 6 (0x40L): task.rewardType.equals("coin") ? View.VISIBLE : View.GONE
        flag 7 (0x80L): task.rewardType.equals("coin") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
