/*
 * Gives typed access to the views of the dialog_guide_task layout, plus one bindable RewardDialog
 * variable whose values fill those views. The static inflate overloads create the layout and
 * binding together, and the bind overloads wrap an existing view. Each path ends in
 * ViewDataBinding with this layout's resource id, and overloads without a component use
 * DataBindingUtil's default component. The concrete subclass implements setTask and copies the
 * task's texts, visibilities and click handlers into the views.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.RewardDialog;

public abstract class DialogGuideTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkDesc;

  @NonNull
  public final TextView checkMoney;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rewardImage;

  @NonNull
  public final LinearLayout rewardLayout;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setTask runs. While it is null, the subclass binds empty texts, no click
   * handlers and hides all three reward views.
   */
  @Bindable
  public RewardDialog mTask;

  /**
   * The subclass maps the views from its bindings array into these parameters in this fixed order.
   * Swapping two arguments of the same type would bind the wrong view without any error.
   */
  public DialogGuideTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkDesc, TextView checkMoney, ConstraintLayout clContent, ImageView icon,
      TextView priceText, TextView rewardImage, LinearLayout rewardLayout, TextView rewardText,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDesc = checkDesc;
    this.checkMoney = checkMoney;
    this.clContent = clContent;
    this.icon = icon;
    this.priceText = priceText;
    this.rewardImage = rewardImage;
    this.rewardLayout = rewardLayout;
    this.rewardText = rewardText;
    this.title = title;
  }

  /**
   * Implementations store the task in mTask and schedule a rebind.
   */
  public abstract void setTask(@Nullable RewardDialog task);

  @Nullable
  public RewardDialog getTask() {
    return mTask;
  }

  @NonNull
  public static DialogGuideTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller decides where the inflated tree goes.
    return ViewDataBinding.<DialogGuideTaskBinding>inflateInternal(inflater, R.layout.dialog_guide_task, null, false, component);
  }

  @NonNull
  public static DialogGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGuideTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGuideTaskBinding>inflateInternal(inflater, R.layout.dialog_guide_task, root, attachToRoot, component);
  }

  public static DialogGuideTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGuideTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_guide_task.
    return (DialogGuideTaskBinding)bind(component, view, R.layout.dialog_guide_task);
  }
}
