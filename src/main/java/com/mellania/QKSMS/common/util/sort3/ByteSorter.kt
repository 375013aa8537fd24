package com.mellania.QKSMS.common.util.sort3

class ByteSorter {
    fun bubbleSortUuid() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun mergeSortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun quickSortClassName() {
        val items = ByteSorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun swapInts() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }

    fun swapIntsAlt() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) for (j in 0 until items.size - 1 - i)
            if (items[j] > items[j + 1]) java.util.Collections.swap(items, j, j + 1)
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

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        var i = low
        for (j in low until high) if (items[j] < items[high]) java.util.Collections.swap(items, i++, j)
        java.util.Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
