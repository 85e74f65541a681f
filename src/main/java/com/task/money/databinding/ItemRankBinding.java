/*
 * Abstract binding for the item_rank layout. It exposes six views as public final fields: a
 * ConstraintLayout root, a RelativeLayout and four TextViews. It also holds a bindable
 * InviteRankBean that a subclass's setRank fills in. Callers obtain an instance through bindView
 * or one of the inflateView overloads. Each overload lacking a component argument supplies
 * DataBindingUtil.getDefaultComponent and delegates to the form that takes one. That form binds or
 * inflates R.layout.item_rank and casts the result to this type.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.InviteRankBean;

public abstract class ItemRankBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout ;
    @androidx.annotation.NonNull
    public final TextView titleText ;
    @androidx.annotation.NonNull
    public final TextView subtitleText ;
    @androidx.annotation.NonNull
    public final RelativeLayout itemLayout ;
    @androidx.annotation.NonNull
    public final TextView rankText ;
    @androidx.annotation.NonNull
    public final TextView valueText ;

    /**
     * Public and returned by getRank; only the subclass implementation of setRank assigns it.
     */
    @androidx.databinding.Bindable
    public InviteRankBean rank ;

    /**
     * The views come from the subclass in this fixed order, and _localFieldCount tells the base
     * class how many observables that subclass tracks.
     */
    public ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, RelativeLayout itemLayout, TextView rankText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.itemLayout = itemLayout;
        this.rankText = rankText;
        this.valueText = valueText;
    }
    public abstract void setRank(@androidx.annotation.Nullable InviteRankBean rank);
    @androidx.annotation.Nullable
    public InviteRankBean getRank() {
        return rank;
    }
    @Deprecated
    public static ItemRankBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (ItemRankBinding)bind(component, view, R.layout.item_rank);
    }

    public static ItemRankBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemRankBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Uses no parent and no attachment, so the caller must place the returned root into a
        // container.
        return (ItemRankBinding)inflateInternal(inflater, R.layout.item_rank,
                null, false, component);
    }

    @androidx.annotation.NonNull
    public static ItemRankBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemRankBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards parent and attachToParent unchanged; with attachToParent true the root is added
        // to parent during inflation.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemRankBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // Every inflate path ends here or in the two-argument form, both using R.layout.item_rank.
        return (ItemRankBinding)inflateInternal(inflater, R.layout.item_rank, parent, attachToParent, component);
    }
}
