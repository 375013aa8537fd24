package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.uuidCodes

class MergeSorter {
    fun mergeFifth() = mergeSortItems(uuidCodes())

    fun mergeFirst() = mergeFifth()

    fun mergeFourth() = mergeFifth()

    fun mergeSecond() = mergeFifth()

    fun mergeThird() = mergeFifth()
}
