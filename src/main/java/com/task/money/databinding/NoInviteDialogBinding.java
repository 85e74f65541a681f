/*
 * Declares the binding for the no-invite dialog layout. It holds six views and the NoInviteDialog
 * bound as data: a close image, a go-it text, two title views, an image and a money text. The
 * plain bind and inflate methods look up DataBindingUtil.getDefaultComponent() and call a
 * deprecated overload. That overload runs ViewDataBinding.bind or inflateInternal on
 * R.layout.dialog_no_invite and casts the result. The subclass implements setData and decides what
 * a change does.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.NoInviteDialog;

public abstract class NoInviteDialogBinding extends ViewDataBinding {
    @Bindable
    public NoInviteDialog data;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView goItButton;

    @NonNull
    public final ImageView firstTitleImage;

    @NonNull
    public final ImageView noInviteImage;

    @NonNull
    public final LinearLayout secondTitleLayout;

    @NonNull
    public final TextView moneyText;

    /**
     * Only stores the views; the subclass passes them, already found in the inflated layout, in
     * this parameter order.
     */
    public NoInviteDialogBinding(Object _bindingComponent, View root, int localFieldCount,
                          ImageView closeButton,
                          TextView goItButton,
                          ImageView firstTitleImage,
                          ImageView noInviteImage,
                          LinearLayout secondTitleLayout,
                          TextView moneyText
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.goItButton = goItButton;
        this.firstTitleImage = firstTitleImage;
        this.noInviteImage = noInviteImage;
        this.secondTitleLayout = secondTitleLayout;
        this.moneyText = moneyText;
    }

    /**
     * Despite its name, this binds an existing root view and does not inflate anything.
     */
    @Deprecated
    public static NoInviteDialogBinding inflateBinding(@NonNull View root, @Nullable Object component) {
        return (NoInviteDialogBinding) ViewDataBinding.bind(component, root, R.layout.dialog_no_invite);
    }

    public static NoInviteDialogBinding bind(@NonNull View root) {
        // Uses DataBindingUtil.getDefaultComponent() as the component; the deprecated overloads take it explicitly.
        return inflateBinding(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
     * view until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static NoInviteDialogBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return (NoInviteDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_no_invite, null, false, component);
    }

    @NonNull
    public static NoInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateBinding(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoInviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateBinding(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent lets the layout's root take that parent's layout params; attachToRoot true
     * also adds the root to the parent.
     */
    @Deprecated
    @NonNull
    public static NoInviteDialogBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NoInviteDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_no_invite, root, attachToRoot, component);
    }

    @Nullable
    public NoInviteDialog getData() {
        return data;
    }

    public abstract void setData(@Nullable NoInviteDialog data);

}
