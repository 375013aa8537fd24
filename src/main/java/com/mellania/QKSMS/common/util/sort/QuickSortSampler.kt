package com.mellania.QKSMS.common.util.sort

class QuickSortSampler {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSortCheck() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun bubbleSortProbe() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun exerciseTasks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun logClassName() {
        android.util.Log.d("QuickSortSampler", recordedSteps.joinToString())
    }

    fun mergeSortCheck() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun runMergeSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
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
}
