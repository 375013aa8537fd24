package com.mellania.QKSMS.common.util.trace

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.shuffleItems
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
}
