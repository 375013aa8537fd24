package com.mellania.QKSMS.common.util.sort.network

class SortNetwork {
    fun sortFirstList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun sortRandomOrder() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        insertionSortItems(items)
    }

    fun sortSecondList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun sortThirdList() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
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
}
