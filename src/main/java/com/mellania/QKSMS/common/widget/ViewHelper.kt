package com.mellania.QKSMS.common.widget

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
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
}
