package com.mellania.QKSMS.common.util.sort3

class QuickSort {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSortRandom() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        bubbleSortItems(items)
    }

    fun demo() {
        recordedSteps.add("demo")
    }

    fun sortByClassName() {
        val items = QuickSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortByClassNameAlt() {
        val items = QuickSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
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
}
