/*
 * Binds the profile screen's views to a ProfileFragment handler and a ProfileViewModel2 state. It
 * pushes LiveData values into texts, visibilities, click bindings, SVGA animations, a list adapter
 * and a banner pager. Changes arrive through onFieldChange and the two setters; each ORs a bit
 * into mDirtyFlags and schedules a rebind. executeBindings then snapshots and clears those bits,
 * runs only the branches whose masks match, re-registers the LiveData it reads and writes the
 * results into the views. The constructor must assign every view before invalidateAll, because the
 * first pass touches all of them.
 */
package com.task.money.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.BannerData;
import com.task.money.data.bean.DallyCheckBean;
import com.task.money.data.bean.GpInfoBean;
import com.task.money.data.bean.InviteInfoBean;
import com.task.money.data.bean.SvgaInfo;
import com.task.money.data.bean.user.ProfileBean;
import com.task.money.data.bean.user.UserData;
import com.task.money.generated.callback.BindingClickListener;
import com.task.money.svga.SvgaBindingAdapter;
import com.task.money.ui.adapter.ProfileListAdapter;
import com.task.money.ui.frag.ProfileFragment;
import com.task.money.ui.state.MainTabViewModel;
import com.task.money.ui.state.ProfileViewModel2;
import com.task.money.ui.state.UserViewModel;
import com.task.money.ui.view.SvgaView;
import com.zhpan.bannerview.BannerViewPager;

import java.util.List;

import lib.basic.data.net.img.Shaper;
import lib.basic.databinding.binding.RecycleViewBinding;
import lib.basic.databinding.binding.SImgViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.BooleanLiveData;
import lib.basic.ext.live.LiveProgress;
import lib.basic.ext.live.LiveResult;
import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.list.SRecycleView;

/**
 * The bit layout used throughout is as follows. Bits 0x1 through 0x200 are the ten observed
 * LiveData slots, 0x400 marks a new profileHandler, 0x800 a new userState and 0x1000 a full
 * rebind. Higher bits are only ever ORed into the local copy inside executeBindings, to record
 * which side of a condition was taken.
 */
