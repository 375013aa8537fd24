package com.mellania.QKSMS.common.util.sort2.sorting8

class StepRecorder {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun clearCache() {
        recordedSteps.clear()
    }

    fun recordFifth() {
        recordedSteps.add("recordFifth")
    }

    fun recordFirst() {
        recordedSteps.add("recordFirst")
    }

    fun recordFourth() {
        recordedSteps.add("recordFourth")
    }

    fun recordSecond() {
        recordedSteps.add("recordSecond")
    }

    fun recordThird() {
        recordedSteps.add("recordThird")
    }

    fun sortClassNameBytes() {
        val items = StepRecorder::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }

    fun touchHelpers() {
        recordedSteps.add("touchHelpers")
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
