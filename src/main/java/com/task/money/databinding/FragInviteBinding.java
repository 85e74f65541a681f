/*
 * Holds typed references to the views of the frag_invite layout plus two bindable variables, an
 * InviteViewModel as state and an InviteFragment as handler, on top of the AndroidX
 * ViewDataBinding base. A caller gets an instance from one of the static inflate or bind methods.
 * Every overload ends in either inflateInternal or the base bind with R.layout.frag_invite, using
 * the default binding component unless one is passed. The constructor stores each view it receives
 * in a final field, so the view references are fixed for the binding's life. The two variables
 * change through abstract setters that a concrete subclass must supply, and the getters read those
 * public fields straight back.
 */
package com.task.money.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.ui.frag.InviteFragment;
import com.task.money.ui.state.InviteViewModel;
import com.task.money.ui.view.SvgaView;
import com.task.money.ui.view.TimeRunTextView;

import lib.basic.data.net.img.SImgView;
import lib.basic.ui.view.list.SRecycleView;

public abstract class FragInviteBinding extends ViewDataBinding {

    /**
     * State variable for the layout's expressions, null until setInviteState runs. Because the
     * field is public, code can also assign it directly; that skips whatever the subclass setter
     * does, and getInviteState would still return the new value.
     */
    @Bindable
    public InviteViewModel inviteState;

    /**
     * Handler variable typed as the fragment itself, so the binding keeps that fragment reachable
     * as long as this field points at it; setInviteHandler(null) is the allowed way to clear it.
     */
    @Bindable
    public InviteFragment inviteHandler;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final TextView friendText;

    @NonNull
    public final ConstraintLayout ruleLayout;

    @NonNull
    public final ConstraintLayout codeLayout;

    @NonNull
    public final ConstraintLayout earnLayout;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView earnText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ConstraintLayout friendLayout;

    @NonNull
    public final TextView earnCountText;

    @NonNull
    public final SvgaView effectView;

    @NonNull
    public final TextView earnTipText;

    @NonNull
    public final SRecycleView listView;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ConstraintLayout bonusLayout;

    @NonNull
    public final ConstraintLayout shareLayout;

    @NonNull
    public final LinearLayout tabBar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView ruleText;

    @NonNull
    public final TextView bonusText;

    @NonNull
    public final TextView bonusCountText;

    @NonNull
    public final ConstraintLayout rewardLayout;

    @NonNull
    public final TextView inviteButtonText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final Space spaceTop;

    @NonNull
    public final Space spaceMiddle;

    @NonNull
    public final Space spaceBottom;

    @NonNull
    public final SvgaView rewardEffect;

    /**
     * Countdown view of the project's TimeRunTextView type. Like every view field here, it is
     * assigned exactly once by the constructor and cannot be swapped afterwards.
     */
    @NonNull
    public final TimeRunTextView countdownText;

    @NonNull
    public final ImageView rewardImage;

    /**
     * The step views step1Text through step13Text follow the same order as their constructor
     * parameters; the constructor maps each parameter to its own field by position.
     */
    @NonNull
    public final TextView step1Text;

    @NonNull
    public final TextView step2Text;

    @NonNull
    public final TextView step3Text;

    @NonNull
    public final TextView step4Text;

    @NonNull
    public final TextView step5Text;

    @NonNull
    public final TextView step6Text;

    @NonNull
    public final TextView step7Text;

    @NonNull
    public final TextView step8Text;

    @NonNull
    public final TextView step9Text;

    @NonNull
    public final TextView step10Text;

    @NonNull
    public final TextView step11Text;

    @NonNull
    public final TextView step12Text;

    @NonNull
    public final TextView step13Text;

    @NonNull
    public final SImgView avatarImage;

    @NonNull
    public final TextView footerText;

