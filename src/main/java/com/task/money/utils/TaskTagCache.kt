/*
 * Holds tag lists, their preferred orderings and status parameters as process-wide mutable state.
 * The compute functions sort a raw list against its order list through sortByOrder and cache the
 * result, so the lists and orders must be set before the first call.
 */
package com.task.money.utils

import com.task.money.data.bean.offer.TaskTag

object TaskTagCache {

    var pageSize: Int = 2

    var loadCount: Int = 0

    var ready: Boolean = false

    var primaryTags: List<String>? = null
    var secondaryTags: List<String>? = null
    var primaryOrder: List<String>? = null
    var secondaryOrder: List<String>? = null

    var sortedPrimaryTags: List<String>? = null
    var sortedSecondaryTags: List<String>? = null

    /** 含有完成次数参数标签 */
    var statusParams: List<String>? = null

    /**
     * True only when statusParams is non-empty and its first entry is "finish_count".
     */
    fun hasFinishCount(): Boolean = statusParams?.size ?: 0 > 0 && statusParams?.get(0) == "finish_count"

    /**
     * 根据预定义顺序排序标签
     * @param tags 原始标签列表
     * @param order 标签顺序
     * @return 按顺序排列的标签列表
     */
    fun sortByOrder(tags: List<String>, order: List<String>): List<String> {
        if (tags.isEmpty() && order.isEmpty()) return emptyList()
        if (tags.isEmpty()) return emptyList()

        // Tags found in order are stably sorted by their index there and come first, and the rest
        // keep their input order at the end, e.g. tags [c, x, a] with order [a, c] give [a, c, x].
        val sorted = mutableListOf<String>()
        val unsorted = mutableListOf<String>()
        tags.forEach {
            if (order.contains(it)) {
                sorted.add(it)
            } else {
                unsorted.add(it)
            }
        }
        if (sorted.size > 1) {
            sorted.sortBy { order.indexOf(it) }
        }
        sorted.addAll(unsorted)
        return sorted
    }


    fun computePrimaryTags(): List<String> {
        // Sorts only while the cache is null, so later edits to primaryTags are not seen until
        // sortedPrimaryTags is reset to null.
        if (sortedPrimaryTags == null) {
            sortedPrimaryTags = sortByOrder(primaryTags.orEmpty(), primaryOrder.orEmpty())
        }
        return sortedPrimaryTags.orEmpty()
    }

    fun computeSecondaryTags(): List<String> {
        if (sortedSecondaryTags == null) {
            sortedSecondaryTags = sortByOrder(secondaryTags.orEmpty(), secondaryOrder.orEmpty())
        }
        return sortedSecondaryTags.orEmpty()
    }

    fun findMatchingTag(tag: TaskTag): String {
        // 检查一级标签
        for (h1 in primaryOrder ?: emptyList()) {
            if (primaryTags?.contains(h1) == true) return h1
        }
        return ""
    }
}
