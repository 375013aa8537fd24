package com.mellania.QKSMS.common.util.sorting.hybrid

import com.mellania.QKSMS.common.util.heapSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class HybridSorter {
    fun heapSort() = heapSortItems(uuidCodes())

    fun insertionSort() = insertionSortItems(uuidCodes())

    fun mixedSort() = insertionSort()

    fun quickSort() = quickSortItems(uuidCodes())

    fun sort() = insertionSort()
}
