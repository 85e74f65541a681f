/*
 * Declares typed handles for the game list screen's header, content, title and empty-state views,
 * plus two bindable variables: a GameListViewModel state and the GameListActivity. The setters are
 * abstract, so a concrete subclass decides how assigning either variable schedules a rebind; the
 * getters just return the stored fields. Static inflate and bind factories pass activity_game_list
 * to ViewDataBinding, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.GameListActivity;
import com.task.money.ui.state.GameListViewModel;

abstract public class ActivityGameListBinding extends ViewDataBinding {
    /**
     * Views arrive already resolved from the layout; _localFieldCount is passed straight through
     * to the base class.
     */
    public ActivityGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, View contentView, TextView tvTitle, TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentView = contentView;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
    }
    public abstract void setState(@Nullable GameListViewModel State);
    public abstract void setActivity(@Nullable GameListActivity Activity);
    @Nullable
    public GameListActivity getActivity() { return mActivity; }
    @Nullable
    public GameListViewModel getState() { return mState; }
    @Deprecated
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the caller is responsible for adding the
        // returned root view to a hierarchy.
        return ViewDataBinding.<ActivityGameListBinding>inflateInternal(inflater, R.layout.activity_game_list, null, false, component);
    }
    @Deprecated
    public static ActivityGameListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_game_list.
        return (ActivityGameListBinding)bind(component, view, R.layout.activity_game_list);
    }
    @Deprecated
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityGameListBinding>inflateInternal(inflater, R.layout.activity_game_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated four-argument form with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final android.view.View contentView;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvEmpty;
    /**
     * Both variables stay null until their setters run, so code that reads them through the
     * getters must handle null.
     */
    @Bindable
    public GameListActivity mActivity;
    @Bindable
    public GameListViewModel mState;
}
