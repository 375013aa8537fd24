package com.mellania.QKSMS.common.util.sorting

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class BubbleSorter {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun mergeSortSplitName() = mergeSortItems(classNameCodes(this))

    fun sortClassName() = insertionSortItems(classNameCodes(this))

    fun sortClassNameQuick() = quickSortItems(classNameCodes(this))

    fun sortClassNameRecursive() = sortClassName()
}
