package com.mellania.QKSMS.common.util.sort6

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class MergeSortAdapter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun performSortAlt() = insertionSortItems(uuidCodes())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun sortWithMergeSort() = mergeSortItems(uuidCodes())
}
