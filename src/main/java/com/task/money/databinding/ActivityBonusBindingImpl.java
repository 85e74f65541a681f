/*
 * Binds the fields of a DeviceInfoViewModel into the text views and check box of a layout rooted
 * at a LinearLayout, and attaches a BonusActivity click binding to tvAction. Each setter stores
 * its value, sets a dirty bit and requests a rebind. executeBindings later copies and clears those
 * bits under the object lock, reads only the values the set bits cover, and pushes them into the
 * views. The activity and the state are independent: changing one never rewrites the views fed by
 * the other, while invalidateAll covers both.
 */
package com.task.money.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.moneychalo.chalo.R;
import com.task.money.ui.activity.BonusActivity;
import com.task.money.ui.state.DeviceInfoViewModel;
import lib.basic.databinding.binding.ViewBindingAdapter;
import lib.basic.databinding.onbind.ClickBinding;

public class ActivityBonusBindingImpl extends ActivityBonusTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 10 to 15 of the binding array are filled by id lookup; mapBindings places the
        // other views, starting with the root at 0, by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_country, 10);
        sViewsWithIds.put(R.id.bt_country, 11);
        sViewsWithIds.put(R.id.et_channel, 12);
        sViewsWithIds.put(R.id.bt_channel, 13);
        sViewsWithIds.put(R.id.et_bucket, 14);
        sViewsWithIds.put(R.id.bt_bucket, 15);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvSubtitle;
    @NonNull
    private final TextView tvMoney;
    @NonNull
    private final TextView tvDesc;
    @NonNull
    private final CheckBox checkBox;
    @NonNull
    private final TextView tvAction;

    public ActivityBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 must exceed the highest index used, which is 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBonusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange returns false. Nine views, at indices 15, 13, 11, 14, 12, 10, 7, 6 and 5,
        // go to the superclass in its parameter order.
        super(bindingComponent, root, 0
            , (Button) bindings[15]
            , (Button) bindings[13]
            , (Button) bindings[11]
            , (EditText) bindings[14]
            , (EditText) bindings[12]
            , (EditText) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from each tagged view; the id-only views at
        // 10 to 15 are left alone.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (TextView) bindings[2];
        this.tvSubtitle.setTag(null);
        this.tvMoney = (TextView) bindings[3];
        this.tvMoney.setTag(null);
        this.tvDesc = (TextView) bindings[4];
        this.tvDesc.setTag(null);
        this.checkBox = (CheckBox) bindings[8];
        this.checkBox.setTag(null);
        this.tvAction = (TextView) bindings[9];
        this.tvAction.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        this.noteText.setTag(null);
        // invalidateAll comes last so that the first bind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than or-ing drops any pending bits. No work is lost, because
                // 0x4 falls inside both masks checked in executeBindings (0x5 and 0x6), so every
                // view is rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 5 and 6 are handled. Any other id returns false so the caller knows the
        // variable does not belong here, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setActivity((BonusActivity) variable);
        }
        else if (6 == variableId) {
            setState((DeviceInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable BonusActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x1 lies only in mask 0x5. A pass triggered by this setter alone refreshes
            // tvAction's click and skips the state views, since 0x1 & 0x6 = 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable DeviceInfoViewModel State) {
        this.state = State;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x6, and 0x2 & 0x5 = 0. So only the state texts, the check
            // box click and the checked value are redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during this pass sets fresh
        // bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BonusActivity activity = this.activity;
        boolean stateChecked = false;
        ClickBinding activityBinding = null;
        DeviceInfoViewModel state = this.state;
        String stateHintText = null;
        ClickBinding stateCheckClick = null;
        String stateTitleText = null;
        String statePayment = null;
        String stateTitle = null;
        String stateSubTitle = null;
        String stateMoney = null;
        String statePrivacy = null;

        // Example: after invalidateAll, dirtyFlags is 0x4; both 0x4 & 0x5 and 0x4 & 0x6 are
        // nonzero, so both read blocks and both write blocks run.
        if ((dirtyFlags & 0x5L) != 0) {
                if (activity != null) {
                    activityBinding = activity.getClickBinding();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null state every string stays null and stateChecked stays false. Those
                // defaults are still passed to the views below rather than skipped.
                if (state != null) {
                    // Values are routed as follows: OS version to hintText, build id to titleText,
                    // device model to noteText, UID label to tvTitle, token label to tvSubtitle,
                    // GAID label to tvMoney, and AID label to tvDesc.
                    stateHintText = state.getOsVersion();
                    stateCheckClick = state.getNotificationBinding();
                    stateTitleText = state.getBuildId();
                    statePayment = state.getAidLabel();
                    stateChecked = state.getNotificationsEnabled();
                    stateTitle = state.getUidLabel();
                    stateSubTitle = state.getTokenLabel();
                    stateMoney = state.getGaidLabel();
                    statePrivacy = state.getDeviceModel();
                }
        }
        // All reads finish before any view is written, so each pass works from one snapshot of
        // activity and state.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setOnClick(this.tvAction, activityBinding);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, stateTitle);
            TextViewBindingAdapter.setText(this.tvSubtitle, stateSubTitle);
            TextViewBindingAdapter.setText(this.tvMoney, stateMoney);
            TextViewBindingAdapter.setText(this.tvDesc, statePayment);
            ViewBindingAdapter.setOnClick(this.checkBox, stateCheckClick);
            // The check box takes both its click binding and its checked value from the same
            // state, so the two always change together.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, stateChecked);
            TextViewBindingAdapter.setText(this.hintText, stateHintText);
            TextViewBindingAdapter.setText(this.titleText, stateTitleText);
            TextViewBindingAdapter.setText(this.noteText, statePrivacy);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): state
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
