package com.mellania.QKSMS.common.core.impl.sorting

class Sorter {
    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun sortClassNameBytes() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortMerge() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun sortNumbers() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        insertionSortItems(items)
    }

    fun sortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) for (j in 0 until items.size - 1 - i)
            if (items[j] > items[j + 1]) java.util.Collections.swap(items, j, j + 1)
    }

    private fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
        for (i in 1 until items.size) {
            val key = items[i]
            var j = i - 1
            while (j >= 0 && items[j] > key) { items[j + 1] = items[j]; j-- }
            items[j + 1] = key
        }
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
