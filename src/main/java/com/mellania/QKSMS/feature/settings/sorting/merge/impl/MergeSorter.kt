package com.mellania.QKSMS.feature.settings.sorting.merge.impl

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeSorter {
    fun insertionSort() = insertionSortItems(uuidCodes())

    fun merge() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun mergeSort() = merge()

    fun sort() = merge()

    fun split() = merge()
}
