/*
 * Binds the invite screen's layout to a fragment, which acts as click handler, and to a view
 * model, and pushes fourteen observed LiveData values into the views. Setting either variable, or
 * a change in any observed LiveData, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and reruns only the
 * blocks whose masks they hit. Bit 0x10000, set by invalidateAll from the constructor, is in every
 * mask and forces one full pass. The fragment supplies click bindings, animation sources, the rank
 * adapter and a second view model, and three fixed listeners route taps back to it through
 * onItemClick.
 */
package com.task.money.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.data.bean.InviteInfoBean;
import com.task.money.data.bean.InviteRankBean;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.svga.SvgaBindingAdapter;
import com.task.money.ui.adapter.RankAdapter;
import com.task.money.ui.frag.InviteFragment;
import com.task.money.ui.state.InviteViewModel;
import com.task.money.ui.state.MainTabViewModel;
import com.task.money.ui.view.SvgaView;
import com.task.money.ui.view.TimeRunTextView;

import java.util.List;

import lib.basic.data.net.img.SImgView;
import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.LiveResult;
import lib.basic.ui.view.list.SRecycleView;

/**
 * Holds the views that have expressions but no id, plus three fixed click listeners. It implements
 * ClickHandler so that each BindingClickListener made with id 1, 2 or 3 calls back into
 * onItemClick.
 */
