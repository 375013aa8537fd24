package com.mellania.QKSMS.common.util.trace

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    private val recordedSteps = mutableListOf<String>()

    fun compareNext() { recordedSteps.add("compareNext") }

    fun initialize() { recordedSteps.add("initialize") }

    fun mergeSort() = mergeSortItems(uuidCodes())

    fun shuffle() = shuffleItems(uuidCodes())

    fun traceState() {
        android.util.Log.d("Sorter2", recordedSteps.joinToString())
    }
}
