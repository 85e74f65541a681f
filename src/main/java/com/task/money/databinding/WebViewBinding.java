/*
 * Declares the view fields and the bindable activity variable for the activity_webview layout, and
 * offers static inflate and bind entry points that cast the library's result to this type.
 * Subclasses fill the final view fields through the constructor and implement setActivity;
 * WebViewClickBinding does so and reads the activity when the back button is clicked. Overloads
 * without a component argument substitute DataBindingUtil's default component and delegate to the
 * one that takes it.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.WebViewActivity;

public abstract class WebViewBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setActivity and read on each back-button click, so it stays null
     * until an activity is assigned.
     */
    @Bindable
    public WebViewActivity activity;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * Views are taken by position, so a subclass must pass them in this order; the fields are
     * final and are not reassigned after construction.
     */
    public WebViewBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, View headerView,
                          TextView titleText, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.headerView = headerView;
        this.titleText = titleText;
        this.webView = webView;
    }

    @Nullable
    public WebViewActivity getActivity() {
        return this.activity;
    }

    public abstract void setActivity(@Nullable WebViewActivity activity);

    public static WebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing activity_webview view tree instead of inflating one.
        return (WebViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview);
    }

    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the new root gets no parent layout params.
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false,
                bindingComponent);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                         @Nullable Object bindingComponent) {
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot,
                bindingComponent);
    }

}
