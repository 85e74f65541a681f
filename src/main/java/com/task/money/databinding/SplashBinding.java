/*
 * Inflates or wraps the activity_splash layout and casts the result to this abstract binding type,
 * which declares no views or variables of its own. Each overload without a component argument
 * fills in DataBindingUtil's default component and delegates to the overload that takes one, so
 * only the component-taking methods name the layout resource.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public abstract class SplashBinding extends ViewDataBinding {

    public SplashBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                        @Nullable Object bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated view is also added to root; the
        // cast throws if the layout maps to a binding class outside this hierarchy.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Always inflates detached, with a null parent and attachToRoot false.
        return (SplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null, false,
                bindingComponent);
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree that already exists instead of inflating a new one.
        return (SplashBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_splash);
    }

}
