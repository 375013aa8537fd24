package com.mellania.QKSMS.feature.themepicker.sorting2

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems

class MergeQuickSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun insertionSort() = insertionSortItems(uuidCodes())

    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun selectionSort() = selectionSortItems(uuidCodes())
}
