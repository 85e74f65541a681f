/*
 * Declares an abstract binding for the layout_banner_new_user layout that holds no view handles,
 * only a HomeFragment variable and a HomeViewModel variable whose setters a subclass implements.
 * Static inflate and bind factories give the layout id to ViewDataBinding, and the shorter
 * overloads add DataBindingUtil's default component. DailyCheckBannerBinding is a subclass of it.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.HomeFragment;
import com.task.money.ui.state.HomeViewModel;

abstract public class BannerNewUserBinding extends ViewDataBinding {
    /**
     * No view fields are declared, so subclasses keep their own references to any views they
     * update.
     */
    public BannerNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setState(@Nullable HomeViewModel State);
    public abstract void setFragment(@Nullable HomeFragment Fragment);
    @Nullable
    public HomeFragment getFragment() { return mFragment; }
    @Nullable
    public HomeViewModel getState() { return mState; }
    @Deprecated
    @NonNull
    public static BannerNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, so the caller must attach the returned root.
        return ViewDataBinding.<BannerNewUserBinding>inflateInternal(inflater, R.layout.layout_banner_new_user, null, false, component);
    }
    @Deprecated
    public static BannerNewUserBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerNewUserBinding)bind(component, view, R.layout.layout_banner_new_user);
    }
    @Deprecated
    @NonNull
    public static BannerNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerNewUserBinding>inflateInternal(inflater, R.layout.layout_banner_new_user, root, attachToRoot, component);
    }
    @NonNull
    public static BannerNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static BannerNewUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerNewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // variables
    @Bindable
    public HomeFragment mFragment;
    /**
     * Both variables start null. In DailyCheckBannerBinding a null state hides the banner and a
     * null fragment leaves the button without a click binding.
     */
    @Bindable
    public HomeViewModel mState;
}
