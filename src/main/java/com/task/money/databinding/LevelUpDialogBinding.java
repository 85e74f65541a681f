/*
 * Declares the binding for the level-up dialog layout. It keeps the close button, the confirm
 * button and the background image, plus the PopupDialog bound as data. Each non-deprecated factory
 * fetches DataBindingUtil.getDefaultComponent() and forwards it to a deprecated overload that
 * takes the component. Those overloads call ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_level_up and cast the result. The generated subclass implements setData and
 * decides what a change triggers.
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
import com.task.money.ui.dialog.PopupDialog;

public abstract class LevelUpDialogBinding extends ViewDataBinding {
    @Bindable
    public PopupDialog data;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ImageView levelBackground;

    public LevelUpDialogBinding(Object _bindingComponent, View root, int localFieldCount,
                         ImageView closeButton, TextView confirmButton, ImageView levelBackground) {
        super(_bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.levelBackground = levelBackground;
    }

    /**
     * Despite its name, this binds an already inflated root view; nothing is inflated.
     */
    @Deprecated
    public static LevelUpDialogBinding inflateBinding(@NonNull View root, @Nullable Object component) {
        return (LevelUpDialogBinding) ViewDataBinding.bind(component, root, R.layout.dialog_level_up);
    }

    public static LevelUpDialogBinding bind(@NonNull View root) {
        // Uses the component from DataBindingUtil.getDefaultComponent(); the deprecated overloads take one
        // explicitly.
        return inflateBinding(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a view hierarchy itself.
     */
    @Deprecated
    @NonNull
    public static LevelUpDialogBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (LevelUpDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_level_up, null, false, component);
    }

    @NonNull
    public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a parent, the new root takes its layout params from root; attachToRoot decides whether
     * it is also added to that parent.
     */
    @NonNull
    public static LevelUpDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LevelUpDialogBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LevelUpDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_level_up, root, attachToRoot, component);
    }

    @Nullable
    public PopupDialog getData() {
        return data;
    }

    public abstract void setData(@Nullable PopupDialog data);

}
