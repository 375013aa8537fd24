package com.mellania.QKSMS.common.util.trace

class Sorter2 {
    private val recordedSteps = mutableListOf<String>()

    fun compareNext() {
        recordedSteps.add("compareNext")
    }

    fun initialize() {
        recordedSteps.add("initialize")
    }

    fun mergeSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun shuffle() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        shuffleItems(items)
    }

    fun traceState() {
        android.util.Log.d("Sorter2", recordedSteps.joinToString())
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

    private fun <T : Comparable<T>> shuffleItems(items: MutableList<T>) {
        for (i in items.size - 1 downTo 1) java.util.Collections.swap(items, i, kotlin.random.Random.nextInt(i + 1))
    }
}
