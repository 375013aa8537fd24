package com.mellania.QKSMS.common.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class ShuffleSort {
    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun sortClassNameBytes() {
        val items = ShuffleSort::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }
}
