/*
 * Declares typed handles for the four text views of the dialog_app_usage_permission layout and a
 * dialog variable. It also offers static inflate and bind entry points that return a concrete
 * binding for that layout. The view fields are set once in the constructor. The dialog variable
 * changes only through the abstract setDialog, whose subclass also schedules the views to be
 * rebound.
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
import com.task.money.ui.dialog.ConfirmActionDialog;

public abstract class AppUsagePermissionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    /**
     * The current dialog whose click handlers drive the bound views. It stays null until setDialog
     * is called, and getDialog returns it as is.
     */
    @Bindable public ConfirmActionDialog dialog;

    /**
     * Receives views the subclass has already found in the inflated layout. localFieldCount is the
     * number of observable fields the binding watches, and the subclass passes 0.
     */
    public AppUsagePermissionDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , TextView fourthTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }
    public abstract void setDialog(@Nullable ConfirmActionDialog Dialog);
    @Nullable
    public ConfirmActionDialog getDialog() {
        return dialog;
    }
    /**
     * Uses the default binding component. With attachToRoot true the inflated layout is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static AppUsagePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUsagePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (AppUsagePermissionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_usage_permission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppUsagePermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AppUsagePermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (AppUsagePermissionDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_app_usage_permission, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from dialog_app_usage_permission instead of inflating a new
     * one.
     */
    public static AppUsagePermissionDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AppUsagePermissionDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AppUsagePermissionDialogBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_app_usage_permission);
    }
}
