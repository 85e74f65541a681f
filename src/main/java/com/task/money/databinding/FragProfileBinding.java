/*
 * Holds typed references to the views of the frag_profile layout plus two bindable variables: a
 * ProfileViewModel2 exposed as userState and a ProfileFragment exposed as profileHandler.
 * Instances come only from the static inflate and bind methods. Each of these passes
 * R.layout.frag_profile either to inflateInternal or to the base bind, with the default binding
 * component unless one is given. The constructor fixes every view reference once. The variables
 * change through abstract setters a concrete subclass supplies, and the getters return the public
 * fields as they stand.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.ProfileFragment;
import com.task.money.ui.state.ProfileViewModel2;
import com.task.money.ui.view.SvgaView;
import com.zhpan.bannerview.BannerViewPager;

import lib.basic.data.net.img.SImgView;

public abstract class FragProfileBinding extends ViewDataBinding {

    @NonNull
    public final SImgView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final CardView cardTop;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final CardView cardBottom;

    @NonNull
    public final TextView followText;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView fansText;

    @NonNull
    public final TextView likesText;

    @NonNull
    public final CardView cardWallet;

    @NonNull
    public final TextView balanceText;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView moneyText;

    @NonNull
    public final TextView coinText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final LinearLayoutCompat buttonBar;

    @NonNull
    public final TextView footerText;

    /**
     * Handler variable typed as the fragment itself; while set, it keeps that fragment reachable
     * from the binding.
     */
    @Bindable
    public ProfileFragment profileHandler;

    /**
     * Observable user state for the layout's expressions, null until setUserState runs; a direct
     * write to this public field skips the setter.
     */
    @Bindable
    public ProfileViewModel2 userState;

    /**
     * Views arrive positionally in the same order as the fields above. Several share a type:
     * avatarImage is an SImgView, while nameText, idText and levelText are all TextView. Swapping
     * two of the same type compiles but wires each field to the wrong view.
     */
    public FragProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SImgView avatarImage, TextView nameText, TextView idText, CardView cardTop,
        TextView levelText, CardView cardBottom, TextView followText,
        ConstraintLayout headerLayout, TextView fansText, TextView likesText, CardView cardWallet,
        TextView balanceText, BannerViewPager bannerPager, View dividerView, TextView tagText,
        TextView moneyText, TextView coinText, ImageView arrowImage, TextView hintText,
        SvgaView svgaView, ImageView badgeImage, TextView rankText,
        LinearLayoutCompat buttonBar, TextView footerText) {
        // Must come first in Java. It hands the base class the component, the root view and the
        // count of observable variables it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.idText = idText;
        this.cardTop = cardTop;
        this.levelText = levelText;
        this.cardBottom = cardBottom;
        this.followText = followText;
        this.headerLayout = headerLayout;
        this.fansText = fansText;
        this.likesText = likesText;
        this.cardWallet = cardWallet;
        this.balanceText = balanceText;
        this.bannerPager = bannerPager;
        this.dividerView = dividerView;
        this.tagText = tagText;
        this.moneyText = moneyText;
        this.coinText = coinText;
        this.arrowImage = arrowImage;
        this.hintText = hintText;
        this.svgaView = svgaView;
        this.badgeImage = badgeImage;
        this.rankText = rankText;
        this.buttonBar = buttonBar;
        this.footerText = footerText;
    }

    /**
     * Both setters are abstract and accept null. Nothing in this class requires calling them in a
     * set order; the getters below only read the fields.
     */
    public abstract void setUserState(@Nullable ProfileViewModel2 userState);

    public abstract void setProfileHandler(@Nullable ProfileFragment profileHandler);

    @Nullable
    public ProfileFragment getProfileHandler() {
        return profileHandler;
    }

    @Nullable
    public ProfileViewModel2 getUserState() {
        return userState;
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater drops the root element's layout
     * parameters; use the three-argument form when a container is available.
     */
    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated inflate forms pass R.layout.frag_profile to inflateInternal; every other
     * inflate overload reaches one of them with the default component.
     */
    @NonNull
    @Deprecated
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragProfileBinding>inflateInternal(inflater, R.layout.frag_profile, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragProfileBinding>inflateInternal(inflater, R.layout.frag_profile, null, false, _bindingComponent);
    }

    /**
     * Casting to FragProfileBinding makes a binding of another type for this view fail with
     * ClassCastException.
     */
    @Deprecated
    public static FragProfileBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragProfileBinding)bind(_bindingComponent, view, R.layout.frag_profile);
    }
}
