/*
 * Binds an InviteRankBean to a rank list row: the bean's invite code goes into titleText, its
 * invite count into subtitleText, and the gold-unit string followed by its total amount into
 * rankText. setRank or setVariable stores the bean and sets a dirty bit, and invalidateAll sets
 * the full-refresh bit. executeBindings takes and clears those bits under the object lock before
 * pushing values to the views. The constructor maps six views from the inflated root, clears their
 * binding tags and calls invalidateAll, so the first binding pass writes every view.
 */
package com.task.money.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;

public class InviteRankItemBinding extends ItemRankBinding  {

    /**
     * No included layouts are mapped, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Views that carry an id but no bound expression, keyed to their slots in the bindings
        // array; slots 0 to 3 hold the four bound views.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.rl_number, 4);
        viewsWithIds.put(R.id.tv_number, 5);
    }

    public InviteRankItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5, which matches the highest index read
        // in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private InviteRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
        );
        // Only the four bound views have their tags cleared; the two id-only views in slots 4 and
        // 5 are left as they are.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rankText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2, replacing the all-ones field initializer, so the first
        // executeBindings pass writes every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from setRank or from invalidateAll, means executeBindings still
            // has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh; it is assigned rather than OR-ed, and the 0x3 mask in
            // executeBindings treats it the same as the setRank bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false because the constructor passes a local field count of 0, so no observable
        // fields are registered.
        return false;
    }
    @Override
    public void setRank(@Nullable com.task.money.data.bean.InviteRankBean Rank) {
        // The bean is stored before the dirty bit is set under the lock, so a pass that sees bit
        // 0x1 also sees the new bean.
        this.rank = Rank;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 4 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (4 == variableId) {
            setRank((com.task.money.data.bean.InviteRankBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the shared field under the lock, so a setter running during
            // this pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // rank
        com.task.money.data.bean.InviteRankBean Rank = rank;
        // rank.getTotalAmount()
        java.lang.String RankGetTotalAmount = null;
        // rank.getInviteCode()
        java.lang.String RankGetInviteCode = null;
        // rank.getInviteCount()
        java.lang.String RankGetInviteCount = null;
        // gold unit text followed by rank.getTotalAmount()
        java.lang.String AndroidDatabindingViewDataBindingGetRootInviteCodeGetContextGetStringRStringGoldUnitAndroidDatabindingViewDataBindingSafeUnboxTotalAmount = null;

        // Mask 0x3 covers the setRank bit and the invalidateAll bit; either one recomputes all
        // three texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean all three values stay null, so every text view is cleared.
                if (Rank != null) {
                        RankGetInviteCount = Rank.getInviteCount();
                        RankGetTotalAmount = Rank.getTotalAmount();
                        RankGetInviteCode = Rank.getInviteCode();
                }
                // built only when a total amount is present, otherwise left null so rankText is cleared
                AndroidDatabindingViewDataBindingGetRootInviteCodeGetContextGetStringRStringGoldUnitAndroidDatabindingViewDataBindingSafeUnboxTotalAmount = (RankGetTotalAmount != null) ? (getRoot().getContext().getString(R.string.gold_unit)) + (RankGetTotalAmount) : null;
            }

        if ((dirtyFlags & 0x3L) != 0) {
            // For a total amount of "250", rankText gets the gold_unit text directly followed by
            // "250"; no separator is added between them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, RankGetInviteCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, RankGetInviteCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankText, AndroidDatabindingViewDataBindingGetRootInviteCodeGetContextGetStringRStringGoldUnitAndroidDatabindingViewDataBindingSafeUnboxTotalAmount);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