    /**
     * Receives every view already found in the inflated layout and stores it. The arguments are
     * positional and many share a type: friendText, countText and tipText are all TextView, for
     * example. Passing two of them in swapped order still compiles but binds each field to the
     * wrong view.
     */
    public FragInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout headerContainer, TextView friendText, ConstraintLayout ruleLayout,
        ConstraintLayout codeLayout, ConstraintLayout earnLayout, TextView countText,
        TextView tipText, TextView descText, TextView earnText, View separatorView,
        ConstraintLayout friendLayout, TextView earnCountText, SvgaView effectView,
        TextView earnTipText, SRecycleView listView, ImageView closeImage,
        ConstraintLayout bonusLayout, ConstraintLayout shareLayout, LinearLayout tabBar,
        ConstraintLayout bottomLayout, ImageView bonusImage, TextView codeText, TextView ruleText,
        TextView bonusText, TextView bonusCountText, ConstraintLayout rewardLayout,
        TextView inviteButtonText, TextView emptyText, Space spaceTop, Space spaceMiddle,
        Space spaceBottom, SvgaView rewardEffect, TimeRunTextView countdownText,
        ImageView rewardImage, TextView step1Text, TextView step2Text, TextView step3Text,
        TextView step4Text, TextView step5Text, TextView step6Text, TextView step7Text,
        TextView step8Text, TextView step9Text, TextView step10Text, TextView step11Text,
        TextView step12Text, TextView step13Text, SImgView avatarImage, TextView footerText) {
        // Java requires this call first. It gives the base class the binding component, the root
        // view and the number of observable variables it tracks, before any view field is filled.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.friendText = friendText;
        this.ruleLayout = ruleLayout;
        this.codeLayout = codeLayout;
        this.earnLayout = earnLayout;
        this.countText = countText;
        this.tipText = tipText;
        this.descText = descText;
        this.earnText = earnText;
        this.separatorView = separatorView;
        this.friendLayout = friendLayout;
        this.earnCountText = earnCountText;
        this.effectView = effectView;
        this.earnTipText = earnTipText;
        this.listView = listView;
        this.closeImage = closeImage;
        this.bonusLayout = bonusLayout;
        this.shareLayout = shareLayout;
        this.tabBar = tabBar;
        this.bottomLayout = bottomLayout;
        this.bonusImage = bonusImage;
        this.codeText = codeText;
        this.ruleText = ruleText;
        this.bonusText = bonusText;
        this.bonusCountText = bonusCountText;
        this.rewardLayout = rewardLayout;
        this.inviteButtonText = inviteButtonText;
        this.emptyText = emptyText;
        this.spaceTop = spaceTop;
        this.spaceMiddle = spaceMiddle;
        this.spaceBottom = spaceBottom;
        this.rewardEffect = rewardEffect;
        this.countdownText = countdownText;
        this.rewardImage = rewardImage;
        this.step1Text = step1Text;
        this.step2Text = step2Text;
        this.step3Text = step3Text;
        this.step4Text = step4Text;
        this.step5Text = step5Text;
        this.step6Text = step6Text;
        this.step7Text = step7Text;
        this.step8Text = step8Text;
        this.step9Text = step9Text;
        this.step10Text = step10Text;
        this.step11Text = step11Text;
        this.step12Text = step12Text;
        this.step13Text = step13Text;
        this.avatarImage = avatarImage;
        this.footerText = footerText;
    }

    /**
     * Abstract, so a concrete subclass decides what storing the value involves; null is accepted.
     * getInviteState below reads the field rather than going through this method.
     */
    public abstract void setInviteState(@Nullable InviteViewModel inviteState);

    public abstract void setInviteHandler(@Nullable InviteFragment inviteHandler);

    @Nullable
    public InviteFragment getInviteHandler() {
        return inviteHandler;
    }

    @Nullable
    public InviteViewModel getInviteState() {
        return inviteState;
    }

    /**
     * Inflates frag_invite with no parent and without attaching, via the two-argument overload and
     * the default component. With a null parent, LayoutInflater ignores the root element's layout
     * parameters, so the three-argument form fits cases where a container exists.
     */
    @NonNull
    public static FragInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragInviteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the container as root with attachToRoot false lets the root's layout parameters be
     * built against that container while attaching is left to the caller.
     */
    @NonNull
    public static FragInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both deprecated inflate variants hand R.layout.frag_invite to inflateInternal, which
     * inflates the layout and returns the binding created for it; the other overloads route
     * through them with the default component.
     */
    @NonNull
    @Deprecated
    public static FragInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragInviteBinding>inflateInternal(inflater, R.layout.frag_invite, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragInviteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object _bindingComponent) {
        return ViewDataBinding.<FragInviteBinding>inflateInternal(inflater, R.layout.frag_invite, null, false, _bindingComponent);
    }

    /**
     * The result is cast to FragInviteBinding, so a binding of any other type for this view fails
     * with ClassCastException.
     */
    @Deprecated
    public static FragInviteBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (FragInviteBinding)bind(_bindingComponent, view, R.layout.frag_invite);
    }
}
