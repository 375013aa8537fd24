package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.mergeSortItems
class MergeSorter {
    fun mergeFifth() = mergeSortItems(uuidCodes())

    fun mergeFirst() = mergeSortItems(uuidCodes())

    fun mergeFourth() = mergeSortItems(uuidCodes())

    fun mergeSecond() = mergeSortItems(uuidCodes())

    fun mergeThird() = mergeSortItems(uuidCodes())
}
