/*
 * Groups two empty view interfaces that only rename RefreshView and PagedListView.
 */
package com.task.money.library.base.mvp;

public interface ViewContracts {
    public interface BaseLoadView extends RefreshView {
    }

    public interface ListView2<E> extends PagedListView<E> {
    }
}
