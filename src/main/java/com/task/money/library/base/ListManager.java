/*
 * Keeps a list of non-null items without duplicates. add, clear2 and remove2 each lock on the
 * list, so these calls from different threads do not interleave.
 */
package com.task.money.library.base;

import java.util.ArrayList;

/**
 * 列表管理器
 */
public abstract class ListManager<T> {

    public final ArrayList<T> items = new ArrayList<>();

    public ListManager() {
    }

    /**
     * 添加
     */
    public void add(T item) {
        if (item == null) {
            return;
        }

        synchronized (items) {
            // contains uses equals, so an item equal to one already present is skipped.
            if (!items.contains(item)) {
                items.add(item);
            }
        }
    }

    public void clear2() {
        synchronized (items) {
            items.clear();
        }
    }

    public void remove2(T item) {
        if (item == null) {
            return;
        }

        synchronized (items) {
            // Null items return early above; otherwise only the first equal entry is removed.
            final int index = items.indexOf(item);
            if (index > -1) {
                items.remove(index);
            }
        }
    }
}
