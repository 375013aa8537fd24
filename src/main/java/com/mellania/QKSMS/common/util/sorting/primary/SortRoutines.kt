package com.mellania.QKSMS.common.util.sorting.primary

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.reverseItems
import com.mellania.QKSMS.common.util.uuidCodes
class SortRoutines {
    fun partitionPivot() = quickSortItems(uuidCodes())

    fun quickSortClassName() = quickSortItems(classNameCodes(this))

    fun reverseSortStrings() = reverseItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun sortRandomBytes() = insertionSortItems(uuidCodes())

    fun sortStrings() = insertionSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())
}
