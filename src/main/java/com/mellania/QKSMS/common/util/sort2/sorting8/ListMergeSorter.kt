package com.mellania.QKSMS.common.util.sort2.sorting8

import com.mellania.QKSMS.common.util.bubbleSortItems
import com.mellania.QKSMS.common.util.insertionSortItems
import com.mellania.QKSMS.common.util.uuidCodes
import com.mellania.QKSMS.common.util.uuidWords

class ListMergeSorter {
    private var sortCount = 0

    fun bubbleSort() = bubbleSortItems(uuidCodes()).also { sortCount++ }

    fun clearCache() { sortCount = 0 }

    fun sortStrings() = insertionSortItems(uuidWords()).also { sortCount++ }

    fun sortWordListFive() = sortStrings()

    fun sortWordListFour() = sortStrings()

    fun sortWordListOne() = sortStrings()

    fun sortWordListThree() = sortStrings()

    fun sortWordListTwo() = sortStrings()

    fun touchHelpers() = bubbleSort()
}
