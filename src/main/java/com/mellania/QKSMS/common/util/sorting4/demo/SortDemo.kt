package com.mellania.QKSMS.common.util.sorting4.demo

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.isOrdered
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class SortDemo {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun mergeSortWords() = mergeSortItems(uuidWords())

    fun quickSortCanonicalName() = quickSortItems(classNameCodes(this))

    fun runMiscChecks() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "runMiscChecks left items out of order" } }

    fun runOrderedChecks() = uuidCodes().also { insertionSortItems(it) }.let { kotlin.check(isOrdered(it)) { "runOrderedChecks left items out of order" } }

    fun sortCanonicalNameByPivot() = quickSortCanonicalName()
}
