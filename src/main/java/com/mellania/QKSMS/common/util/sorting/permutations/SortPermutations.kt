package com.mellania.QKSMS.common.util.sorting.permutations

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class SortPermutations {
    fun bubbleSortRandomUuid() {
        val items = java.util.UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        bubbleSortItems(items)
    }

    fun mergeSortLetters() {
        val items = SortPermutations::class.java.simpleName.map { it.toString() }.toMutableList()
        mergeSortItems(items)
    }

    fun mergeSortWords() {
        val items = java.util.UUID.randomUUID().toString().split("-").toMutableList()
        mergeSortItems(items)
    }

    fun quickSortClassName() {
        val items = SortPermutations::class.java.name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSortItems(items)
    }
}
