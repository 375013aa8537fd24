package com.mellania.QKSMS.common.util.sorting.quick

class RandomQuickSortDemo {
    private val recordedSteps = mutableListOf<String>()

    fun finish() {
        recordedSteps.add("finish")
    }

    fun partition() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun pickPivot() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun recurseLeft() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun recurseRight() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun swapPair() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        java.util.Collections.swap(items, 0, items.size - 1)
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
