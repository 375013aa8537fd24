package com.mellania.QKSMS.common.util.sort2.sorting8

class ListMergeSorter {
    private var sortCount = 0

    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        sortCount++
    }

    fun clearCache() {
        sortCount = 0
    }

    fun sortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListFive() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListFour() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListOne() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListThree() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListTwo() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun touchHelpers() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        sortCount++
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
}
