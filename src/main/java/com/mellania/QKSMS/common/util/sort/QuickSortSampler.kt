package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class QuickSortSampler {
    private val recordedSteps = mutableListOf<String>()

    fun bubbleSortCheck() = bubbleSortItems(uuidCodes())

    fun bubbleSortProbe() = bubbleSortCheck()

    fun exerciseTasks() = bubbleSortCheck()

    fun logClassName() {
        android.util.Log.d("QuickSortSampler", recordedSteps.joinToString())
    }

    fun mergeSortCheck() = mergeSortItems(uuidCodes())

    fun runMergeSort() = mergeSortCheck()
}
