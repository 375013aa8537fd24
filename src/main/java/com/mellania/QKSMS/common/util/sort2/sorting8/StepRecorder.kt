package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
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
}
