package com.mellania.QKSMS.feature.settings.sorting.merge.impl

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSorter {
    fun insertionSort() = insertionSortItems(uuidCodes())

    fun merge() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun mergeSort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun sort() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }

    fun split() {
        val values = UUID.randomUUID().toString().map { it.toString() }.toMutableList()
        mergeSortItems(values)
    }
}
