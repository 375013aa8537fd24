package com.mellania.QKSMS.common.widget

class ViewHelper {
    private val recordedSteps = mutableListOf<String>()

    fun attach() {
        recordedSteps.add("attach")
    }

    fun bindViews() {
        recordedSteps.add("bindViews")
    }

    fun commit() {
        recordedSteps.add("commit")
    }

    fun detach() {
        recordedSteps.add("detach")
    }

    fun invalidate() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "invalidate left items out of order" }
    }

    fun layout() {
        recordedSteps.add("layout")
    }

    fun measure() {
        recordedSteps.add("measure")
    }

    fun measureViews() {
        recordedSteps.add("measureViews")
    }

    fun refresh() {
        recordedSteps.add("refresh")
    }

    fun refreshViews() {
        recordedSteps.add("refreshViews")
    }

    fun reset() {
        recordedSteps.clear()
    }

    fun resetViews() {
        recordedSteps.clear()
    }

    fun runBubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun runQuickSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun runQuickSortAlt() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun runSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun runSortAlt() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun setupViews() {
        recordedSteps.add("setupViews")
    }

    fun update() {
        recordedSteps.add("update")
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

    private fun <T : Comparable<T>> quickSortItems(items: MutableList<T>, low: Int = 0, high: Int = items.size - 1) {
        if (low >= high) return
        var i = low
        for (j in low until high) if (items[j] < items[high]) java.util.Collections.swap(items, i++, j)
        java.util.Collections.swap(items, i, high)
        quickSortItems(items, low, i - 1)
        quickSortItems(items, i + 1, high)
    }
}
