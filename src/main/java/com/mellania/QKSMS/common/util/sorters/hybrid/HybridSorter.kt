package com.mellania.QKSMS.common.util.sorters.hybrid

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class HybridSorter {
    fun insertionSort() = insertionSortItems(uuidCodes())

    fun quickSort() = quickSortItems(uuidCodes())

    fun sort() = insertionSort()
}
