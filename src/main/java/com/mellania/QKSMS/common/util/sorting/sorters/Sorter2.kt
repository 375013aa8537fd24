package com.mellania.QKSMS.common.util.sorting.sorters

class Sorter2 {
    fun quickSortClassName() {
        val items = Sorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun quickSortClassNameAlt() {
        val items = Sorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun runFeatureChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "runFeatureChecks left items out of order" }
    }

    fun runSortChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortByClassNameAlt() {
        val items = Sorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    private fun <T : Comparable<T>> insertionSortItems(items: MutableList<T>) {
        for (i in 1 until items.size) {
            val key = items[i]
            var j = i - 1
            while (j >= 0 && items[j] > key) { items[j + 1] = items[j]; j-- }
            items[j + 1] = key
        }
    }

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        var i = low
        for (j in low until high) if (items[j] < items[high]) java.util.Collections.swap(items, i++, j)
        java.util.Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
