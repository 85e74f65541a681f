/*
 * Declares the binding for layout_btn_daily_check with two bindable variables, a HomeFragment and
 * a HomeViewModel, whose setters a concrete subclass provides. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

public abstract class DailyCheckButtonBinding extends ViewDataBinding {

    /**
     * Public fields returned by the getters, which the subclass assigns in setFragment and
     * setState.
     */
    @Bindable
    public HomeFragment mFragment;

    @Bindable
    public HomeViewModel mState;

    public DailyCheckButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setFragment(@Nullable HomeFragment Fragment);

    /**
     * Gets the Fragment.
     * @return  Fragment.
     */
    @Nullable
    public HomeFragment getFragment() {
        return mFragment;
    }

    public abstract void setState(@Nullable HomeViewModel State);

    /**
     * Gets the State.
     * @return  State.
     */
    @Nullable
    public HomeViewModel getState() {
        return mState;
    }

@Deprecated
@NonNull
    public static DailyCheckButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return (DailyCheckButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_btn_daily_check, null, false, bindingComponent);
}
@NonNull
    public static DailyCheckButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
    public static DailyCheckButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only if the binding ViewDataBinding creates for this layout id is a
        // DailyCheckButtonBinding.
        return (DailyCheckButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_btn_daily_check, root, attachToRoot, bindingComponent);
}
@NonNull
    public static DailyCheckButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static DailyCheckButtonBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that is already inflated instead of inflating a new one, using the same
        // layout id to choose the binding.
        return (DailyCheckButtonBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.layout_btn_daily_check);
    }
public static DailyCheckButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

}
