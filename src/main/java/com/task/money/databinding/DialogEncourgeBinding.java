/*
 * Declares the binding for the dialog_encourge layout, holding its one named view, a FunWebView,
 * and a bindable WebDialogFragment variable. The inflate and bind overloads that omit a component
 * fill in DataBindingUtil's default one and pass through to the ViewDataBinding helpers with this
 * layout id. Because the class is abstract, any instance they return is a subclass that implements
 * setDialog.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.WebDialogFragment;
import com.task.money.ui.view.FunWebView;

public abstract class DialogEncourgeBinding extends ViewDataBinding {
    /**
     * This field is public, but setDialog is the path the binding's own calls use; setVariable
     * with id 5 also ends there.
     */
    @androidx.databinding.Bindable
    public WebDialogFragment dialog;

    @androidx.annotation.NonNull
    public final FunWebView webView;

    /**
     * The subclass resolves the web view, and it stays fixed for the lifetime of the binding.
     */
    public DialogEncourgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FunWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    /**
     * DialogEncourgeBindingImpl implements this as a plain field store with no dirty bit and no
     * rebind.
     */
    public abstract void setDialog(@androidx.annotation.Nullable WebDialogFragment dialog);

    @androidx.annotation.Nullable
    public WebDialogFragment getDialog() {
        return dialog;
    }

    @androidx.annotation.NonNull
    public static DialogEncourgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default component. When attachToRoot is false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogEncourgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogEncourgeBinding>inflateInternal(inflater, R.layout.dialog_encourge, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static DialogEncourgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Detached inflation: the two-argument overload passes a null root and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogEncourgeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogEncourgeBinding>inflateInternal(inflater, R.layout.dialog_encourge, null, false, component);
    }

    public static DialogEncourgeBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view that was already inflated instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogEncourgeBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast.
        return (DialogEncourgeBinding)ViewDataBinding.bind(component, view, R.layout.dialog_encourge);
    }
}
