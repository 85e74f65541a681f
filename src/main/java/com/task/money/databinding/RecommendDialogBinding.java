/*
 * Declares the typed handle for the dialog_recommend layout: eleven view references and a
 * WithdrawPopupDialog view model that a concrete subclass binds into the views. The inflate
 * overloads end in inflateInternal with that layout and differ only in parent, attach flag and
 * binding component. bind wraps a view of the same layout that is already inflated.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecommendDialogBinding extends ViewDataBinding {

    @NonNull
    public final lib.basic.data.net.img.SImgView bannerImage;

    @NonNull
    public final android.view.View bottomBg;

    @NonNull
    public final android.view.View actionView;

    @NonNull
    public final android.widget.TextView incentTitleText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final lib.basic.data.net.img.SImgView iconImage;

    @NonNull
    public final android.widget.TextView incentGoalText;

    @NonNull
    public final android.widget.TextView recommendTitle;

    @NonNull
    public final com.task.money.ui.view.SvgaView svgaView;

    @NonNull
    public final android.view.View topBg;

    @NonNull
    public final android.widget.TextView descriptionText;

    /**
     * Set through setViewModel so a rebind is flagged; the getter returns the value as last
     * stored, which may be null.
     */
    @Bindable
    public com.task.money.ui.dialog.WithdrawPopupDialog mViewModel;

    /**
     * The subclass must pass the views in exactly this parameter order, because several share a
     * type (five TextViews, three plain Views) and a swap would still compile.
     */
    public RecommendDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , lib.basic.data.net.img.SImgView bannerImage, android.view.View bottomBg, android.view.View actionView, android.widget.TextView incentTitleText, android.widget.TextView subtitleText, lib.basic.data.net.img.SImgView iconImage, android.widget.TextView incentGoalText, android.widget.TextView recommendTitle, com.task.money.ui.view.SvgaView svgaView, android.view.View topBg, android.widget.TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);


        this.bannerImage = bannerImage;
        this.bottomBg = bottomBg;
        this.actionView = actionView;
        this.incentTitleText = incentTitleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.incentGoalText = incentGoalText;
        this.recommendTitle = recommendTitle;
        this.svgaView = svgaView;
        this.topBg = topBg;
        this.descriptionText = descriptionText;
    }


    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(@Nullable com.task.money.ui.dialog.WithdrawPopupDialog ViewModel);

    @Nullable
    public com.task.money.ui.dialog.WithdrawPopupDialog getViewModel() {
        return mViewModel;
    }


    /**
     * Uses the default binding component.
     */
    @NonNull
    public static RecommendDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent and no attaching, so the caller adds the returned root.
     */
    @NonNull
    public static RecommendDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit binding component, which may be null.
     */
    @Deprecated
    @NonNull
    public static RecommendDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RecommendDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_recommend, null, false, component);
    }
    /**
     * The overload that the parented forms end in.
     */
    @Deprecated
    @NonNull
    public static RecommendDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecommendDialogBinding>inflateInternal(inflater, com.moneychalo.chalo.R.layout.dialog_recommend, root, attachToRoot, component);
    }
    /**
     * The view must be a root inflated from dialog_recommend, since the result is cast to this
     * type.
     */
    public static RecommendDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecommendDialogBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (RecommendDialogBinding)bind(component, view, com.moneychalo.chalo.R.layout.dialog_recommend);
    }
}
