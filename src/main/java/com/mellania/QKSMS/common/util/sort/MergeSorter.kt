package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.mergeSortItems
class MergeSorter {
    fun mergeFifth() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeFirst() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeFourth() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeSecond() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeThird() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        mergeSortItems(items)
    }
}
