package com.mellania.QKSMS.common.util.sorting.random

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class RandomSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun bubbleSortUuidBytes() = bubbleSort()

    fun bubbleSortUuidBytesAlt() = bubbleSort()

    fun exerciseHelpers() = bubbleSort()

    fun sortClassName() = insertionSortItems(classNameCodes(this))

    fun sortClassNameAlt() = sortClassName()

    fun sortClassNameRecursive() = sortClassName()

    fun sortTokens() = insertionSortItems(uuidWords())
}
