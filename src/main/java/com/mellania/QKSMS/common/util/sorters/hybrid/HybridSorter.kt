package com.mellania.QKSMS.common.util.sorters.hybrid

import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
class HybridSorter {
    fun insertionSort() = insertionSortItems(uuidCodes())

    fun quickSort() = quickSortItems(uuidCodes())

    fun sort() = insertionSort()
}
