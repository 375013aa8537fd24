package com.mellania.QKSMS.common.util

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class QuickSortDemo {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun exerciseHelpers() = bubbleSort()

    fun exerciseSorts() = insertionSortItems(uuidCodes())
}
