/*
 * Abstract binding for the item_inviation layout. It holds a ConstraintLayout root and three
 * TextViews, and a bindable FriendInfo whose setter a subclass supplies. Callers get an instance
 * through bindView on an existing view or through the inflateView overloads. Those without a
 * component argument fill in DataBindingUtil.getDefaultComponent and delegate to the overloads
 * that take one. Those overloads bind or inflate R.layout.item_inviation and cast the result to
 * this type, after which setFriend supplies the data.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.FriendInfo;

public abstract class ItemInvitationBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText ;
    @androidx.annotation.NonNull
    public final TextView secondText ;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout ;
    @androidx.annotation.NonNull
    public final TextView thirdText ;

    /**
     * Public, and read back through getFriend; only the subclass implementation of setFriend
     * assigns it.
     */
    @androidx.databinding.Bindable
    public FriendInfo friend ;

    /**
     * The subclass maps the views and passes them in this parameter order; the fields keep the
     * same references for the binding's lifetime.
     */
    public ItemInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, ConstraintLayout rootLayout, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.rootLayout = rootLayout;
        this.thirdText = thirdText;
    }
    public abstract void setFriend(@androidx.annotation.Nullable FriendInfo friend);
    @androidx.annotation.Nullable
    public FriendInfo getFriend() {
        return friend;
    }
    @Deprecated
    public static ItemInvitationBinding bindView(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not of this
        // type.
        return (ItemInvitationBinding)bind(component, view, R.layout.item_inviation);
    }

    public static ItemInvitationBinding bindView(@androidx.annotation.NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemInvitationBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with no attachment means the caller adds the returned root to a container
        // itself.
        return (ItemInvitationBinding)inflateInternal(inflater, R.layout.item_inviation,
                null, false, component);
    }

    @androidx.annotation.NonNull
    public static ItemInvitationBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static ItemInvitationBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The attachToParent value is passed through unchanged; false still lets parent build the
        // root's layout params.
        return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static ItemInvitationBinding inflateView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent, @androidx.annotation.Nullable Object component) {
        // The layout id here must match the one used in bindView, or the cast in either path
        // fails.
        return (ItemInvitationBinding)inflateInternal(inflater, R.layout.item_inviation, parent, attachToParent, component);
    }
}
