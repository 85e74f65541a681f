/*
 * Wraps a nullable list of ItemDetail entries, which stays null until it is set or when its key is
 * absent.
 */
package com.task.money.data.bean.withdraw;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class WithdrawDetail {
    @Nullable
    private List<ItemDetail> list;

    @Nullable
    public final List<ItemDetail> getList() {
        return this.list;
    }

    public final void setList(@Nullable List<ItemDetail> list) {
        this.list = list;
    }
}
