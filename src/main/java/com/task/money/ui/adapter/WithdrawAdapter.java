/*
 * Withdrawal amount adapter that shows at most six cards from WithDrawPage.ListItem. bindItem
 * fades the whole card when the adapter is disabled. Otherwise it puts a label on the card:
 * processing or at-limit for items that cannot be submitted, and a new-user label on the first
 * submittable card. It also records which positions could not be submitted. hasOffers and
 * getFirstOffer read the offer list of the first item.
 */
package com.task.money.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.offer.HomeTaskOfferBean;
import com.task.money.data.bean.withdraw.WithDrawPage;
import com.task.money.databinding.AmountItemBinding;
import com.task.money.utils.ResourceUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import lib.basic.ui.adapter.ItemAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WithdrawAdapter extends ItemAdapter<WithDrawPage.ListItem> {
    @Nullable
    private final Context context;
    private boolean disabled;
    private boolean expanded;
    /**
     * Positions whose item was not submittable when last bound. It is changed only by bindItem and
     * the setter, so rows that were never bound are not in it. The getter returns this live set
     * itself.
     */
    @NotNull
    private HashSet<Integer> limitedPositions;
    /** The card picked last, whose mark a new pick clears. */
    @Nullable
    private WithDrawPage.ListItem previousSelection;

    public WithdrawAdapter(@Nullable Context context) {
        super();
        this.context = context;
        this.limitedPositions = new HashSet<>();
    }

    @Nullable
    public final Context getContext() {
        return this.context;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @NotNull
    public final HashSet<Integer> getLimitedPositions() {
        return this.limitedPositions;
    }

    public final void setLimitedPositions(@NotNull HashSet<Integer> hashSet) {
        this.limitedPositions = hashSet;
    }

    @Nullable
    public final WithDrawPage.ListItem getPreviousSelection() {
        return this.previousSelection;
    }

    public final void setPreviousSelection(@Nullable WithDrawPage.ListItem item) {
        this.previousSelection = item;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_amount;
    }

    /**
     * Caps the card count at six. With 4 items the count comes from super; with 9 items it returns
     * 6, and items from index 6 on are never bound.
     */
    @Override
    public int getItemCount() {
        if (getCount() <= 6) {
            return super.getItemCount();
        }
        return 6;
    }

    @Override
    public void bindItem(int position, @NotNull WithDrawPage.ListItem item, @NotNull ViewDataBinding binding) {
        String text;
        AmountItemBinding amountBinding = (AmountItemBinding) binding;

        // When disabled, the card is dimmed to 30% opacity and parentView1 is hidden. The label
        // and limit tracking below are skipped, so limitedPositions keeps its earlier state for
        // this position.
        if (this.disabled) {
            amountBinding.root.setAlpha(0.3F);
            amountBinding.parentView1.setVisibility(View.INVISIBLE);
        } else {
            amountBinding.root.setAlpha(1.0F);
            amountBinding.parentView1.setVisibility(View.VISIBLE);

            if (item.isCanSubmit() == false) {
                // An item that is still being withdrawn gets the processing text. The text stays
                // null when there is no context, and then the label is not changed.
                if (item.getInWithdrawing() != null) {
                    // 状态：处理中
                    Context ctx = this.context;
                    text = ctx != null ? ctx.getString(R.string.processing) : null;
                } else if (item.isCanSubmit()) {
                    // 状态：可以提交（空字符串）
                    text = "";
                } else {
                    // 状态：已提现达上限
                    Context ctx = this.context;
                    text = ctx != null ? ctx.getString(R.string.withdrawn_limit) : null;

                }

                // The label is shown only for non-empty text, so with a null context it keeps its
                // previous text and visibility.
                if (TextUtils.isEmpty(text) == false) {


                    TextView limitDesc = amountBinding.parentView;
                    limitDesc.setText(text);

                    Drawable bg = ResourceUtils.getDrawable(R.drawable.sp_card_limit, null);
                    limitDesc.setBackground(bg);
                    limitDesc.setVisibility(View.VISIBLE);
                }

                // 标记该位置已达到提现上限
                if (limitedPositions.contains(position) == false) {
                    // A HashSet holds each position once, so binding the same row again does not
                    // grow the set.
                    limitedPositions.add(position);
                }

            } else {
                // 如果可以提交，移除达到上限的标记
                if (limitedPositions.contains(position)) {
                    // Removal is by value here, since HashSet only has remove(Object), so the
                    // boxed position is removed and not an index.
                    limitedPositions.remove(position);
                }

                // Only position 0 gets the new-user label, and only when its item is submittable;
                // every other submittable card hides the label.
                if (position == 0) {
                    // 新用户卡片
                    TextView newUserLabel = amountBinding.parentView;

                    // 获取新用户文本
                    String newUserText = null;
                    Context ctx = this.getContext();
                    if (ctx != null) {
                        newUserText = ctx.getString(R.string.new_user);
                    }

                    newUserLabel.setText(newUserText);

                    Drawable bg = ResourceUtils.getDrawable(R.drawable.sp_card_new_user, null);
                    newUserLabel.setBackground(bg);
                    newUserLabel.setVisibility(View.VISIBLE);
                } else {
                    // 默认隐藏
                    amountBinding.parentView.setVisibility(View.GONE);
                }
            }

        }

        binding.setVariable(4, item);
    }

    /**
     * Returns true only when item 0 exists and has a non-null, non-empty offer list. A missing
     * item 0, a null list or an empty list all give false.
     */
    public final boolean hasOffers() {
        WithDrawPage.ListItem firstItem = getItem(0);
        List<HomeTaskOfferBean> offerList = null;
        if (firstItem != null) {
            offerList = firstItem.getOfferList();
        }
        boolean isEmpty = true;
        if (offerList != null) {
            if (offerList.isEmpty() != false) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
        }
        if (isEmpty == false) {
            firstItem = getItem(0);
            isEmpty = false;
            if (firstItem == null) {
                offerList = null;
            } else {
                offerList = firstItem.getOfferList();
            }
            if (offerList != null) {
                if (offerList.size() == 0) {
                    isEmpty = true;
                } else {
                    isEmpty = false;
                }
            }
            if (isEmpty == false) {
                return true;
            }
        }
        return false;
    }


    @Nullable
    public final HomeTaskOfferBean getFirstOffer() {
        List<HomeTaskOfferBean> offerList;
        WithDrawPage.ListItem firstItem = getItem(0);
        HomeTaskOfferBean homeTaskOfferBean = null;

        if (firstItem != null) {
            offerList = firstItem.getOfferList();
        } else {
            offerList = null;
        }


        if (offerList != null && !offerList.isEmpty()) {
            homeTaskOfferBean = offerList.get(0);
        }


        return homeTaskOfferBean;

    }
}
