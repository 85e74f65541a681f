/*
 * Declares the invitation screen's bound views, its bindable activity and view model, and static
 * factories that inflate or bind R.layout.activity_invitation. The constructor only stores views
 * that the implementation subclass has already located. The abstract setters are where that
 * subclass marks bindings dirty, and the getters just return the public fields. The short inflate
 * and bind forms delegate to the deprecated ones with DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.InvitationActivity;
import com.task.money.ui.state.FriendListViewModel;

public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final ImageView backgroundImage;

  @androidx.annotation.NonNull
  public final TextView friendCount;

  @androidx.annotation.NonNull
  public final View header;

  @androidx.annotation.NonNull
  public final TextView incomeText;

  @androidx.annotation.NonNull
  public final TextView inviteTimeText;

  @androidx.annotation.NonNull
  public final ConstraintLayout emptyLayout;

  @androidx.annotation.NonNull
  public final LinearLayout contentLayout;

  /**
   * Writing this public field directly bypasses setActivity, so no rebind is scheduled and the
   * views keep their old handlers.
   */
  @androidx.databinding.Bindable
  public InvitationActivity activity;

  /**
   * Assigning the field directly skips setViewModel and its rebind, so the friend list shown does
   * not change.
   */
  @androidx.databinding.Bindable
  public FriendListViewModel viewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already located by that subclass.
   */
  public ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, TextView friendCount, View header, TextView incomeText,
      TextView inviteTimeText, ConstraintLayout emptyLayout, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.friendCount = friendCount;
    this.header = header;
    this.incomeText = incomeText;
    this.inviteTimeText = inviteTimeText;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * The subclass stores the activity here and schedules a rebind.
   */
  public abstract void setActivity(@androidx.annotation.Nullable InvitationActivity activity);

  @androidx.annotation.Nullable
  public InvitationActivity getActivity() {
    return activity;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable FriendListViewModel viewModel);

  @androidx.annotation.Nullable
  public FriendListViewModel getViewModel() {
    return viewModel;
  }

  @androidx.annotation.NonNull
  public static ActivityInvitationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides, as with LayoutInflater, whether the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static ActivityInvitationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityInvitationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The cast holds because activity_invitation is a data binding layout whose binding type is
    // this class.
    return ((ActivityInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invitation, root, attachToRoot, component));
  }

  @Deprecated
  @androidx.annotation.NonNull
  public static ActivityInvitationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // Inflates with no parent, so the root is never attached and no parent layout params are
    // generated for it.
    return ((ActivityInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_invitation, null, false, component));
  }

  public static ActivityInvitationBinding bind(@androidx.annotation.NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationBinding bind(@androidx.annotation.NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Binds an already inflated view instead of inflating one; the view must come from
    // activity_invitation for the cast to hold.
    return ((ActivityInvitationBinding)ViewDataBinding.bind(component, view, R.layout.activity_invitation));
  }
}
