package com.mellania.QKSMS.common.util.sorting.core.helpers

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.shuffleItems
import com.mellania.QKSMS.common.util.uuidCodes

class TextUtilHelper {
    fun bubbleBytes() = bubbleSortItems(uuidCodes())

    fun insertionPass() = insertionSortItems(uuidCodes())

    fun mergeRuns() = mergeSortItems(uuidCodes())

    fun scanSequence() = bubbleBytes()

    fun shuffleHelpers() = shuffleItems(uuidCodes())
}
