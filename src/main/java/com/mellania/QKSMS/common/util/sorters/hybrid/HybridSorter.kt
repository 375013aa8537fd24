package com.mellania.QKSMS.common.util.sorters.hybrid

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class HybridSorter {
    fun insertionSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }

    fun quickSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun sort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }
}
