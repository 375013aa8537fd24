package com.mellania.QKSMS.common.util.sorting4

class ShuffleSorter2 {
    private var sortCount = 0

    fun flush() {
        sortCount = 0
    }

    fun sortByClassName() {
        val items = ShuffleSorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortByClassNameAlt() {
        val items = ShuffleSorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortShuffled() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        shuffleItems(items)
        sortCount++
    }

    fun warmUp() {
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

    private fun <T : Comparable<T>> shuffleItems(items: MutableList<T>) {
        for (i in items.size - 1 downTo 1) java.util.Collections.swap(items, i, kotlin.random.Random.nextInt(i + 1))
    }
}
