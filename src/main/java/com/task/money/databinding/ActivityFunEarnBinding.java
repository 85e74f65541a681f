/*
 * Declares the typed view handles and the single activity variable for the activity_fun_earn
 * layout, and leaves the activity setter abstract for a concrete subclass to implement. Static
 * inflate and bind factories pass the layout id to ViewDataBinding, which builds or looks up the
 * view tree and returns the concrete binding. The shorter overloads fill in DataBindingUtil's
 * default component. After construction the seven view fields never change, while mActivity
 * changes only through setActivity.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.FunEarnActivity;
import com.task.money.ui.view.CountDownView;
import com.task.money.ui.view.FunWebView;

abstract public class ActivityFunEarnBinding extends ViewDataBinding {
    /**
     * Receives views that are already resolved from the layout; _localFieldCount is passed
     * straight through to the base class.
     */
    public ActivityFunEarnBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, CountDownView countDownView, TextView tvCoins, View header, LinearLayoutCompat primaryContent, TextView title, FunWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.countDownView = countDownView;
        this.tvCoins = tvCoins;
        this.header = header;
        this.primaryContent = primaryContent;
        this.title = title;
        this.webView = webView;
    }
    /**
     * Implementations store the activity and schedule a rebind, because the layout's expressions
     * read click listeners and the timer-reward state from it.
     */
    public abstract void setActivity(@Nullable FunEarnActivity Activity);
    @Nullable
    public FunEarnActivity getActivity() { return mActivity; }
    @Deprecated
    @NonNull
    public static ActivityFunEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return ViewDataBinding.<ActivityFunEarnBinding>inflateInternal(inflater, R.layout.activity_fun_earn, null, false, component);
    }
    @Deprecated
    public static ActivityFunEarnBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view by this layout id; the cast assumes the view
        // came from activity_fun_earn.
        return (ActivityFunEarnBinding)bind(component, view, R.layout.activity_fun_earn);
    }
    @Deprecated
    @NonNull
    public static ActivityFunEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityFunEarnBinding>inflateInternal(inflater, R.layout.activity_fun_earn, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFunEarnBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component, so callers need not
        // supply one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFunEarnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFunEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.task.money.ui.view.CountDownView countDownView;
    @NonNull
    public final android.widget.TextView tvCoins;
    @NonNull
    public final android.view.View header;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat primaryContent;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final com.task.money.ui.view.FunWebView webView;
    /**
     * Read by the bound expressions; while it is null the icons get no listeners and the coin
     * label stays hidden.
     */
    @Bindable
    public FunEarnActivity mActivity;
}
