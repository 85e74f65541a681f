/*
 * List adapter for the online celebrity list, with one layout per row. It shows at most five rows
 * however many items it holds.
 */
package com.task.money.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.OnlineCelebrityBean;
import com.task.money.databinding.OnlineItemBinding;

import lib.basic.ui.adapter.ItemAdapter;

import org.jetbrains.annotations.NotNull;

public final class OnlineCelebrityAdapter extends ItemAdapter<OnlineCelebrityBean> {

    public OnlineCelebrityAdapter() {
        super();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_online;
    }

    /**
     * Caps the row count at five. With 3 items, getCount() is at most 5, so the count comes from
     * super; with 8 items, it returns 5 and the last three items are never bound.
     */
    @Override
    public int getItemCount() {
        if (getCount() <= 5) {
            return super.getItemCount();
        }
        return 5;
    }

    @Override
    public void bindItem(int position, @NotNull OnlineCelebrityBean item, @NotNull ViewDataBinding binding) {
        OnlineItemBinding itemBinding = (OnlineItemBinding) binding;
        binding.setVariable(4, item);
    }
}
