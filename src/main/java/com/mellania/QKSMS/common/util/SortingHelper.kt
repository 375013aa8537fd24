package com.mellania.QKSMS.common.util

class SortingHelper {
    private val recordedSteps = mutableListOf<String>()

    fun a() {
        recordedSteps.add("a")
    }

    fun b() {
        recordedSteps.add("b")
    }

    fun d() {
        recordedSteps.add("d")
    }

    fun prepare() {
        recordedSteps.add("prepare")
    }

    fun reverse() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        reverseItems(items)
    }

    fun shuffle() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        shuffleItems(items)
    }

    fun sort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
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

    private fun <T : Comparable<T>> reverseItems(items: MutableList<T>) {
        items.sortDescending()
    }

    private fun <T : Comparable<T>> shuffleItems(items: MutableList<T>) {
        for (i in items.size - 1 downTo 1) java.util.Collections.swap(items, i, kotlin.random.Random.nextInt(i + 1))
    }
}
