/*
 * Abstract data-binding holder for the dialog_daily_offer layout: it keeps final references to six
 * child views and a bindable dialog variable. Its static factories all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component argument pass DataBindingUtil's default component. A concrete subclass must
 * implement setDialog to store the variable and schedule a rebind.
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
import com.task.money.ui.dialog.DailyOfferDialog;

import lib.basic.data.net.img.SImgView;

public abstract class DailyOfferDialogBinding extends ViewDataBinding {

    @Bindable
    public DailyOfferDialog dialog;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final SImgView iconImage;
    @NonNull
    public final TextView okButton;
    @NonNull
    public final TextView cancelButton;

    /**
     * The int is forwarded to the ViewDataBinding constructor, which uses it as the number of
     * observable fields a subclass may register; the six views are stored exactly as the caller
     * passes them.
     */
    public DailyOfferDialogBinding(Object bindingComponent, View root, final int n, ImageView imageView, TextView titleView, TextView descView, SImgView iconImage, TextView okButton, TextView cancelButton) {
        super(bindingComponent, root, n);
        this.imageView = imageView;
        this.titleView = titleView;
        this.descView = descView;
        this.iconImage = iconImage;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public static DailyOfferDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, final boolean b) {
        return inflate(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailyOfferDialogBinding inflate(@NonNull LayoutInflater from, @Nullable ViewGroup viewGroup, final boolean b, @Nullable Object o) {
        return (DailyOfferDialogBinding)ViewDataBinding.inflateInternal(from, R.layout.dialog_daily_offer, viewGroup, b, o);
    }

    @NonNull
    public static DailyOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DailyOfferDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object o) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must place it in a window or view itself.
        return (DailyOfferDialogBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_daily_offer, null, false, o);
    }

    public static DailyOfferDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailyOfferDialogBinding bind(@NonNull View view, @Nullable Object o) {
        // Wraps a view already inflated from dialog_daily_offer instead of inflating a new one;
        // the cast depends on the layout id matching this class.
        return (DailyOfferDialogBinding)ViewDataBinding.bind(o, view, R.layout.dialog_daily_offer);
    }

    public abstract void setDialog(@Nullable DailyOfferDialog dailyOfferDialog);

    @Nullable
    public DailyOfferDialog getDialog() {
        return this.dialog;
    }
}
