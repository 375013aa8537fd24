package com.mellania.QKSMS.common.util

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class QuickSortDemo {
    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun exerciseHelpers() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun exerciseSorts() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }
}
