package com.mellania.QKSMS.common.util.sorting.quick

import com.mellania.QKSMS.common.util.quickSortItems
class RandomQuickSortDemo {
    private val recordedSteps = mutableListOf<String>()

    fun finish() {
        recordedSteps.add("finish")
    }

    fun partition() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun pickPivot() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun recurseLeft() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun recurseRight() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun swapPair() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        java.util.Collections.swap(items, 0, items.size - 1)
    }
}
