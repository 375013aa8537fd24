package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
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
}
