/*
 * Declares the typed view holder for the diamond rules dialog layout. It keeps one final reference
 * per named child view plus a bindable dialog variable, and offers static factories that inflate
 * or bind R.layout.dialog_diamond_rules. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Because the class is abstract, what
 * those calls return is a subclass instance, and that subclass implements setDialog and decides
 * how a new dialog triggers rebinding.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.dialog.DiamondRulesDialog;

import lib.basic.ui.view.list.SRecycleView;

public abstract class DialogDiamondRulesBinding extends ViewDataBinding {
    /**
     * Assign it through setDialog rather than directly. A direct write skips the dirty bit and the
     * rebind request that DialogDiamondRulesBindingImpl performs there, so the rules list would
     * keep the old adapter and content.
     */
    @androidx.databinding.Bindable
    public DiamondRulesDialog dialog;

    @androidx.annotation.NonNull
    public final ImageView closeIcon;

    @androidx.annotation.NonNull
    public final TextView ruleDesc;

    @androidx.annotation.NonNull
    public final ImageView ruleIcon;

    @androidx.annotation.NonNull
    public final SRecycleView rulesList;

    @androidx.annotation.NonNull
    public final ImageView topBg1;

    @androidx.annotation.NonNull
    public final ImageView topBg2;

    @androidx.annotation.NonNull
    public final TextView ruleTitle;

    /**
     * The subclass resolves the views from the layout before calling this. Each view is stored
     * once in a final field, so the binding never points at different views later.
     * DialogDiamondRulesBindingImpl passes 0 for _localFieldCount.
     */
    public DialogDiamondRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, TextView ruleDesc, ImageView ruleIcon, SRecycleView rulesList,
        ImageView topBg1, ImageView topBg2, TextView ruleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.ruleDesc = ruleDesc;
        this.ruleIcon = ruleIcon;
        this.rulesList = rulesList;
        this.topBg1 = topBg1;
        this.topBg2 = topBg2;
        this.ruleTitle = ruleTitle;
    }

    /**
     * The implementation stores the dialog, sets dirty bit 0x1 and requests a rebind, so the rules
     * list picks up the dialog's adapter and rule content.
     */
    public abstract void setDialog(@androidx.annotation.Nullable DiamondRulesDialog dialog);

    @androidx.annotation.Nullable
    public DiamondRulesDialog getDialog() {
        return dialog;
    }

    @androidx.annotation.NonNull
    public static DialogDiamondRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default binding component, then defers to the four-argument
        // overload; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogDiamondRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogDiamondRulesBinding>inflateInternal(inflater, R.layout.dialog_diamond_rules, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static DialogDiamondRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, the view is inflated detached, because the two-argument overload passes
        // a null root and false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DialogDiamondRulesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<DialogDiamondRulesBinding>inflateInternal(inflater, R.layout.dialog_diamond_rules, null, false, component);
    }

    public static DialogDiamondRulesBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDiamondRulesBinding bind(@androidx.annotation.NonNull View view,
            @androidx.annotation.Nullable Object component) {
        // The base bind returns a general ViewDataBinding, so the result is cast to this type.
        return (DialogDiamondRulesBinding)ViewDataBinding.bind(component, view, R.layout.dialog_diamond_rules);
    }
}