public class MineFragmentBinding extends FragProfileBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the layout ids of views that receive no bound values to slots 23 through 28 of the
     * bindings array. This lets mapBindings still find them and hand them to the superclass
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 23);
        sViewsWithIds.put(R.id.my_code, 24);
        sViewsWithIds.put(R.id.earn_more_bg, 25);
        sViewsWithIds.put(R.id.item_list, 26);
        sViewsWithIds.put(R.id.check_update, 27);
        sViewsWithIds.put(R.id.update_ic, 28);
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces that with
     * 0x1000. Every read and write happens under the instance lock, because LiveData callbacks and
     * setters can run alongside executeBindings.
     */
    private long mDirtyFlags = -1L;

    // views
    @NonNull
    private final NestedScrollView scrollView;
    @NonNull
    private final SRecycleView recyclerView;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView textView;
    @NonNull
    private final SvgaView svgaView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public MineFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 29 as the slot count. Slots 0 to 22 come from views tagged in the layout and
        // slots 23 to 28 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private MineFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 given to the superclass is the number of local field ids that onFieldChange
        // handles, 0 to 9. These match the ten LiveData dirty bits.
        super(bindingComponent, root, 10
                , (SImgView) bindings[1]
                , (TextView) bindings[20]
                , (TextView) bindings[27]
                , (CardView) bindings[18]
                , (TextView) bindings[14]
                , (CardView) bindings[25]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (CardView) bindings[26]
                , (TextView) bindings[24]
                , (BannerViewPager) bindings[16]
                , (View) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (SvgaView) bindings[10]
                , (ImageView) bindings[28]
                , (TextView) bindings[7]
                , (LinearLayoutCompat) bindings[5]
                , (TextView) bindings[6]
        );
        // Clearing each tag removes the marker that mapBindings used to locate the view, so no
        // binding marker stays on the view afterwards.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.cardTop.setTag(null);
        this.levelText.setTag(null);
        this.followText.setTag(null);
        this.fansText.setTag(null);
        this.likesText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.recyclerView = (SRecycleView) bindings[17];
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[19];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[21];
        this.textView.setTag(null);
        this.svgaView2 = (SvgaView) bindings[22];
        this.svgaView2.setTag(null);
        this.bannerPager.setTag(null);
        this.dividerView.setTag(null);
        this.tagText.setTag(null);
        this.moneyText.setTag(null);
        this.coinText.setTag(null);
        this.arrowImage.setTag(null);
        this.hintText.setTag(null);
        this.svgaView.setTag(null);
        this.rankText.setTag(null);
        this.buttonBar.setTag(null);
        this.footerText.setTag(null);
        // Links this binding to the root view. It runs after every view field is assigned and
        // before invalidateAll, so the first pass of executeBindings finds all its targets.
        setRootTag(root);
        // listeners
        mCallback = new BindingClickListener(this, 1);
        // Schedules the initial pass with only 0x1000 set. Every mask tested against stored bits
        // includes 0x1000, so every branch computes and every view is written once.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserData((LiveResult<UserData>) object, fieldId);
            case 1:
                return onChangeProfile((LiveResult<List<ProfileBean>>) object, fieldId);
            case 2:
                return onChangeFlag((LiveResult<Boolean>) object, fieldId);
            case 3:
                return onChangeInviteInfo((LiveResult<InviteInfoBean>) object, fieldId);
            case 4:
                return onChangeObservable((LiveResult<Boolean>) object, fieldId);
            case 5:
                return onChangeUserInfo((LiveResult<UserData>) object, fieldId);
            case 6:
                return onChangeGpInfo((LiveResult<GpInfoBean>) object, fieldId);
            case 7:
                return onChangeDailyCheck((LiveResult<DallyCheckBean>) object, fieldId);
            case 8:
                return onChangeText((LiveResult<String>) object, fieldId);
            case 9:
                return onChangeBannerList((LiveResult<List<BannerData>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserData(LiveResult<UserData> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the binding dirty; any
        // other property id returns false. Each onChange method below follows this pattern with
        // its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProfile(LiveResult<List<ProfileBean>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlag(LiveResult<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInviteInfo(LiveResult<InviteInfoBean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservable(LiveResult<Boolean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered in the first branch of executeBindings, and slot 0 in the branch for a
     * nonzero arrived amount. Both point at getUserData of the same view model, and both bits sit
     * in mask 0x1421, so either one refreshes the earned text.
     */
    private boolean onChangeUserInfo(LiveResult<UserData> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 can be registered from two places in executeBindings: the main handler branch and the
     * flag branch that re-reads the login state. Both use getGpInfo, so the observation stays on
     * the same LiveData.
     */
    private boolean onChangeGpInfo(LiveResult<GpInfoBean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDailyCheck(LiveResult<DallyCheckBean> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeText(LiveResult<String> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBannerList(LiveResult<List<BannerData>> LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setUserState(@Nullable ProfileViewModel2 userState) {
        // Bit 0x800 is part of mask 0x1f54 and of each userState sub-mask, so a new state re-reads
        // the flag, update, version and banner LiveData. The rebind is only requested here; the
        // views change on the next executeBindings.
        this.userState = userState;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setProfileHandler(@Nullable ProfileFragment profileHandler) {
        // Bit 0x400 appears in nearly every mask of the first branch. The handler supplies the
        // view models, clicks, adapter and SVGA data, so replacing it recomputes almost
        // everything.
        this.profileHandler = profileHandler;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        com.task.money.ui.frag.ProfileFragment profileHandler = this.profileHandler;
        boolean hasHandler = profileHandler != null;
        if (hasHandler) {
            profileHandler.copyInviteCode();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass, instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ProfileFragment profileHandler = this.profileHandler;
        ProfileViewModel2 userState = this.userState;
        // Used as the arrived amount when the later earned-text branch finds no userData.
        double defaultArriveAmount = 0.0;
        GpInfoBean gpInfo;
        boolean gpLogin;
        ProfileListAdapter profileListAdapter;
        int loginVisibility;
        UserViewModel userViewModel;
        String userName;
        String userEmail;
        String inviteCode;
        SpannableString inviteText;
        boolean noArriveAmount;
        ClickBinding loginClick;
        ClickBinding headerIconClick;
        String dailyCoinText;
        ClickBinding updateClick;
        SvgaInfo bottomSvgaInfo;
        List profiles;
        ClickBinding earnClick;
        String plusGpCoinText;
        String earnText;
        String profileTitle;
        SvgaInfo topSvgaInfo;
        ClickBinding topSvgaClick;
        LiveData gpInfoLiveData;
        int gpUserVisibility;
        int gpCoinVisibility;
        // Mask 0x14eb combines the handler bit, the full-rebind bit and slots 0, 1, 3, 5, 6 and 7,
        // which covers everything derived from profileHandler. When none of these is dirty, all
        // locals take defaults, and the matching view writes below are skipped by the same masks.
        if ((dirtyFlags & 0x14ebL) != 0L) {
            // Click bindings and SVGA infos come straight from the handler, so they change only
            // when the handler is replaced or on a full rebind.
            if ((dirtyFlags & 0x1400L) != 0L && profileHandler != null) {
                earnClick = profileHandler.getChatClick();
                updateClick = profileHandler.getUpdateClick();
                topSvgaClick = profileHandler.getShareClick();
                loginClick = profileHandler.getLoginClick();
                headerIconClick = profileHandler.getHeaderIconClick();
                bottomSvgaInfo = profileHandler.getHandSvga();
                topSvgaInfo = profileHandler.getInviteSvga();
            } else {
                earnClick = null;
                updateClick = null;
                topSvgaClick = null;
                loginClick = null;
                headerIconClick = null;
                bottomSvgaInfo = null;
                topSvgaInfo = null;
            }
            String platBindGpCoin;
            // Mask 0x1461 covers slots 0, 5 and 6, which all read from the handler's
            // UserViewModel. The view model is therefore fetched once for both the userData and
            // the gpInfo steps.
            if ((dirtyFlags & 0x1461L) != 0L) {
                if (profileHandler != null) {
                    userViewModel = profileHandler.getViewState();
                } else {
                    userViewModel = null;
                }
                long userDataFlags = dirtyFlags & 0x1421L;
                if (userDataFlags != 0L) {
                    LiveData userDataLiveData;
                    if (userViewModel != null) {
                        userDataLiveData = userViewModel.getUserData();
                    } else {
                        userDataLiveData = null;
                    }
                    // Re-registering slot 5 on every pass keeps it attached to the current
                    // getUserData LiveData. Passing null when there is no view model drops the
                    // observation.
                    updateLiveDataRegistration(5, userDataLiveData);
                    UserData userData;
                    if (userDataLiveData != null) {
                        userData = (UserData) userDataLiveData.getValue();
                    } else {
                        userData = null;
                    }
                    if ((dirtyFlags & 0x1420L) != 0L) {
                        if (userData != null) {
                            platBindGpCoin = userData.getPlatBindGpCoin();
                        } else {
                            platBindGpCoin = null;
                        }
                        // For example, a platBindGpCoin of "20" gives "+20" for hintText.
                        plusGpCoinText = "+" + platBindGpCoin;
                    } else {
                        plusGpCoinText = null;
                        platBindGpCoin = null;
                    }
                    // A missing userData counts as an amount of 0.0. A zero amount sets 0x400000,
                    // and any other amount sets 0x200000, which enables the earned-text branch
                    // further down. For example, an arriveAmount of 3.5 sets 0x200000.
                    noArriveAmount = (userData != null ? userData.getArriveAmount() : 0.0) == 0.0;
                    if (userDataFlags != 0L) {
                        if (noArriveAmount) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x1420L) != 0L) {
                        dirtyFlags |= noArriveAmount ? 0x10000000L : 0x8000000L;
                    }
                    if ((dirtyFlags & 0x1420L) != 0L) {
                        Context context;
                        int earnTextRes;
                        // With nothing arrived the follow button reads earn_money_now; with any
                        // amount it reads earn_more_now.
                        if (noArriveAmount) {
                            context = getRoot().getContext();
                            earnTextRes = R.string.earn_money_now;
                        } else {
                            context = getRoot().getContext();
                            earnTextRes = R.string.earn_more_now;
                        }
                        earnText = context.getString(earnTextRes);
                    } else {
                        earnText = null;
                    }
                } else {
                    plusGpCoinText = null;
                    noArriveAmount = false;
                    platBindGpCoin = null;
                    earnText = null;
                }
                // Mask 0x1440 covers slot 6, the login info. Its values drive coinText, rankText,
                // buttonBar and footerText.
                long gpInfoFlags = dirtyFlags & 0x1440L;
                if (gpInfoFlags != 0L) {
                    if (userViewModel != null) {
                        gpInfoLiveData = userViewModel.getGpInfo();
                    } else {
                        gpInfoLiveData = null;
                    }
                    updateLiveDataRegistration(6, gpInfoLiveData);
                    if (gpInfoLiveData != null) {
                        gpInfo = (GpInfoBean) gpInfoLiveData.getValue();
                    } else {
                        gpInfo = null;
                    }
                    if (gpInfo != null) {
                        userName = gpInfo.getUserName();
                        userEmail = gpInfo.getUserEmail();
                        gpLogin = gpInfo.isGpLogin();
                    } else {
                        userName = null;
                        userEmail = null;
                        gpLogin = false;
                    }
                    if (gpInfoFlags != 0L) {
                        // Records which side of the login test was taken, as bits in the local
                        // copy only.
                        dirtyFlags |= gpLogin ? 0x100000L : 0x80000L;
                    }
                    if ((dirtyFlags & 0x11440L) != 0L) {
                        dirtyFlags |= gpLogin ? 0x4000000L : 0x2000000L;
                    }
                    // A value of 8 is View.GONE and 0 is View.VISIBLE. When logged in, the login
                    // control coinText is hidden and buttonBar is shown; when logged out, it is
                    // the reverse.
                    if (gpLogin) {
                        loginVisibility = 8;
                    } else {
                        loginVisibility = 0;
                    }
                    if (gpLogin) {
                        gpUserVisibility = 0;
                    } else {
                        gpUserVisibility = 8;
                    }
                } else {
                    // These defaults never reach the login views, because those views are written
                    // only under 0x1440, which always takes the computing path above.
                    // flagViewsVisibility reads gpUserVisibility only when showFlag is true, and
                    // that case re-reads the login state further down.
                    gpInfoLiveData = null;
                    loginVisibility = 0;
                    gpInfo = null;
                    userName = null;
                    userEmail = null;
                    gpLogin = false;
                    gpUserVisibility = 0;
                }
            } else {
                plusGpCoinText = null;
                gpInfoLiveData = null;
                noArriveAmount = false;
                platBindGpCoin = null;
                earnText = null;
                loginVisibility = 0;
                userViewModel = null;
                gpInfo = null;
                userName = null;
                userEmail = null;
                gpLogin = false;
                gpUserVisibility = 0;
            }
            // Mask 0x1402 covers slot 1, the profile list. The adapter and its items are fetched
            // together so they can be handed to the RecyclerView in one call.
            if ((dirtyFlags & 0x1402L) != 0L) {
                ProfileViewModel2 profileViewModel;
                if (profileHandler != null) {
                    profileListAdapter = profileHandler.getBannerAdapter();
                    profileViewModel = profileHandler.getProfileViewModel2();
                } else {
                    profileListAdapter = null;
                    profileViewModel = null;
                }
                LiveData profilesLiveData;
                if (profileViewModel != null) {
                    profilesLiveData = profileViewModel.getProfiles();
                } else {
                    profilesLiveData = null;
                }
                updateLiveDataRegistration(1, profilesLiveData);
                if (profilesLiveData != null) {
                    profiles = (List) profilesLiveData.getValue();
                } else {
                    profiles = null;
                }
                // The name text uses the view model's token and refreshes only on a new handler or
                // a full rebind. Slot 1 changes do not touch it.
                if ((dirtyFlags & 0x1400L) != 0L && profileViewModel != null) {
                    profileTitle = profileViewModel.getToken();
                } else {
                    profileTitle = null;
                }
            } else {
                profiles = null;
                profileTitle = null;
                profileListAdapter = null;
            }
            long gpCoinFlags = dirtyFlags & 0x1420L;
            if (gpCoinFlags != 0L) {
                // The bound coin value is compared with the handler's zero value. If both are "0",
                // arrowImage and hintText are hidden; "15" would show them. A null platBindGpCoin
                // leaves them visible.
                String defaultGpCoin = profileHandler != null ? profileHandler.getZeroValue() : null;
                boolean isDefaultGpCoin;
                if (platBindGpCoin != null) {
                    isDefaultGpCoin = platBindGpCoin.equals(defaultGpCoin);
                } else {
                    isDefaultGpCoin = false;
                }
                if (gpCoinFlags != 0L) {
                    dirtyFlags |= isDefaultGpCoin ? 0x4000L : 0x2000L;
                }
                if (isDefaultGpCoin) {
                    gpCoinVisibility = 8;
                } else {
                    gpCoinVisibility = 0;
                }
            } else {
                gpCoinVisibility = 0;
            }
            // Mask 0x1488 covers slots 3 and 7, both held by the handler's MainTabViewModel. The
            // view model is fetched once for the invite info and the daily check.
            if ((dirtyFlags & 0x1488L) != 0L) {
                MainTabViewModel mainTabViewModel;
                if (profileHandler != null) {
                    mainTabViewModel = profileHandler.getMainTabViewModel();
                } else {
                    mainTabViewModel = null;
                }
                if ((dirtyFlags & 0x1408L) != 0L) {
                    LiveData inviteInfoLiveData;
                    if (mainTabViewModel != null) {
                        inviteInfoLiveData = mainTabViewModel.getInviteInfo();
                    } else {
                        inviteInfoLiveData = null;
                    }
                    updateLiveDataRegistration(3, inviteInfoLiveData);
                    InviteInfoBean inviteInfo;
                    if (inviteInfoLiveData != null) {
                        inviteInfo = (InviteInfoBean) inviteInfoLiveData.getValue();
                    } else {
                        inviteInfo = null;
                    }
                    String earnMax;
                    if (inviteInfo != null) {
                        earnMax = inviteInfo.getEarnMax();
                        inviteCode = inviteInfo.getInviteCode();
                    } else {
                        inviteCode = null;
                        earnMax = null;
                    }
                    if (profileHandler != null) {
                        // The invite text is built by the handler from the invite_get string and
                        // the earnMax value, so its styling depends on buildCoinText.
                        inviteText = profileHandler.buildCoinText(getRoot().getContext().getString(R.string.invite_get), earnMax);
                    } else {
                        inviteText = null;
                    }
                } else {
                    inviteCode = null;
                    inviteText = null;
                }
                if ((dirtyFlags & 0x1480L) != 0L) {
                    LiveData dailyCheckLiveData;
                    if (mainTabViewModel != null) {
                        dailyCheckLiveData = mainTabViewModel.getDailyCheck();
                    } else {
                        dailyCheckLiveData = null;
                    }
                    updateLiveDataRegistration(7, dailyCheckLiveData);
                    DallyCheckBean dailyCheck;
                    if (dailyCheckLiveData != null) {
                        dailyCheck = (DallyCheckBean) dailyCheckLiveData.getValue();
                    } else {
                        dailyCheck = null;
                    }
                    // For example, a daily check whose coin is 10 gives "+10" in tagText.
                    dailyCoinText = "+" + (dailyCheck != null ? dailyCheck.getCoin() : null);
                } else {
                    dailyCoinText = null;
                }
            } else {
                inviteText = null;
                inviteCode = null;
                dailyCoinText = null;
            }
        } else {
            topSvgaClick = null;
            gpCoinVisibility = 0;
            topSvgaInfo = null;
            bottomSvgaInfo = null;
            earnClick = null;
            updateClick = null;
            loginClick = null;
            headerIconClick = null;
            plusGpCoinText = null;
            earnText = null;
            profileTitle = null;
            noArriveAmount = false;
            gpInfoLiveData = null;
            dailyCoinText = null;
            profiles = null;
            inviteText = null;
            inviteCode = null;
            userViewModel = null;
            gpInfo = null;
            gpLogin = false;
            gpUserVisibility = 0;
            profileListAdapter = null;
            loginVisibility = 0;
            userName = null;
            userEmail = null;
        }
        // The default image shaper is only looked up on a full rebind, the only time the avatar
        // load below runs.
        Shaper imageShaper = (dirtyFlags & 0x1000L) != 0L ? lib.basic.data.net.img.ImageShapers.INSTANCE.getDefault() : null;
        boolean showFlag;
        Drawable updateBackground;
        String versionText;
        int bannerVisibility;
        // Mask 0x1f54 combines the userState bit, the full-rebind bit, slots 2, 4, 8 and 9, plus
        // 0x400 and 0x40. The last two are included because the flag visibility also depends on
        // the handler's login info.
        if ((dirtyFlags & 0x1f54L) != 0L) {
            long flagFlags = dirtyFlags & 0x1c44L;
            if (flagFlags != 0L) {
                LiveData flagLiveData;
                if (userState != null) {
                    flagLiveData = userState.getEnabled();
                } else {
                    flagLiveData = null;
                }
                updateLiveDataRegistration(2, flagLiveData);
                // safeUnbox turns a null Boolean into false, so a missing userState or an empty
                // LiveData hides the flag views. A true value sets 0x10000, which triggers the
                // re-read of the login state below.
                showFlag = ViewDataBinding.safeUnbox(flagLiveData != null ? (Boolean) flagLiveData.getValue() : null);
                if (flagFlags != 0L) {
                    if (showFlag) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                showFlag = false;
            }
            long updateFlags = dirtyFlags & 0x1810L;
            if (updateFlags != 0L) {
                LiveData hasUpdateLiveData;
                if (userState != null) {
                    hasUpdateLiveData = userState.getLoaded();
                } else {
                    hasUpdateLiveData = null;
                }
                updateLiveDataRegistration(4, hasUpdateLiveData);
                boolean hasUpdate = ViewDataBinding.safeUnbox(hasUpdateLiveData != null ? (Boolean) hasUpdateLiveData.getValue() : null);
                if (updateFlags != 0L) {
                    dirtyFlags |= hasUpdate ? 0x1000000L : 0x800000L;
                }
                Context context;
                int backgroundRes;
                // When an update is available, cardTop gets the sp_update_bg drawable; otherwise
                // it gets sp_white_4.
                if (hasUpdate) {
                    context = getRoot().getContext();
                    backgroundRes = R.drawable.sp_update_bg;
                } else {
                    context = getRoot().getContext();
                    backgroundRes = R.drawable.sp_white_4;
                }
                updateBackground = ContextCompat.getDrawable(context, backgroundRes);
            } else {
                updateBackground = null;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData versionLiveData;
                if (userState != null) {
                    versionLiveData = userState.getMessage();
                } else {
                    versionLiveData = null;
                }
                updateLiveDataRegistration(8, versionLiveData);
                if (versionLiveData != null) {
                    versionText = (String) versionLiveData.getValue();
                } else {
                    versionText = null;
                }
            } else {
                versionText = null;
            }
            long bannerFlags = dirtyFlags & 0x1a00L;
            if (bannerFlags != 0L) {
                LiveData bannersLiveData;
                if (userState != null) {
                    bannersLiveData = userState.getBanners();
                } else {
                    bannersLiveData = null;
                }
                updateLiveDataRegistration(9, bannersLiveData);
                List banners;
                if (bannersLiveData != null) {
                    banners = (List) bannersLiveData.getValue();
                } else {
                    banners = null;
                }
                // The banner pager is shown only when the list has at least one entry. A null list
                // counts as size 0, so it also hides the pager.
                boolean hasBanners = (banners != null ? banners.size() : 0) > 0;
                if (bannerFlags != 0L) {
                    dirtyFlags |= hasBanners ? 0x40000L : 0x20000L;
                }
                bannerVisibility = hasBanners ? 0 : 8;
            } else {
                bannerVisibility = 0;
            }
        } else {
            showFlag = false;
            updateBackground = null;
            versionText = null;
            bannerVisibility = 0;
        }
        CharSequence earnedText;
        // Bit 0x200000 means a nonzero arrived amount and 0x10000 means the flag is on. Both bits
        // are set only earlier in this same pass, so this branch never runs from stored flags
        // alone.
        if ((dirtyFlags & 0x210000L) != 0L) {
            if (profileHandler != null) {
                // The view model is fetched again because the first branch may have been skipped,
                // leaving userViewModel null.
                userViewModel = profileHandler.getViewState();
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                LiveData userDataLiveData;
                if (userViewModel != null) {
                    userDataLiveData = userViewModel.getUserData();
                } else {
                    userDataLiveData = null;
                }
                updateLiveDataRegistration(0, userDataLiveData);
                UserData userData;
                if (userDataLiveData != null) {
                    userData = (UserData) userDataLiveData.getValue();
                } else {
                    userData = null;
                }
                double arriveAmount = userData != null ? userData.getArriveAmount() : defaultArriveAmount;
                // The amount is appended to the gold_unit string using Java's double formatting.
                // For example, 12.5 appends "12.5" and 10 appends "10.0".
                String amountText = getRoot().getContext().getString(R.string.gold_unit) + arriveAmount;
                if (profileHandler != null) {
                    earnedText = profileHandler.buildCoinText(getRoot().getContext().getString(R.string.has_earn_money), amountText);
                } else {
                    earnedText = null;
                }
            } else {
                earnedText = null;
            }
            // When only the flag changed, the first branch did not run and gpUserVisibility still
            // holds its default. Re-reading gpInfo here gives the flag views the real login state.
            // Values already read in the first branch are reused when the view model is null.
            if ((dirtyFlags & 0x10000L) != 0L) {
                if (userViewModel != null) {
                    gpInfoLiveData = userViewModel.getGpInfo();
                }
                updateLiveDataRegistration(6, gpInfoLiveData);
                if (gpInfoLiveData != null) {
                    gpInfo = (GpInfoBean) gpInfoLiveData.getValue();
                }
                if (gpInfo != null) {
                    gpLogin = gpInfo.isGpLogin();
                }
                if ((dirtyFlags & 0x1440L) != 0L) {
                    dirtyFlags |= gpLogin ? 0x100000L : 0x80000L;
                }
                if ((0x11440L & dirtyFlags) != 0L) {
                    dirtyFlags |= gpLogin ? 0x4000000L : 0x2000000L;
                }
                if (gpLogin) {
                    gpUserVisibility = 0;
                } else {
                    gpUserVisibility = 8;
                }
            }
        } else {
            earnedText = null;
        }
        long flagViewsFlags = dirtyFlags & 0x1c44L;
        int flagViewsVisibility;
        if (flagViewsFlags != 0L) {
            // The flag views are visible only when the flag is on and the user is logged in. For
            // example, flag true and logged out gives 8; flag true and logged in gives 0; flag
            // false always gives 8.
            flagViewsVisibility = showFlag ? gpUserVisibility : 8;
        } else {
            flagViewsVisibility = 0;
        }
        long earnedFlags = dirtyFlags & 0x1421L;
        // Mask 0x1421 matches the branch that computed noArriveAmount in this pass. A zero amount
        // replaces any earned text with no_earn_money; otherwise the has_earn_money text built
        // above is kept.
        if (earnedFlags != 0L) {
            if (noArriveAmount) {
                earnedText = getRoot().getContext().getString(R.string.no_earn_money);
            }
        } else {
            earnedText = null;
        }
        if ((dirtyFlags & 0x1400L) != 0L) {
            // The same loginClick is attached to both coinText and footerText, so either view
            // starts the login flow.
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.avatarImage, headerIconClick);
            TextViewBindingAdapter.setText(this.nameText, profileTitle);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.followText, earnClick);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.rootLayout, updateClick);
            SvgaBindingAdapter.setInfo(this.svgaView2, bottomSvgaInfo, null);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.coinText, loginClick);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.svgaView, topSvgaClick);
            SvgaBindingAdapter.setInfo(this.svgaView, topSvgaInfo, null);
            lib.basic.databinding.binding.ViewBindingAdapter.setOnClick(this.footerText, loginClick);
        }
        // 0x1000 is only set by invalidateAll, so these run on a full rebind
        if ((dirtyFlags & 0x1000L) != 0L) {
            // Runs on a full rebind only. The avatar is loaded with the default shaper and every
            // other argument null. fansText gets mCallback, so tapping the invite code calls
            // copyInviteCode.
            SImgViewBindingAdapter.load(this.avatarImage, null, null, null, null, null, null, null, null, null, null,
                    imageShaper, null, null);
            this.fansText.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            ViewBindingAdapter.setBackground(this.cardTop, updateBackground);
        }
        if (earnedFlags != 0L) {
            TextViewBindingAdapter.setText(this.levelText, earnedText);
        }
        if ((dirtyFlags & 0x1420L) != 0L) {
            TextViewBindingAdapter.setText(this.followText, earnText);
            this.arrowImage.setVisibility(gpCoinVisibility);
            TextViewBindingAdapter.setText(this.hintText, plusGpCoinText);
            this.hintText.setVisibility(gpCoinVisibility);
        }
        if ((0x1408L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.fansText, inviteCode);
            TextViewBindingAdapter.setText(this.likesText, inviteText);
        }
        if ((dirtyFlags & 0x1402L) != 0L) {
            // The adapter and the current profiles are passed together, so a list change also
            // re-supplies the adapter.
            RecycleViewBinding.setAdapter(this.recyclerView, profileListAdapter, null, profiles, null, null, null);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, versionText);
        }
        if (flagViewsFlags != 0L) {
            // These four views share one visibility value, so they always appear or disappear
            // together.
            this.svgaView2.setVisibility(flagViewsVisibility);
            this.dividerView.setVisibility(flagViewsVisibility);
            this.tagText.setVisibility(flagViewsVisibility);
            this.moneyText.setVisibility(flagViewsVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            this.bannerPager.setVisibility(bannerVisibility);
        }
        if ((0x1480L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tagText, dailyCoinText);
        }
        if ((dirtyFlags & 0x1440L) != 0L) {
            // The login control and the user bar use opposite visibilities from the same gpLogin
            // value, so exactly one of them is shown.
            this.coinText.setVisibility(loginVisibility);
            TextViewBindingAdapter.setText(this.rankText, userEmail);
            this.buttonBar.setVisibility(gpUserVisibility);
            TextViewBindingAdapter.setText(this.footerText, userName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5 and 6 match the property ids that the setters notify. Any other id returns false,
        // which tells the caller the variable is not part of this layout. A value of the wrong
        // type fails the cast.
        if (5 == variableId) {
            setProfileHandler((com.task.money.ui.frag.ProfileFragment) variable);
        } else if (6 == variableId) {
            setUserState((com.task.money.ui.state.ProfileViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

}
