/*
 * List adapter for the invite ranking rows. Each row shows its rank number and the amount, rounded
 * by formatRounded. Row backgrounds alternate between two colors by position.
 */
package com.task.money.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.InviteRankBean;
import com.task.money.databinding.ItemRankBinding;
import com.task.money.utils.NumberFormatKt;

import lib.basic.AppGlobals;
import lib.basic.ui.adapter.ItemAdapter;

import org.jetbrains.annotations.NotNull;

public final class RankAdapter extends ItemAdapter<InviteRankBean> {

    public RankAdapter() {
        super();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_rank;
    }

    @Override
    public void bindItem(int position, @NotNull InviteRankBean item, @NotNull ViewDataBinding binding) {
        ItemRankBinding itemBinding = (ItemRankBinding) binding;
        binding.setVariable(4, item);
        binding.setVariable(1, this);
        ItemRankBinding itemRankBinding = (ItemRankBinding) binding;
        // The displayed rank is position + 4, so position 0 shows "4"; the top three ranks are
        // shown outside this list.
        itemRankBinding.valueText.setText(String.valueOf(position + 4));
        itemRankBinding.rankText.setText(NumberFormatKt.formatRounded(item.getTotalAmount()));

        // Odd positions get rank_normal and even positions get rank_second. With position 0 shown
        // as rank 4, even ranks get rank_second and odd ranks get rank_normal.
        if (position % 2 == 1) {
            itemRankBinding.rootLayout.setBackgroundColor(AppGlobals.getAppContext().getResources().getColor(R.color.rank_normal));

        } else {
            itemRankBinding.rootLayout.setBackgroundColor(AppGlobals.getAppContext().getResources().getColor(R.color.rank_second));

        }
    }
}
