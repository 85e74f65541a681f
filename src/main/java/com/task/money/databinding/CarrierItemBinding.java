/*
 * Holds the views of layout_item_carrier for data binding: an icon, a remote image view and a
 * title, each captured once in the constructor as a final field. The withdraw-page carrier entry
 * and the adapter that owns it live in bindable fields. These are readable through getters and
 * written only through abstract setters that a concrete subclass implements. Inflation and binding
 * go through static overloads that supply DataBindingUtil's default component when none is given.
 * Each overload resolves to layout_item_carrier, so a caller never passes a layout id.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.ui.adapter.CarrierItemAdapter;

import lib.basic.data.net.img.SImgView;

public abstract class CarrierItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView carrierIcon;
    @NonNull
    public final SImgView carrierImage;
    @NonNull
    public final TextView carrierTitle;
    @Bindable
    public CarrierItemAdapter mCarrierAdapter;
    @Bindable
    public WithDrawPage.Carrier mCarrier;

    /**
     * The three view references must arrive in the order icon, image, title; the base constructor
     * keeps the component, root and observed-field count.
     */
    public CarrierItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView carrierIcon,
            SImgView carrierImage, TextView carrierTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carrierIcon = carrierIcon;
        this.carrierImage = carrierImage;
        this.carrierTitle = carrierTitle;
    }

    public abstract void setCarrier(@Nullable WithDrawPage.Carrier carrier);

    @Nullable
    public CarrierItemAdapter getCarrierAdapter() {
        return mCarrierAdapter;
    }

    @Nullable
    public WithDrawPage.Carrier getCarrier() {
        return mCarrier;
    }

    public abstract void setCarrierAdapter(@Nullable CarrierItemAdapter carrierAdapter);

    @NonNull
    public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<CarrierItemBinding>inflateInternal(inflater, R.layout.layout_item_carrier, null, false, component);
    }

    @Deprecated
    @NonNull
    public static CarrierItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // With a parent and attachToRoot false, LayoutInflater sizes the root using the parent's
        // layout parameters but does not add it, as list rows need.
        return ViewDataBinding.<CarrierItemBinding>inflateInternal(inflater, R.layout.layout_item_carrier, root, attachToRoot, component);
    }

    public static CarrierItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CarrierItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding found for layout_item_carrier on an already inflated view.
        return (CarrierItemBinding)bind(component, view, R.layout.layout_item_carrier);
    }
}
