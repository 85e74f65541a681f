/*
 * Declares the twenty-three views and the two bindable variables of the layout_chest_item_offer
 * layout: a HomeTaskOfferAdapter and a HomeTaskOfferBean. It also provides static factories that
 * inflate that layout or bind an existing view of it. The constructor only stores the views a
 * concrete subclass passes in, so which view lands in which field depends on that subclass's
 * argument order. Both variables are public @Bindable fields, read through the getters and written
 * through the abstract setters.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.ui.adapter.HomeTaskOfferAdapter;

import lib.basic.data.net.img.SImgView;

public abstract class LayoutChestItemOfferBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final CardView cardView;
    /**
     * Typed as a plain View, so a view of any kind can fill this slot.
     */
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView tvSubtitle;
    /**
     * The SImgView fields are the library image views that SImgViewBindingAdapter.load can fill.
     */
    @NonNull
    public final SImgView ivIcon;
    @NonNull
    public final LinearLayout llDesc;
    @NonNull
    public final LinearLayout llGetMoney;
    @NonNull
    public final LinearLayout llReward;
    @NonNull
    public final LinearLayout llMoney;
    @NonNull
    public final LinearLayout llDiamond;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final ConstraintLayout clOver;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final RelativeLayout rlMoney;
    @NonNull
    public final SImgView sivCoin;
    @NonNull
    public final SImgView sivDiamond;
    @NonNull
    public final SImgView sivBtn;
    @NonNull
    public final TextView tvMutil;
    @NonNull
    public final TextView tvMoreMoney;
    @NonNull
    public final TextView tvBtnName;
    @NonNull
    public final TextView tvTopIcon;
    @Bindable
    @Nullable public HomeTaskOfferAdapter adapter;
    @Bindable
    @Nullable public HomeTaskOfferBean bean;

    public LayoutChestItemOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvTitle
        , CardView cardView
        , View viewDivider
        , TextView tvSubtitle
        , SImgView ivIcon
        , LinearLayout llDesc
        , LinearLayout llGetMoney
        , LinearLayout llReward
        , LinearLayout llMoney
        , LinearLayout llDiamond
        , TextView tvDesc
        , TextView tvMoney
        , LinearLayout llBtn
        , ConstraintLayout clOver
        , RelativeLayout rlItem
        , RelativeLayout rlMoney
        , SImgView sivCoin
        , SImgView sivDiamond
        , SImgView sivBtn
        , TextView tvMutil
        , TextView tvMoreMoney
        , TextView tvBtnName
        , TextView tvTopIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.cardView = cardView;
        this.viewDivider = viewDivider;
        this.tvSubtitle = tvSubtitle;
        this.ivIcon = ivIcon;
        this.llDesc = llDesc;
        this.llGetMoney = llGetMoney;
        this.llReward = llReward;
        this.llMoney = llMoney;
        this.llDiamond = llDiamond;
        this.tvDesc = tvDesc;
        this.tvMoney = tvMoney;
        this.llBtn = llBtn;
        this.clOver = clOver;
        this.rlItem = rlItem;
        this.rlMoney = rlMoney;
        this.sivCoin = sivCoin;
        this.sivDiamond = sivDiamond;
        this.sivBtn = sivBtn;
        this.tvMutil = tvMutil;
        this.tvMoreMoney = tvMoreMoney;
        this.tvBtnName = tvBtnName;
        this.tvTopIcon = tvTopIcon;
    }

    @NonNull
    public static LayoutChestItemOfferBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload and the three-argument one fall back to DataBindingUtil's default
        // component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    public static LayoutChestItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static LayoutChestItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_chest_item_offer and returns its binding; the
        // cast holds only when that layout's binding is of this type.
        return (LayoutChestItemOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chest_item_offer, root, attachToRoot, component);
    }

    
    @NonNull
    @Deprecated
    public static LayoutChestItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached; a list item is
        // typically attached later by its container.
        return (LayoutChestItemOfferBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_chest_item_offer, null, false, component);
    }

    
    public static LayoutChestItemOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static LayoutChestItemOfferBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_chest_item_offer, because the binding is
        // looked up by that layout id.
        return (LayoutChestItemOfferBinding)ViewDataBinding.bind(component, view, R.layout.layout_chest_item_offer);
    }

    @Nullable
    public HomeTaskOfferAdapter getAdapter() {
        // The getters return the public fields as they stand, including null before a setter has
        // run.
        return adapter;
    }

    @Nullable
    public HomeTaskOfferBean getBean() {
        return bean;
    }

    /**
     * Implementations decide whether a new value triggers a rebind; they must also write the
     * matching public field so the getters see it.
     */
    public abstract void setAdapter(@Nullable HomeTaskOfferAdapter Adapter);
    public abstract void setBean(@Nullable HomeTaskOfferBean Bean);
}
