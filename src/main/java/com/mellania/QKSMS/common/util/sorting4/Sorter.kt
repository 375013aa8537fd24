package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.insertionSortItems
class Sorter {
    private val recordedSteps = mutableListOf<String>()

    fun prepare() {
        recordedSteps.add("prepare")
    }

    fun report() {
        android.util.Log.d("Sorter", recordedSteps.joinToString())
    }

    fun reset() {
        recordedSteps.clear()
    }

    fun sort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun verify() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "verify left items out of order" }
    }
}
