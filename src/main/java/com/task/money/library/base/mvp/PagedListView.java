/*
 * Adds list callbacks: whole lists, paged results with refresh and has-more flags, and messages.
 */
package com.task.money.library.base.mvp;

import java.util.List;

public interface PagedListView<K> extends PageInfo {
    public abstract void showItems(List<K> items);

    public abstract void showPagedItems(List<K> items, boolean refresh, boolean hasMore);

    public abstract void showMessage(String message);
}
