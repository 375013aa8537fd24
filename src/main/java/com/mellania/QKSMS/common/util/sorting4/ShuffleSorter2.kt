package com.mellania.QKSMS.common.util.sorting4

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.shuffleItems
class ShuffleSorter2 {
    private var sortCount = 0

    fun flush() {
        sortCount = 0
    }

    fun sortByClassName() {
        val items = ShuffleSorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortByClassNameAlt() {
        val items = ShuffleSorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortShuffled() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        shuffleItems(items)
        sortCount++
    }

    fun warmUp() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        sortCount++
    }
}
