package com.mellania.QKSMS.common.util.sort3

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class ByteSorter {
    fun bubbleSortUuid() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun mergeSortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun quickSortClassName() {
        val items = ByteSorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun swapInts() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }

    fun swapIntsAlt() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        java.util.Collections.swap(items, 0, items.size - 1)
    }
}
