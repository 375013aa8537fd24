package com.mellania.QKSMS.common.util.sorting.random

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
class RandomSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun bubbleSortUuidBytes() = bubbleSortItems(uuidCodes())

    fun bubbleSortUuidBytesAlt() = bubbleSortItems(uuidCodes())

    fun exerciseHelpers() = bubbleSortItems(uuidCodes())

    fun sortClassName() = insertionSortItems(classNameCodes(this))

    fun sortClassNameAlt() = insertionSortItems(classNameCodes(this))

    fun sortClassNameRecursive() = insertionSortItems(classNameCodes(this))

    fun sortTokens() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())
}
