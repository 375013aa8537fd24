package com.mellania.QKSMS.common.core.impl.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
class Sorter {
    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun sortClassNameBytes() {
        val items = Sorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun sortMerge() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun sortNumbers() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        insertionSortItems(items)
    }

    fun sortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
    }
}
