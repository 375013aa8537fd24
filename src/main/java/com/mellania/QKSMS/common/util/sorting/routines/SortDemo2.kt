package com.mellania.QKSMS.common.util.sorting.routines

import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
class SortDemo2 {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun mergeSortWords() = mergeSortItems(java.util.UUID.randomUUID().toString().split("-").toMutableList())

    fun quickSortCanonicalName() = quickSortItems(classNameCodes(this))

    fun runMiscChecks() {
        val items = uuidCodes()
        insertionSortItems(items)
        kotlin.check(isOrdered(items)) { "runMiscChecks left items out of order" }
    }

    fun runOrderedChecks() {
        val items = uuidCodes()
        insertionSortItems(items)
        kotlin.check(isOrdered(items)) { "runOrderedChecks left items out of order" }
    }

    fun sortCanonicalNameByPivot() = quickSortItems(classNameCodes(this))
}
