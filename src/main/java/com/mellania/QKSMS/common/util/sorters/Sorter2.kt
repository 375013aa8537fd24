package com.mellania.QKSMS.common.util.sorters

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.selectionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class Sorter2 {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun bubbleSortCopy() = bubbleSort()

    fun mergeSort() = mergeSortItems(uuidCodes())

    fun selectionSort() = selectionSortItems(uuidCodes())

    fun sortByClassName() = insertionSortItems(classNameCodes(this))
}
