package com.mellania.QKSMS.common.util.sort

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.classNameCodes
import com.mellania.QKSMS.common.util.mergeSortItems
import com.mellania.QKSMS.common.util.quickSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ShuffleSorter {
    fun bubbleSortRandomBytes() = bubbleSortItems(uuidCodes())

    fun bubbleSortShuffledBytes() = bubbleSortRandomBytes()

    fun doNothing() {
    }

    fun mergeSortTokens() = mergeSortItems(uuidWords())

    fun mergeSortWords() = mergeSortTokens()

    fun quickSortClassName() = quickSortItems(classNameCodes(this))
}
