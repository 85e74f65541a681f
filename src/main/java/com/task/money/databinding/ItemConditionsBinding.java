/*
 * Abstract binding for the item_conditions layout. It holds the layout's two TextViews and a
 * bindable withdrawal condition, whose setter a subclass supplies. The static bindView and
 * inflateView overloads are the entry points. Each overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent and delegates to the overload that takes one. That overload
 * binds or inflates R.layout.item_conditions and casts the result to this type, and callers then
 * supply the data through setCondition.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.withdraw.WithDrawPage;

public abstract class ItemConditionsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText ;
    @androidx.annotation.NonNull
    public final TextView secondText ;

    /**
     * Public and returned by getCondition; only the subclass setter assigns it.
     */
    @androidx.databinding.Bindable
    public WithDrawPage.Condition condition ;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. The two views
     * arrive already mapped by that subclass.
     */
    public ItemConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
    public abstract void setCondition(@androidx.annotation.Nullable WithDrawPage.Condition condition);
    @androidx.annotation.Nullable
    public WithDrawPage.Condition getCondition() {
        return condition;
    }
    @Deprecated
    public static ItemConditionsBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (ItemConditionsBinding)bind(component, view, R.layout.item_conditions);
    }

    public static ItemConditionsBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemConditionsBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // container itself.
        return (ItemConditionsBinding)inflateInternal(inflater, R.layout.item_conditions,
                null, false, component);
    }

    @androidx.annotation.NonNull
    public static ItemConditionsBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemConditionsBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToParent as true adds the inflated root to parent at once; false only uses
        // parent to build the root's layout params.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemConditionsBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // All the inflate paths end here or in the two-argument form, both tied to
        // R.layout.item_conditions.
        return (ItemConditionsBinding)inflateInternal(inflater, R.layout.item_conditions, parent, attachToParent, component);
    }
}
