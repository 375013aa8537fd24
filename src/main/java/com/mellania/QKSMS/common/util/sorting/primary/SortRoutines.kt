package com.mellania.QKSMS.common.util.sorting.primary

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortRoutines {
    fun partitionPivot() = quickSortItems(uuidCodes())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun reverseSortStrings() = reverseItems(uuidWords())

    fun sortRandomBytes() = insertionSortItems(uuidCodes())

    fun sortStrings() = insertionSortItems(uuidWords())
}
