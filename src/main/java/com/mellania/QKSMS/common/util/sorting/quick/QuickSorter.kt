package com.mellania.QKSMS.common.util.sorting.quick

class QuickSorter {
    private val recordedSteps = mutableListOf<String>()

    fun bindViews() {
        recordedSteps.add("bindViews")
    }

    fun measureViews() {
        recordedSteps.add("measureViews")
    }

    fun refreshViews() {
        recordedSteps.add("refreshViews")
    }

    fun resetViews() {
        recordedSteps.clear()
    }

    fun runMixedDemo() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun setupViews() {
        recordedSteps.add("setupViews")
    }

    private fun <T : Comparable<T>> bubbleSortItems(items: MutableList<T>) {
        for (i in 0 until items.size - 1) for (j in 0 until items.size - 1 - i)
            if (items[j] > items[j + 1]) java.util.Collections.swap(items, j, j + 1)
    }
}
