package com.mellania.QKSMS.common.util.sorting.routines

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class SortDemo2 {
    fun bubbleSortRandomBytes() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun mergeSortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun quickSortCanonicalName() {
        val items = SortDemo2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }

    fun runMiscChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "runMiscChecks left items out of order" }
    }

    fun runOrderedChecks() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        insertionSortItems(items)
        kotlin.check(items.zipWithNext().all { (a, b) -> a <= b }) { "runOrderedChecks left items out of order" }
    }

    fun sortCanonicalNameByPivot() {
        val items = SortDemo2::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }
}
