/*
 * Implements the main-screen binding by resolving the activity_main views and wiring the
 * MainActivity's pager adapter and tab click handlers. It also mirrors five LiveData values from
 * MainTabViewModel onto the pager position and the selected state of four tab groups. The setters,
 * invalidateAll and the LiveData callbacks in onFieldChange only set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later snapshots and clears those bits and reapplies
 * only the groups whose masks intersect them. The view model's LiveData occupy observable slots 0
 * to 4, matching flags 0 to 4 of the mapping at the end of the class.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.MainActivity;
import com.task.money.ui.state.MainTabViewModel;

import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.binding.ViewPagerBinding;
import lib.basic.databinding.onbind.ClickBinding;
import lib.basic.ext.live.BooleanLiveData;
import lib.basic.ext.live.LiveInt;
import lib.basic.ui.adapter.Pager;
import lib.basic.ui.view.pager.ViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views found by id rather than by a binding tag get fixed indices 18 to 25 in the bindings
    // array that mapBindings fills.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_country_view, 18);
    sViewsWithIds.put(R.id.ll_bottom, 19);
    sViewsWithIds.put(R.id.withdraw_tip, 20);
    sViewsWithIds.put(R.id.rl_invite_tip_money, 21);
    sViewsWithIds.put(R.id.iv_icon, 22);
    sViewsWithIds.put(R.id.tv_invite_tip_coin, 23);
    sViewsWithIds.put(R.id.rl_invite_tip_new_user, 24);
    sViewsWithIds.put(R.id.iv_icon_new_user, 25);
  }
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final RelativeLayout rlBottomLeft;
  @NonNull
  private final LinearLayout llInviteTip;
  @NonNull
  private final ImageView ivInviteTip;
  @NonNull
  private final TextView tvInviteTip;
  @NonNull
  private final RelativeLayout rlBottomRight;
  @NonNull
  private final LinearLayout llWithdraw;
  @NonNull
  private final ImageView ivWithdraw;
  @NonNull
  private final TextView tvWithdraw;
  @NonNull
  private final RelativeLayout rlTopRight;
  @NonNull
  private final LinearLayout llTopLeft;
  @NonNull
  private final ImageView ivTopLeft;
  @NonNull
  private final TextView tvTopLeft;
  @NonNull
  private final LinearLayout llNewUser;
  @NonNull
  private final ImageView ivNewUser;
  @NonNull
  private final TextView tvNewUser;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 26 is the size of the bindings array: indices 0 to 17 are the tagged views resolved below
    // and 18 to 25 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots, one for each LiveData registered in executeBindings
    // (slots 0 to 4).
    super(bindingComponent, root, 5
        , (View) bindings[18]
        , (ImageView) bindings[22]
        , (ImageView) bindings[25]
        , (LinearLayout) bindings[19]
        , (ViewPager) bindings[1]
        , (RelativeLayout) bindings[6]
        , (RelativeLayout) bindings[21]
        , (RelativeLayout) bindings[24]
        , (TextView) bindings[23]
        , (TextView) bindings[20]
        );
    // Each resolved view has its tag cleared once it sits in the bindings array; the root instead
    // receives this binding as its tag through setRootTag.
    this.viewPager.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rlBottomLeft = (RelativeLayout) bindings[10];
    this.rlBottomLeft.setTag(null);
    this.llInviteTip = (LinearLayout) bindings[11];
    this.llInviteTip.setTag(null);
    this.ivInviteTip = (ImageView) bindings[12];
    this.ivInviteTip.setTag(null);
    this.tvInviteTip = (TextView) bindings[13];
    this.tvInviteTip.setTag(null);
    this.rlBottomRight = (RelativeLayout) bindings[14];
    this.rlBottomRight.setTag(null);
    this.llWithdraw = (LinearLayout) bindings[15];
    this.llWithdraw.setTag(null);
    this.ivWithdraw = (ImageView) bindings[16];
    this.ivWithdraw.setTag(null);
    this.tvWithdraw = (TextView) bindings[17];
    this.tvWithdraw.setTag(null);
    this.rlTopRight = (RelativeLayout) bindings[2];
    this.rlTopRight.setTag(null);
    this.llTopLeft = (LinearLayout) bindings[3];
    this.llTopLeft.setTag(null);
    this.ivTopLeft = (ImageView) bindings[4];
    this.ivTopLeft.setTag(null);
    this.tvTopLeft = (TextView) bindings[5];
    this.tvTopLeft.setTag(null);
    this.llNewUser = (LinearLayout) bindings[7];
    this.llNewUser.setTag(null);
    this.ivNewUser = (ImageView) bindings[8];
    this.ivNewUser.setTag(null);
    this.tvNewUser = (TextView) bindings[9];
    this.tvNewUser.setTag(null);
    this.rlTopBar.setTag(null);
    setRootTag(root);
    // invalidateAll sets only bit 0x80, which every mask in executeBindings contains, so the first
    // pass applies every binding, including the one-time setScrollable call.
    invalidateAll();
  }

  @Override
  public void setState(@Nullable MainTabViewModel state) {
    this.state = state;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 5 is activity and id 6 is state, matching the ids passed to notifyPropertyChanged; any
    // other id returns false because this layout has no such variable.
    if (5 == variableId) {
      setActivity((MainActivity) variable);
    } else {
      if (6 != variableId) {
        return false;
      }
      setState((MainTabViewModel) variable);
    }
    return true;
  }

  @Override
  public void setActivity(@Nullable MainActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Flags are copied and cleared under the same lock the setters use, so a change that arrives
    // while views are being updated sets fresh bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    MainActivity activity = this.activity;
    MainTabViewModel state = this.state;
    long activityDirtyFlags = 0xa0L & dirtyFlags;
    ClickBinding activityRebateTab;
    ClickBinding activityHomeTab;
    Pager activityViewModel;
    ClickBinding activityInviteTab;
    ClickBinding activityWithdrawTab;
    // When activity is dirty but null, the five values stay null and are still applied below, so
    // the adapter and all click handlers are replaced with null.
    if (activityDirtyFlags != 0L && activity != null) {
      // Bound below as follows: getMineTab to rlTopBar, getAdapter to the pager, getInviteTab to
      // rlBottomLeft, getRewardTab to rlBottomRight and getHomeTab to rlTopRight.
      activityRebateTab = activity.getMineTab();
      activityViewModel = activity.getAdapter();
      activityInviteTab = activity.getInviteTab();
      activityWithdrawTab = activity.getRewardTab();
      activityHomeTab = activity.getHomeTab();
    } else {
      activityHomeTab = null;
      activityRebateTab = null;
      activityInviteTab = null;
      activityViewModel = null;
      activityWithdrawTab = null;
    }
    int stateTabIndexValue;
    boolean stateWithdrawTabValue;
    boolean stateRebateTabValue;
    boolean stateHomeTabValue;
    boolean stateInviteTabValue;
    // 0xdf is every bit except the activity bit 0x20, so a change to the activity alone skips all
    // five LiveData reads.
    if ((0xdfL & dirtyFlags) != 0L) {
      // Example: a tabIndex change sets only 0x1, so this branch runs and the other four fail
      // their masks. Their defaults of false are never applied, because their apply blocks below
      // test the same masks.
      if ((dirtyFlags & 0xc1L) != 0L) {
        LiveData data;
        if (state != null) {
          data = state.getTabIndex();
        } else {
          data = null;
        }
        // Makes this binding observe data in slot 0, replacing any LiveData held there before. A
        // later change then reaches onFieldChange with localFieldId 0, and a null data empties the
        // slot.
        updateLiveDataRegistration(0, data);
        // safeUnbox turns a missing view model, a missing LiveData or a null value into 0 here,
        // and into false in the Boolean branches below.
        stateTabIndexValue = safeUnbox(data != null ? (Integer) data.getValue() : null);
      } else {
        stateTabIndexValue = 0;
      }
      if ((dirtyFlags & 0xc2L) != 0L) {
        LiveData data;
        if (state != null) {
          data = state.getWithdrawTab();
        } else {
          data = null;
        }
        updateLiveDataRegistration(1, data);
        stateWithdrawTabValue = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        stateWithdrawTabValue = false;
      }
      if ((dirtyFlags & 0xc4L) != 0L) {
        LiveData data;
        if (state != null) {
          data = state.getInviteTab();
        } else {
          data = null;
        }
        updateLiveDataRegistration(2, data);
        stateInviteTabValue = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        stateInviteTabValue = false;
      }
      if ((dirtyFlags & 0xc8L) != 0L) {
        LiveData data;
        if (state != null) {
          data = state.getRebateTab();
        } else {
          data = null;
        }
        updateLiveDataRegistration(3, data);
        stateRebateTabValue = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        stateRebateTabValue = false;
      }
      if ((dirtyFlags & 0xd0L) != 0L) {
        LiveData data;
        if (state != null) {
          data = state.getHomeTab();
        } else {
          data = null;
        }
        updateLiveDataRegistration(4, data);
        stateHomeTabValue = safeUnbox(data != null ? (Boolean) data.getValue() : null);
      } else {
        stateHomeTabValue = false;
      }
    } else {
      stateRebateTabValue = false;
      stateHomeTabValue = false;
      stateInviteTabValue = false;
      stateWithdrawTabValue = false;
      stateTabIndexValue = 0;
    }
    // Runs only on full invalidation, as after construction, so the pager is made non-scrollable
    // once rather than on every state change.
    if ((0x80L & dirtyFlags) != 0L) {
      ViewPagerBinding.setScrollable(this.viewPager, false);
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
      // The pager moves with Boolean.FALSE as the last argument on every tab index change.
      ViewPagerBinding.setCurrentItem(this.viewPager, stateTabIndexValue, Boolean.FALSE);
    }
    if (activityDirtyFlags != 0L) {
      // Only the adapter argument is supplied; the other four are null.
      ViewPagerBinding.setFragPagerAdapter(this.viewPager, null, null, activityViewModel, null, null);
      ViewBindingAdapter.setOnClick(this.rlBottomLeft, activityInviteTab);
      ViewBindingAdapter.setOnClick(this.rlBottomRight, activityWithdrawTab);
      ViewBindingAdapter.setOnClick(this.rlTopRight, activityHomeTab);
      ViewBindingAdapter.setOnClick(this.rlTopBar, activityRebateTab);
    }
    if ((dirtyFlags & 0xc4L) != 0L) {
      // Each tab group applies its flag to its container, icon and label together. A group reruns
      // only when its own bit, the state bit 0x40 or the invalidate-all bit 0x80 is set.
      ViewBindingAdapter.setRequestSelected(this.llInviteTip, stateInviteTabValue);
      ViewBindingAdapter.setRequestSelected(this.ivInviteTip, stateInviteTabValue);
      ViewBindingAdapter.setRequestSelected(this.tvInviteTip, stateInviteTabValue);
    }
    if ((dirtyFlags & 0xc2L) != 0L) {
      ViewBindingAdapter.setRequestSelected(this.llWithdraw, stateWithdrawTabValue);
      ViewBindingAdapter.setRequestSelected(this.ivWithdraw, stateWithdrawTabValue);
      ViewBindingAdapter.setRequestSelected(this.tvWithdraw, stateWithdrawTabValue);
    }
    if ((dirtyFlags & 0xd0L) != 0L) {
      ViewBindingAdapter.setRequestSelected(this.llTopLeft, stateHomeTabValue);
      ViewBindingAdapter.setRequestSelected(this.ivTopLeft, stateHomeTabValue);
      ViewBindingAdapter.setRequestSelected(this.tvTopLeft, stateHomeTabValue);
    }
    if ((dirtyFlags & 0xc8L) != 0L) {
      ViewBindingAdapter.setRequestSelected(this.llNewUser, stateRebateTabValue);
      ViewBindingAdapter.setRequestSelected(this.ivNewUser, stateRebateTabValue);
      ViewBindingAdapter.setRequestSelected(this.tvNewUser, stateRebateTabValue);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
          return onChangeState((LiveInt) object, fieldId);
        case 1 :
          return onChangeDataD((BooleanLiveData) object, fieldId);
        case 2 :
          return onChangeDataB((BooleanLiveData) object, fieldId);
        case 3 :
          return onChangeDataC((BooleanLiveData) object, fieldId);
        case 4 :
          return onChangeDataA((BooleanLiveData) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change a LiveData reports; any other id sets nothing and returns
   * false, so no rebind follows.
   */
  private boolean onChangeState(LiveInt Comp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Same pattern with bit 0x2 for withdrawTab; the next three methods use 0x4, 0x8 and 0x10.
   */
  private boolean onChangeDataD(BooleanLiveData Comp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeDataB(BooleanLiveData Comp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  private boolean onChangeDataC(BooleanLiveData Comp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Bit 0x10 reruns only the homeTab read and the llTopLeft, ivTopLeft and tvTopLeft group in
   * executeBindings.
   */
  private boolean onChangeDataA(BooleanLiveData Comp, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x80 before
   * any binding runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): state.tabIndex
        flag 1 (0x2L): state.withdrawTab
        flag 2 (0x4L): state.inviteTab
        flag 3 (0x8L): state.rebateTab
        flag 4 (0x10L): state.homeTab
        flag 5 (0x20L): activity
        flag 6 (0x40L): state
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
