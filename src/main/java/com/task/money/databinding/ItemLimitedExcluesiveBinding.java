/*
 * Holds typed references to the views of the item_limited_excluesive layout, which include a
 * SimpleRunTimeView and a HorizontalProgressBar. It also holds two bindable variables: a PanicBean
 * with the item's data and a WithdrawFragment as handler. The static inflate and bind methods all
 * pass R.layout.item_limited_excluesive either to inflateInternal or to the base bind, using the
 * default component unless one is given. The constructor stores the views once. The variables
 * change through abstract setters from a concrete subclass and are read back directly by the
 * getters.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.PanicBean;
import com.task.money.ui.frag.WithdrawFragment;
import com.task.money.ui.view.HorizontalProgressBar;
import com.task.money.ui.view.SimpleRunTimeView;

public abstract class ItemLimitedExcluesiveBinding extends ViewDataBinding {

    @NonNull
    public final SimpleRunTimeView runTimeView;

    @NonNull
    public final HorizontalProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final LinearLayout actionLayout;

    /**
     * Item data for the layout's expressions, null until setPanicBean runs; assigning this public
     * field directly bypasses the setter.
     */
    @Bindable
    public PanicBean panicBean;

    /**
     * Handler typed as the fragment itself, so each binding holding it keeps that fragment
     * reachable until it is set to null.
     */
    @Bindable
    public WithdrawFragment withdrawHandler;

    /**
     * Views arrive positionally: titleText, amountText and timeText are all TextView, so swapping
     * them compiles but wires the wrong fields. The super call must come first, with the root and
     * the count of tracked observable variables.
     */
    public ItemLimitedExcluesiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleRunTimeView runTimeView, HorizontalProgressBar progressBar, TextView titleText,
        ConstraintLayout rootLayout, TextView amountText, TextView timeText,
        LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.runTimeView = runTimeView;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.amountText = amountText;
        this.timeText = timeText;
        this.actionLayout = actionLayout;
    }

    public abstract void setWithdrawHandler(@Nullable WithdrawFragment withdrawHandler);

    public abstract void setPanicBean(@Nullable PanicBean panicBean);

    @Nullable
    public PanicBean getPanicBean() {
        return panicBean;
    }

    @Nullable
    public WithdrawFragment getWithdrawHandler() {
        return withdrawHandler;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout parameters are dropped;
     * when a parent is available, the three-argument form keeps them.
     */
    @NonNull
    public static ItemLimitedExcluesiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemLimitedExcluesiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLimitedExcluesiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLimitedExcluesiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemLimitedExcluesiveBinding>inflateInternal(inflater, R.layout.item_limited_excluesive, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ItemLimitedExcluesiveBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ItemLimitedExcluesiveBinding>inflateInternal(inflater, R.layout.item_limited_excluesive, null, false, _bindingComponent);
    }

    /**
     * Casting the base bind result to ItemLimitedExcluesiveBinding makes a binding of another type
     * fail with ClassCastException.
     */
    @Deprecated
    public static ItemLimitedExcluesiveBinding bind(@NonNull View view,
        @Nullable Object _bindingComponent) {
        return (ItemLimitedExcluesiveBinding)bind(_bindingComponent, view, R.layout.item_limited_excluesive);
    }
}
