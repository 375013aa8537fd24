package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class ListMergeSorter {
    private var sortCount = 0

    fun bubbleSort() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        sortCount++
    }

    fun clearCache() {
        sortCount = 0
    }

    fun sortStrings() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListFive() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListFour() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListOne() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListThree() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun sortWordListTwo() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        insertionSortItems(items)
        sortCount++
    }

    fun touchHelpers() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
        sortCount++
    }
}
