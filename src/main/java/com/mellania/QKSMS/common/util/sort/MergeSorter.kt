package com.mellania.QKSMS.common.util.sort

class MergeSorter {
    fun mergeFifth() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeFirst() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeFourth() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeSecond() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeThird() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    private fun <T : Comparable<T>> mergeSortItems(items: MutableList<T>) {
        if (items.size < 2) return
        val left = items.subList(0, items.size / 2).toMutableList()
        val right = items.subList(items.size / 2, items.size).toMutableList()
        mergeSortItems(left)
        mergeSortItems(right)
        var i = 0
        var j = 0
        for (k in items.indices) items[k] = if (j >= right.size || (i < left.size && left[i] <= right[j])) left[i++] else right[j++]
    }
}
