package com.mellania.QKSMS.common.util.sorting.core.helpers

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class IntegerSorter {
    fun bubbleSort() = bubbleSortItems(uuidCodes())

    fun sortClassName() = insertionSortItems(classNameCodes(this))

    fun sortClassNameAlt() = sortClassName()

    fun touchHelpers() = bubbleSort()
}
