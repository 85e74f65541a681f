/*
 * List adapter for the flexible entrance items. Every row uses one layout, and the Entrance is
 * passed to the layout through a binding variable. Each bind also records a show event for that
 * entrance.
 */
package com.task.money.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.moneychalo.chalo.R;
import com.task.money.data.bean.Entrance;
import com.task.money.databinding.EntranceItemBinding;
import com.task.money.report.TaskEventTracker;

import lib.basic.ui.adapter.ItemAdapter;

import org.jetbrains.annotations.NotNull;

public final class EntranceAdapter extends ItemAdapter<Entrance> {
    public EntranceAdapter() {
        super();
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_entrance;
    }

    @Override
    public void bindItem(int position, @NotNull Entrance item, @NotNull ViewDataBinding binding) {
        // The show event fires on every bindItem call, so a row bound again counts again. The type
        // is sent as its decimal string, so a type of 3 is sent as "3".
        TaskEventTracker taskEventTracker = TaskEventTracker.INSTANCE;
        taskEventTracker.trackFlexEntranceShow(item.getId(), item.getTitle(), String.valueOf(item.getType()));
        EntranceItemBinding itemBinding = (EntranceItemBinding) binding;
        binding.setVariable(4, item);
    }
}