public class InviteBinding extends FragInviteBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because the layout includes no sub-layouts that would need their own binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry an id but no bound expression to fixed slots 33 to 55. Views with
     * expressions fill slots 0 to 32 through their tags, and the constructor clears those tags
     * afterwards.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_title, 33);
        sViewsWithIds.put(R.id.space_card, 34);
        sViewsWithIds.put(R.id.space_svga, 35);
        sViewsWithIds.put(R.id.space_tip, 36);
        sViewsWithIds.put(R.id.share_friend, 37);
        sViewsWithIds.put(R.id.lock, 38);
        sViewsWithIds.put(R.id.divider, 39);
        sViewsWithIds.put(R.id.rl_money, 40);
        sViewsWithIds.put(R.id.my_invitation, 41);
        sViewsWithIds.put(R.id.tv_invited, 42);
        sViewsWithIds.put(R.id.tv_income_money_about, 43);
        sViewsWithIds.put(R.id.tv_income, 44);
        sViewsWithIds.put(R.id.tv_invite_code_desc, 45);
        sViewsWithIds.put(R.id.coin_up_value, 46);
        sViewsWithIds.put(R.id.reward_title, 47);
        sViewsWithIds.put(R.id.time_desc, 48);
        sViewsWithIds.put(R.id.ll_top_three, 49);
        sViewsWithIds.put(R.id.cl_second, 50);
        sViewsWithIds.put(R.id.cl_first, 51);
        sViewsWithIds.put(R.id.cl_third, 52);
        sViewsWithIds.put(R.id.tv_top_user, 53);
        sViewsWithIds.put(R.id.tv_top_friends, 54);
        sViewsWithIds.put(R.id.tv_top_income, 55);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each of these views has an expression but no id, so only this class holds it. The field name
     * follows the array slot, for example mboundView18 is bindings[18].
     */
    @NonNull
    private final ImageView mboundView18;
    @NonNull
    private final TextView mboundView23;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final TextView mboundView27;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Each callback wraps this object with a fixed id that onItemClick switches on: mCallback14
     * carries id 1, mCallback18 id 2 and mCallback16 id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    /**
     * mapBindings walks the root into an array of 56 slots, indices 0 to 55, which matches the
     * highest slot, 55, in sViewsWithIds.
     */
    public InviteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the count of local observable ids, 0 through 13, shared by
        // updateLiveDataRegistration and onFieldChange. Each cast fixes a slot to the view type
        // the parent class expects, so a layout with a different view at that slot throws
        // ClassCastException here.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[32]
            , (com.task.money.ui.view.SvgaView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (lib.basic.ui.view.list.SRecycleView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Space) bindings[34]
            , (android.widget.Space) bindings[35]
            , (android.widget.Space) bindings[36]
            , (com.task.money.ui.view.SvgaView) bindings[3]
            , (com.task.money.ui.view.TimeRunTextView) bindings[48]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[53]
            , (lib.basic.data.net.img.SImgView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags are free
        // again. setRootTag below then stores this binding on the root view.
        this.headerContainer.setTag(null);
        this.ruleText.setTag(null);
        this.countText.setTag(null);
        this.tipText.setTag(null);
        this.descText.setTag(null);
        this.friendLayout.setTag(null);
        this.friendText.setTag(null);
        this.effectView.setTag(null);
        this.emptyText.setTag(null);
        this.listView.setTag(null);
        this.bottomLayout.setTag(null);
        this.ruleLayout.setTag(null);
        this.tabBar.setTag(null);
        // Slot 0 is the root ConstraintLayout itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.inviteButtonText.setTag(null);
        this.earnTipText.setTag(null);
        this.earnText.setTag(null);
        this.rewardEffect.setTag(null);
        this.rewardImage.setTag(null);
        this.step1Text.setTag(null);
        this.step2Text.setTag(null);
        this.step5Text.setTag(null);
        this.step7Text.setTag(null);
        this.step9Text.setTag(null);
        this.step10Text.setTag(null);
        this.avatarImage.setTag(null);
        this.earnCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new BindingClickListener(this, 2);
        mCallback16 = new BindingClickListener(this, 3);
        mCallback14 = new BindingClickListener(this, 1);
        // Queues the first full binding pass.
        invalidateAll();
    }
    /**
     * Replaces the flags with 0x10000 instead of ORing into them. That bit sits in every mask in
     * executeBindings, so one pass refreshes every view and no other bit is needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including bits from a setter whose rebind has not run
     * yet.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration for that LiveData, and each
     * helper sets bit 1 << id; for example, id 9 (tipText) sets 0x200. A true result makes the
     * base class request a rebind, while an unknown id returns false and schedules nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBtnEnabled((lib.basic.ext.live.LiveResult<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeRankList((lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.InviteRankBean>>) object, fieldId);
            case 2 :
                return onChangeTitleText((lib.basic.ext.live.LiveResult<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeLoading((lib.basic.ext.live.LiveResult<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCoinText((lib.basic.ext.live.LiveResult<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeImageUrl((lib.basic.ext.live.LiveResult<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDescText((lib.basic.ext.live.LiveResult<android.text.SpannableString>) object, fieldId);
            case 7 :
                return onChangeVisibleFlag((lib.basic.ext.live.LiveResult<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeInviteInfo((lib.basic.ext.live.LiveResult<com.task.money.data.bean.InviteInfoBean>) object, fieldId);
            case 9 :
                return onChangeTipText((lib.basic.ext.live.LiveResult<android.text.SpannableString>) object, fieldId);
            case 10 :
                return onChangeMessage((lib.basic.ext.live.LiveResult<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeTopRanks((lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.InviteRankBean>>) object, fieldId);
            case 12 :
                return onChangeBoosterLevel((lib.basic.ext.live.LiveResult<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeDailyCheck((lib.basic.ext.live.LiveResult<com.task.money.data.bean.DallyCheckBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the whole-value change a LiveData observer reports, marks the bit; any
     * other id returns false. The lock is the same one executeBindings holds while it reads and
     * clears mDirtyFlags.
     */
    private boolean onChangeRankList(lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.InviteRankBean>> RankList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns the avatarImage load.
     */
    private boolean onChangeImageUrl(lib.basic.ext.live.LiveResult<java.lang.String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns the background and text colour of ruleText.
     */
    private boolean onChangeLoading(lib.basic.ext.live.LiveResult<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 reruns the visibility of ruleLayout.
     */
    private boolean onChangeBtnEnabled(lib.basic.ext.live.LiveResult<java.lang.Boolean> BtnEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 reruns the text of tipText.
     */
    private boolean onChangeTipText(lib.basic.ext.live.LiveResult<android.text.SpannableString> TipText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the text of earnCountText.
     */
    private boolean onChangeCoinText(lib.basic.ext.live.LiveResult<android.text.SpannableString> CoinText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 reruns headerContainer and ruleText visibility, the earnText colour and the
     * rewardImage resource.
     */
    private boolean onChangeBoosterLevel(lib.basic.ext.live.LiveResult<java.lang.Integer> BoosterLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns the text of countText.
     */
    private boolean onChangeTitleText(lib.basic.ext.live.LiveResult<android.text.SpannableString> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the visibility of effectView and mboundView4.
     */
    private boolean onChangeVisibleFlag(lib.basic.ext.live.LiveResult<java.lang.Boolean> VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 reruns the text of emptyText.
     */
    private boolean onChangeDescText(lib.basic.ext.live.LiveResult<android.text.SpannableString> DescText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reruns the invite code in step5Text and the invited count in step7Text.
     */
    private boolean onChangeInviteInfo(lib.basic.ext.live.LiveResult<com.task.money.data.bean.InviteInfoBean> InviteInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 reruns the text of earnTipText.
     */
    private boolean onChangeMessage(lib.basic.ext.live.LiveResult<java.lang.String> Message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 reruns all six top-three texts.
     */
    private boolean onChangeTopRanks(lib.basic.ext.live.LiveResult<java.util.List<com.task.money.data.bean.InviteRankBean>> TopRanks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns the coin text in mboundView5.
     */
    private boolean onChangeDailyCheck(lib.basic.ext.live.LiveResult<com.task.money.data.bean.DallyCheckBean> DailyCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Variable ids 5 and 6 match the ids passed to notifyPropertyChanged by the setters. Any other
     * id returns false and changes nothing, and a value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setInviteHandler((com.task.money.ui.frag.InviteFragment) variable);
        }
        else if (6 == variableId) {
            setInviteState((com.task.money.ui.state.InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4000 reruns every block that reads a getter of the handler: the click bindings, the
     * animation sources, the rank adapter and the four LiveData of its view model.
     * notifyPropertyChanged(5) tells listeners on this binding, and requestRebind schedules the
     * pass.
     */
    @Override
    public void setInviteHandler(@Nullable com.task.money.ui.frag.InviteFragment InviteHandler) {
        this.inviteHandler = InviteHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 reruns every block that reads the state view model, and also the rank list block.
     */
    @Override
    public void setInviteState(@Nullable com.task.money.ui.state.InviteViewModel InviteState) {
        this.inviteState = InviteState;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A change that arrives during the pass, such as
     * a new tipText, then sets its bit in the cleared field and causes another pass instead of
     * being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so that a whole pass works with one handler and one state even
        // if a setter runs meanwhile.
        InviteFragment inviteHandler = this.inviteHandler;
        InviteViewModel inviteState = this.inviteState;

        // These defaults are still written to the views when their source is missing, so a null
        // handler, state or LiveData value clears the matching view rather than leaving the old
        // value.
        ClickBinding certifyClick = null;
        ClickBinding rewardClick = null;
        ClickBinding inviteClick = null;
        ClickBinding shareClick = null;
        ClickBinding rulesClick = null;
        SvgaInfo handSvga = null;
        ClickBinding inviteDialogClick = null;
        SvgaInfo inviteBtnSvga = null;
        ClickBinding popularityClick = null;
        ClickBinding inviteFriendClick = null;
        RankAdapter rankAdapter = null;
        int ruleLayoutVisibility = 0;
        String inviteCode = null;
        String invitedText = null;
        String messageValue = null;
        String dailyCoinText = null;

        List<InviteRankBean> rankListValue = null;
        SpannableString titleTextValue = null;
        int applyTextColor = 0;
        int applyBackground = 0;
        SpannableString coinTextValue = null;
        String imageUrlValue = null;
        SpannableString descTextValue = null;
        int contentVisibility = 0;
        int effectVisibility = 0;
        SpannableString tipTextValue = null;
        String firstInviteCode = null;
        String secondInviteCode = null;
        String thirdInviteCode = null;
        String firstAmountText = null;
        String secondAmountText = null;
        String thirdAmountText = null;
        boolean isBooster = false;
        boolean isNormal = false;
        int headerContainerVisibility = 0;
        int rewardImageRes = 0;
        int ruleTextVisibility = 0;

        // 0x1e503 is the union of the handler, its view model's four LiveData, the rank list, the
        // state and the full-pass bits. When only other state-side bits are set, all handler work
        // is skipped.
        if ((dirtyFlags & 0x1e503L) != 0) {
            // The handler getters are read only on a full pass or after setInviteHandler. If the
            // handler later returns different click bindings without being set again, the views
            // keep the old ones.
            if ((dirtyFlags & 0x14000L) != 0) {
                if (inviteHandler != null) {
                    // read the click handlers and svga sources of the fragment
                    certifyClick = inviteHandler.getCertifyClick();
                    rewardClick = inviteHandler.getRewardClick();
                    inviteClick = inviteHandler.getInviteClick();
                    shareClick = inviteHandler.getShareClick();
                    rulesClick = inviteHandler.getRulesClick();
                    handSvga = inviteHandler.getHandSvga();
                    inviteDialogClick = inviteHandler.getInviteDialogClick();
                    inviteBtnSvga = inviteHandler.getInviteBtnSvga();
                    popularityClick = inviteHandler.getTutorialClick();
                    inviteFriendClick = inviteHandler.getInviteFriendClick();
                }
            }
            // The mask covers btnEnabled, inviteInfo, message, dailyCheck, the handler and a full
            // pass, so the handler's view model is fetched once for the four sub-blocks below.
            if ((dirtyFlags & 0x16501L) != 0) {
                MainTabViewModel inviteInfoViewModel = null;
                if (inviteHandler != null) {
                    inviteInfoViewModel = inviteHandler.getInviteInfoViewModel();
                }
                if ((dirtyFlags & 0x14001L) != 0) {
                    LiveData<Boolean> btnEnabledData = null;
                    if (inviteInfoViewModel != null) {
                        btnEnabledData = inviteInfoViewModel.getSubmitting();
                    }
                    // Registering under id 0 observes the new LiveData and drops any earlier one
                    // for that id. A null argument only unregisters, so no change events arrive
                    // for id 0 after that.
                    updateLiveDataRegistration(0, btnEnabledData);
                    // ViewDataBinding unboxing turns a null value into false, so a missing view
                    // model or an empty LiveData counts as false.
                    boolean btnEnabled = ViewDataBinding.safeUnbox(btnEnabledData != null ? btnEnabledData.getValue() : null);
                    // These high bits only record which branch this pass took. dirtyFlags is a
                    // local copy, so they never reach mDirtyFlags.
                    if ((dirtyFlags & 0x14001L) != 0) {
                        if (btnEnabled) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }
                    // With true, ruleLayout is hidden (GONE). With false or no value, it is shown.
                    ruleLayoutVisibility = btnEnabled ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x14100L) != 0) {
                    LiveData<InviteInfoBean> inviteInfoData = null;
                    if (inviteInfoViewModel != null) {
                        inviteInfoData = inviteInfoViewModel.getInviteInfo();
                    }
                    updateLiveDataRegistration(8, inviteInfoData);
                    InviteInfoBean inviteInfoValue = null;
                    if (inviteInfoData != null) {
                        inviteInfoValue = inviteInfoData.getValue();
                    }
                    // Without an InviteInfoBean, the count text becomes "0" and inviteCode stays
                    // null, which clears step5Text.
                    int invited = 0;
                    if (inviteInfoValue != null) {
                        invited = inviteInfoValue.getInvited();
                        inviteCode = inviteInfoValue.getInviteCode();
                    }
                    // Integer.toString is needed because the count is set as text, not as a
                    // resource id.
                    invitedText = Integer.toString(invited);
                }
                if ((dirtyFlags & 0x14400L) != 0) {
                    LiveData<String> messageData = null;
                    if (inviteInfoViewModel != null) {
                        messageData = inviteInfoViewModel.getToastMessage();
                    }
                    updateLiveDataRegistration(10, messageData);
                    if (messageData != null) {
                        messageValue = messageData.getValue();
                    }
                }
                // 0x16000 combines the dailyCheck bit, the handler bit and the full-pass bit.
                if ((dirtyFlags & 0x16000L) != 0) {
                    LiveData<DallyCheckBean> dailyCheckData = null;
                    if (inviteInfoViewModel != null) {
                        dailyCheckData = inviteInfoViewModel.getDailyCheck();
                    }
                    updateLiveDataRegistration(13, dailyCheckData);
                    DallyCheckBean dailyCheckValue = null;
                    if (dailyCheckData != null) {
                        dailyCheckValue = dailyCheckData.getValue();
                    }
                    // read ('+' + dailyCheckValue.coin)
                    dailyCoinText = "+" + (dailyCheckValue != null ? dailyCheckValue.getCoin() : null);
                }
            }
            // The adapter is also re-read when only the state or the rank list changes. setAdapter
            // below takes the adapter and the list together, so skipping this read would pass a
            // null adapter along with the new list.
            if ((dirtyFlags & 0x1c002L) != 0) {
                if (inviteHandler != null) {
                    rankAdapter = inviteHandler.getCelebrityAdapter();
                }
            }
        }
        // 0x1dafe covers the ten state LiveData bits plus state, handler and full pass. The
        // handler bit is included for the rank list alone, because that list is bound together
        // with the handler's adapter.
        if ((dirtyFlags & 0x1dafeL) != 0) {
            if ((dirtyFlags & 0x1c002L) != 0) {
                LiveData<List<InviteRankBean>> rankListData = null;
                if (inviteState != null) {
                    rankListData = inviteState.getRankList();
                }
                // The rank list is observed under id 1, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, rankListData);
                if (rankListData != null) {
                    rankListValue = rankListData.getValue();
                }
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                LiveData<SpannableString> titleTextData = null;
                if (inviteState != null) {
                    titleTextData = inviteState.getRuleText();
                }
                updateLiveDataRegistration(2, titleTextData);
                if (titleTextData != null) {
                    titleTextValue = titleTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                LiveData<Boolean> loadingData = null;
                if (inviteState != null) {
                    loadingData = inviteState.getLoading();
                }
                updateLiveDataRegistration(3, loadingData);
                // With no state or no value, this reads as false, which selects the cannt_apply
                // colour and the btn_apply_nor background.
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : null);
                if ((dirtyFlags & 0x18008L) != 0) {
                    if (loading) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Colours are resolved through ruleText's own context. true gives can_apply with
                // btn_apply, false gives cannt_apply with btn_apply_nor.
                applyTextColor = loading ? ViewDataBinding.getColorFromResource(ruleText, R.color.can_apply) : ViewDataBinding.getColorFromResource(ruleText, R.color.cannt_apply);
                applyBackground = loading ? R.mipmap.btn_apply : R.mipmap.btn_apply_nor;
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                LiveData<SpannableString> coinTextData = null;
                if (inviteState != null) {
                    coinTextData = inviteState.getBonusText();
                }
                updateLiveDataRegistration(4, coinTextData);
                if (coinTextData != null) {
                    coinTextValue = coinTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                LiveData<String> imageUrlData = null;
                if (inviteState != null) {
                    imageUrlData = inviteState.getTitle();
                }
                updateLiveDataRegistration(5, imageUrlData);
                if (imageUrlData != null) {
                    imageUrlValue = imageUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                LiveData<SpannableString> descTextData = null;
                if (inviteState != null) {
                    descTextData = inviteState.getRewardText();
                }
                updateLiveDataRegistration(6, descTextData);
                if (descTextData != null) {
                    descTextValue = descTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                LiveData<Boolean> visibleFlagData = null;
                if (inviteState != null) {
                    visibleFlagData = inviteState.getRefreshing();
                }
                updateLiveDataRegistration(7, visibleFlagData);
                // A missing value reads as false, which shows neither effectView nor mboundView4.
                boolean visibleFlag = ViewDataBinding.safeUnbox(visibleFlagData != null ? visibleFlagData.getValue() : null);
                if ((dirtyFlags & 0x18080L) != 0) {
                    if (visibleFlag) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // mboundView4 uses GONE and gives up its layout space.
                contentVisibility = visibleFlag ? View.VISIBLE : View.GONE;
                // effectView uses INVISIBLE, so it keeps its place in the layout while hidden.
                effectVisibility = visibleFlag ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                LiveData<SpannableString> tipTextData = null;
                if (inviteState != null) {
                    tipTextData = inviteState.getTipText();
                }
                updateLiveDataRegistration(9, tipTextData);
                if (tipTextData != null) {
                    tipTextValue = tipTextData.getValue();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                LiveData<List<InviteRankBean>> topRanksData = null;
                if (inviteState != null) {
                    topRanksData = inviteState.getTopRanks();
                }
                updateLiveDataRegistration(11, topRanksData);
                List<InviteRankBean> topRanksValue = null;
                if (topRanksData != null) {
                    topRanksValue = topRanksData.getValue();
                }
                // A place's code and amount are read only when that entry exists.
                InviteRankBean firstValue = null;
                InviteRankBean thirdValue = null;
                InviteRankBean secondValue = null;
                if (topRanksValue != null) {
                    // A shorter list leaves the missing places null.
                    firstValue = getFromList(topRanksValue, 0);
                    thirdValue = getFromList(topRanksValue, 2);
                    secondValue = getFromList(topRanksValue, 1);
                }
                String firstAmount = null;
                if (firstValue != null) {
                    firstInviteCode = firstValue.getInviteCode();
                    firstAmount = firstValue.getTotalAmount();
                }
                String thirdAmount = null;
                if (thirdValue != null) {
                    thirdInviteCode = thirdValue.getInviteCode();
                    thirdAmount = thirdValue.getTotalAmount();
                }
                String secondAmount = null;
                if (secondValue != null) {
                    secondAmount = secondValue.getTotalAmount();
                    secondInviteCode = secondValue.getInviteCode();
                }
                // Each amount text is the gold_unit string from the root's context followed by the
                // amount, so it follows the app's current resource configuration.
                firstAmountText = getRoot().getContext().getString(R.string.gold_unit) + firstAmount;
                thirdAmountText = getRoot().getContext().getString(R.string.gold_unit) + thirdAmount;
                secondAmountText = getRoot().getContext().getString(R.string.gold_unit) + secondAmount;
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                LiveData<Integer> boosterLevelData = null;
                if (inviteState != null) {
                    boosterLevelData = inviteState.getAgencyLevel();
                }
                updateLiveDataRegistration(12, boosterLevelData);
                // A missing value unboxes to 0, so the screen then shows the level-0 look.
                int boosterLevel = ViewDataBinding.safeUnbox(boosterLevelData != null ? boosterLevelData.getValue() : null);
                // Only levels 0, 1 and 2 are named. Any other value, for example 5, leaves all
                // three flags false: the header is visible, the partner image is shown, ruleText
                // is hidden and earnText gets partner_color.
                isBooster = boosterLevel == 1;
                boolean isPartner = boosterLevel == 2;
                isNormal = boosterLevel == 0;
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (isBooster) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0) {
                    if (isBooster) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (isPartner) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (isNormal) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            // The 0x2000000 bit set here, meaning the level is not 0, is the bit
                            // read after this block to pick the booster or partner colour.
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                // The header is hidden only at level 2.
                headerContainerVisibility = isPartner ? View.GONE : View.VISIBLE;
                // Level 0 shows img_tobe_booster, and every other level shows img_tobe_partner.
                rewardImageRes = isNormal ? R.mipmap.img_tobe_booster : R.mipmap.img_tobe_partner;
                // ruleText is visible only at level 1.
                ruleTextVisibility = isBooster ? View.VISIBLE : View.GONE;
            }
        }
        // Trace: at level 1 the not-0 bit is set, so the colour is booster_color. At level 2 it is
        // partner_color. At level 0 the bit stays clear and the next branch sets normal_color.
        int progressTextColor = 0;
        // 0x2000000 marks a level other than 0
        if ((dirtyFlags & 0x2000000L) != 0) {
            progressTextColor = isBooster ? ViewDataBinding.getColorFromResource(earnText, R.color.booster_color) : ViewDataBinding.getColorFromResource(earnText, R.color.partner_color);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            if (isNormal) {
                progressTextColor = ViewDataBinding.getColorFromResource(earnText, R.color.normal_color);
            }
        }
        else {
            // When the boosterLevel block did not run, the colour is 0, but it is not applied,
            // because earnText's colour is written under the same 0x19000 mask.
            progressTextColor = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x19000L) != 0) {
            // ruleText is written in three places under three different masks: visibility here,
            // click under the handler mask and colours under the loading mask.
            this.headerContainer.setVisibility(headerContainerVisibility);
            this.ruleText.setVisibility(ruleTextVisibility);
            this.earnText.setTextColor(progressTextColor);
            ViewBindingAdapter.setRes(this.rewardImage, rewardImageRes);
        }
        // With a null handler, every one of these adapters receives null, which clears the earlier
        // click binding or animation source.
        if ((dirtyFlags & 0x14000L) != 0) {
            ViewBindingAdapter.setOnClick(this.ruleText, certifyClick);
            ViewBindingAdapter.setOnClick(this.descText, inviteFriendClick);
            ViewBindingAdapter.setOnClick(this.friendText, popularityClick);
            SvgaBindingAdapter.setInfo(this.effectView, handSvga, null);
            ViewBindingAdapter.setOnClick(this.tabBar, inviteDialogClick);
            ViewBindingAdapter.setOnClick(this.inviteButtonText, rewardClick);
            ViewBindingAdapter.setOnClick(this.earnText, rulesClick);
            ViewBindingAdapter.setOnClick(this.rewardEffect, inviteClick);
            // rewardEffect gets both its click binding and its animation source from the handler.
            SvgaBindingAdapter.setInfo(this.rewardEffect, inviteBtnSvga, null);
            ViewBindingAdapter.setOnClick(this.step1Text, shareClick);
        }
        // The apply colour and background depend only on the loading value, and the background
        // comes from a mipmap resource id.
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewBindingAdapter.setRes(this.ruleText, applyBackground);
            this.ruleText.setTextColor(applyTextColor);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindingAdapter.setText(this.countText, titleTextValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindingAdapter.setText(this.tipText, tipTextValue);
        }
        // These listeners never change, so they are attached only on a full pass. Their taps reach
        // onItemClick with ids 1, 2 and 3.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.friendLayout.setOnClickListener(mCallback14);
            this.bottomLayout.setOnClickListener(mCallback18);
            this.mboundView18.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.effectView.setVisibility(effectVisibility);
            this.mboundView4.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, descTextValue);
        }
        // The adapter and the list go in together, so any of the four bits in 0x1c002 resends
        // both.
        if ((dirtyFlags & 0x1c002L) != 0) {
            RecycleViewBinding.setAdapter(this.listView, rankAdapter, null, rankListValue, null, null, null);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.ruleLayout.setVisibility(ruleLayoutVisibility);
        }
        // Places map to views as follows: mboundView25 and step2Text hold first, mboundView23 and
        // step9Text hold second, mboundView27 and step10Text hold third.
        if ((dirtyFlags & 0x18800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView23, secondInviteCode);
            TextViewBindingAdapter.setText(this.mboundView25, firstInviteCode);
            TextViewBindingAdapter.setText(this.mboundView27, thirdInviteCode);
            TextViewBindingAdapter.setText(this.step2Text, firstAmountText);
            TextViewBindingAdapter.setText(this.step9Text, secondAmountText);
            TextViewBindingAdapter.setText(this.step10Text, thirdAmountText);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, dailyCoinText);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            TextViewBindingAdapter.setText(this.earnTipText, messageValue);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            // step5Text shows the invite code and step7Text shows the invited count, both taken
            // from the handler's view model.
            TextViewBindingAdapter.setText(this.step5Text, inviteCode);
            TextViewBindingAdapter.setText(this.step7Text, invitedText);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            // The image address comes from the state's title LiveData, and img_card_default is
            // passed as the only resource argument to the loader.
            SImgViewBindingAdapter.load(this.avatarImage, imageUrlValue, null, null, null, null, null, R.mipmap.img_card_default,
                    null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            TextViewBindingAdapter.setText(this.earnCountText, coinTextValue);
        }
    }

    /**
     * value is the id given when the BindingClickListener was made. Any id other than 1, 2 or 3
     * does nothing.
     */
    @Override
    public final void onItemClick(int value, android.view.View view) {
        switch (value) {
                case 1: {
                    // inviteHandler != null
                    boolean inviteHandlerJavaLangObjectNull = false;
                    // inviteHandler
                    com.task.money.ui.frag.InviteFragment inviteHandler = this.inviteHandler;

                    // The field is read once into a local variable, so the null check and the call
                    // use the same reference even if setInviteHandler runs in between.
                    inviteHandlerJavaLangObjectNull = (inviteHandler) != (null);
                    if (inviteHandlerJavaLangObjectNull) {




                        // Reached from friendLayout, through mCallback14.
                        inviteHandler.openInvitationPage("quantity");
                    }
                    break;
                }
                case 2: {
                    // inviteHandler != null
                    boolean inviteHandlerJavaLangObjectNull = false;
                    // inviteHandler
                    com.task.money.ui.frag.InviteFragment inviteHandler = this.inviteHandler;

                    inviteHandlerJavaLangObjectNull = (inviteHandler) != (null);
                    if (inviteHandlerJavaLangObjectNull) {




                        // Reached from bottomLayout, through mCallback18.
                        inviteHandler.openInvitationPage("coins");
                    }
                    break;
                }
                case 3: {
                    // inviteHandler != null
                    boolean inviteHandlerJavaLangObjectNull = false;
                    // inviteHandler
                    com.task.money.ui.frag.InviteFragment inviteHandler = this.inviteHandler;

                    inviteHandlerJavaLangObjectNull = (inviteHandler) != (null);
                    if (inviteHandlerJavaLangObjectNull) {




                        // Reached from mboundView18, through mCallback16. With a null handler, the
                        // tap is ignored.
                        inviteHandler.copyInviteCode();
                    }
                    break;
                }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): btnEnabled
        flag 1 (0x2L): rankList
        flag 2 (0x4L): titleText
        flag 3 (0x8L): loading
        flag 4 (0x10L): coinText
        flag 5 (0x20L): imageUrl
        flag 6 (0x40L): descText
        flag 7 (0x80L): visibleFlag
        flag 8 (0x100L): inviteInfo
        flag 9 (0x200L): tipText
        flag 10 (0x400L): message
        flag 11 (0x800L): topRanks
        flag 12 (0x1000L): boosterLevel
        flag 13 (0x2000L): dailyCheck
        flag 14 (0x4000L): inviteHandler
        flag 15 (0x8000L): inviteState
        flag 16 (0x10000L): null
    flag mapping end*/
}
