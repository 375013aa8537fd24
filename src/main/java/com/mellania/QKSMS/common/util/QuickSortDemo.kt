package com.mellania.QKSMS.common.util

class QuickSortDemo {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun exerciseHelpers() = bubbleSort()

    fun exerciseSorts() = insertionSortItems(uuidCodes())
}
