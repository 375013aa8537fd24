package com.mellania.QKSMS.common.util.sorting.helper

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class Sorter2 {
    fun bubbleSortRandom() {
        val items = MutableList(8) { kotlin.random.Random.nextInt(100) }
        bubbleSortItems(items)
    }

    fun quickSortClassName() {
        val items = Sorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun quickSortClassNameAlt() {
        val items = Sorter2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun runFeatureChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "runFeatureChecks left items out of order" }
    }

    fun runSortChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
    }
}
