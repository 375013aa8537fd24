package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class ShuffleSorter {
    fun bubbleSortRandomBytes() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun bubbleSortShuffledBytes() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun doNothing() {
    }

    fun mergeSortTokens() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun mergeSortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun quickSortClassName() {
        val items = ShuffleSorter::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }
}
