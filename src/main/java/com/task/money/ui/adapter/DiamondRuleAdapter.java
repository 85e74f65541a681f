/*
 * List adapter that shows diamond rules, one string per row. Every row uses the same layout, and
 * the row's text and this adapter are handed to the layout through data-binding variables.
 */
package com.task.money.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.databinding.DiamondRuleBinding;

import lib.basic.ui.adapter.ItemAdapter;

import org.jetbrains.annotations.NotNull;

public final class DiamondRuleAdapter extends ItemAdapter<String> {
    public DiamondRuleAdapter() {
        super();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_diamond_rule;
    }

    @Override
    public void bindItem(int position, @NotNull String item, @NotNull ViewDataBinding binding) {
        DiamondRuleBinding itemRuleBinding = (DiamondRuleBinding) binding;
        binding.setVariable(4, item);
        binding.setVariable(1, this);
    }
}
