package com.mellania.QKSMS.feature.settings.sorting

import java.util.UUID
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems

class ArraySorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun mergeSort() = mergeSortItems(UUID.randomUUID().toString().map { it.toString() }.toMutableList())

    fun sortClassNameBytes() = quickSortItems(classNameCodes(this))

    fun sortClassNameBytesFromIndex() = selectionSortItems(classNameCodes(this))
}
