/*
 * Wraps a mutable list capped at maxSize, and pushes the list to the optional liveData after every
 * change. Each add, remove or clear ends in trimAndNotify, which drops the oldest items from the
 * front when the cap is exceeded. The default cap of Int.MAX_VALUE means nothing is ever trimmed.
 */
package com.task.money.utils

import lib.basic.ext.live.ListLiveData

class BoundedList<T>(val maxSize: Int = Int.MAX_VALUE) {
    private var _items = mutableListOf<T>()
    val items get() = _items

    var liveData: ListLiveData<T>? = null

    /**
     * An index past the end appends instead of throwing; a negative index still throws from add.
     */
    fun addAt(index: Int, item: T) {
        if (index > _items.size) {
            _items.add(item)
        } else {
            _items.add(index, item)
        }
        trimAndNotify()
    }

    fun add(item: T) {
        _items.add(item)
        trimAndNotify()
    }

    fun addAllAt(index: Int, items: List<T>) {
        if (index > _items.size) {
            _items.addAll(items)
        } else {
            _items.addAll(index, items)
        }
        trimAndNotify()
    }

    fun addAll(items: List<T>) {
        _items.addAll(items)
        trimAndNotify()
    }

    fun clear() {
        _items.clear()
        trimAndNotify()
    }

    operator fun get(index: Int): T {
        return _items[index]
    }

    fun getOrNull(index: Int): T? {
        return _items.getOrNull(index)
    }

    fun isEmpty() = _items.isEmpty()

    fun isNotEmpty() = _items.isNotEmpty()

    fun remove(item: T) {
        _items.remove(item)
        trimAndNotify()
    }

    fun removeAt(index: Int) {
        _items.removeAt(index)
        trimAndNotify()
    }

    fun size(): Int {
        return _items.size
    }

    /**
     * 超出上限时只保留最新的元素，并通知 LiveData
     */
    private fun trimAndNotify() {
        try {
            if (_items.size > maxSize) {
                // Keeps the newest maxSize items, for example maxSize 3 with [a,b,c,d,e] gives
                // subList(2,5) = [c,d,e]. The result is a new list, so a reference taken earlier
                // from items no longer reflects later changes.
                _items = _items.subList(_items.size - maxSize, _items.size).toMutableList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Notifies even when nothing changed, for example after removing an absent item or
        // clearing an empty list.
        liveData?.value = _items
    }
}
