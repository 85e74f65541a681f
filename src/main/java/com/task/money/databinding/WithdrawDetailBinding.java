/*
 * Holds the views of the activity_withdraw_detail layout plus two bindable variables, a
 * WithdrawProgressActivity and a WithdrawViewModel, and provides static bind and inflate entry
 * points that cast the library's result to this type. It does no binding itself: subclasses pass
 * every view into the constructor and implement both setters. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to the one that takes it, so
 * only the component-taking methods name the layout resource.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.WithdrawProgressActivity;
import com.task.money.ui.state.WithdrawViewModel;

import lib.basic.ui.view.RoundLayout;
import lib.basic.ui.view.list.SRecycleView;

public abstract class WithdrawDetailBinding extends ViewDataBinding {

    /**
     * Assigned only through a subclass's setActivity; getActivity returns null until then.
     */
    @Bindable
    public WithdrawProgressActivity activity;
    /**
     * Follows the same contract as activity: null until setViewModel assigns it.
     */
    @Bindable
    public WithdrawViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View divider;
    @NonNull
    public final View headerView;
    @NonNull
    public final View spacerView;
    @NonNull
    public final View footerView;
    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final SRecycleView recordList;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final RoundLayout cardLayout;
    @NonNull
    public final TextView hintText;

    /**
     * The nineteen views are bound purely by position, and neighbours often share a type (seven
     * TextViews, five Views, four ImageViews), so swapping two same-typed arguments still compiles
     * yet attaches the wrong view to a field.
     */
    public WithdrawDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
                                 TextView subtitleText, ImageView backButton, View divider, View headerView, View spacerView, View footerView,
                                 View emptyView, ImageView statusIcon, ImageView shareIcon, ImageView arrowIcon, LinearLayout contentLayout,
                                 SRecycleView recordList, TextView dateText, TextView amountText, TextView statusText, TextView timeText,
                                 RoundLayout cardLayout, TextView hintText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.backButton = backButton;
        this.divider = divider;
        this.headerView = headerView;
        this.spacerView = spacerView;
        this.footerView = footerView;
        this.emptyView = emptyView;
        this.statusIcon = statusIcon;
        this.shareIcon = shareIcon;
        this.arrowIcon = arrowIcon;
        this.contentLayout = contentLayout;
        this.recordList = recordList;
        this.dateText = dateText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.cardLayout = cardLayout;
        this.hintText = hintText;
    }

    @Nullable
    public WithdrawProgressActivity getActivity() {
        return this.activity;
    }

    @Nullable
    public WithdrawViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * getViewModel only returns the field, so an implementation must assign viewModel for the
     * getter to see the new value.
     */
    public abstract void setViewModel(@Nullable WithdrawViewModel viewModel);

    /**
     * Likewise, getActivity reflects a new value only if the implementation assigns the activity
     * field.
     */
    public abstract void setActivity(@Nullable WithdrawProgressActivity activity);

    public static WithdrawDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WithdrawDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view tree; the cast throws if the view's layout maps to a binding
        // outside this hierarchy.
        return (WithdrawDetailBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_withdraw_detail);
    }

    @NonNull
    @Deprecated
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with no parent and attachToRoot false.
        return (WithdrawDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_detail, null, false,
                bindingComponent);
    }

    @NonNull
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WithdrawDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot false, root only supplies layout params; with
        // attachToRoot true, the new view is also added to root.
        return (WithdrawDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_detail, root,
                attachToRoot, bindingComponent);
    }

}
